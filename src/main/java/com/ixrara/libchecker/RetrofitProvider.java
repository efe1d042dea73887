package com.ixrara.libchecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public final class RetrofitProvider extends ArityFunction implements Provider {

    public static final RetrofitProvider instance;

    static {
        instance = new RetrofitProvider();
    }

    public RetrofitProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        RequestInterceptor interceptor = (new RequestInterceptor(new DensityUtils()));
        RetrofitUrlManager urlManager = RetrofitUrlManager.getInstance();
        HttpClient.Builder clientBuilder = new HttpClient.Builder();
        HttpClient.Builder clientBuilder2 = urlManager.with(clientBuilder);
        TimeUnit unit = TimeUnit.SECONDS;
        Objects.requireNonNull(clientBuilder2);
        clientBuilder2.connectTimeout = TimeUtils.checkDuration("timeout", 30L, unit);
        clientBuilder2.readTimeout = TimeUtils.checkDuration("timeout", 30L, unit);
        clientBuilder2.writeTimeout = TimeUtils.checkDuration("timeout", 30L, unit);
        clientBuilder2.interceptors.add(interceptor);
        HttpClient okhttpClient = new HttpClient(clientBuilder2);
        RetrofitUrlManager manager = RetrofitUrlManager.getInstance();
        manager.putDomain("update_url", "http://download.example/");

        manager = RetrofitUrlManager.getInstance();
        manager.putDomain("log_url", "http://log.example/");

        PlatformInfo options = PlatformInfo.CURRENT;
        ArrayList converters = new ArrayList();
        ArrayList adapterFactories = new ArrayList();

        JsonMapper gson = new JsonMapper(
                JsonExcluder.DEFAULT,
                FieldNaming.IDENTITY,
                Collections.emptyMap(),
                false,
                false,
                false,
                true,
                false,
                false,
                false,
                LongFormat.DEFAULT,
                null,
                2,
                2,
                Collections.emptyList(),
                Collections.emptyList(),
                Collections.emptyList(),
                NumberStrategy.DOUBLE,
                NumberStrategy.LAZILY_PARSED_NUMBER
        );
        converters.add(new JsonConverterFactory(gson));
        ServerUrl.Builder httpUrlBuilder = new ServerUrl.Builder();
        String baseUrl = "http://api.example/";
        httpUrlBuilder.parse(null, baseUrl);

        ServerUrl baseUrl2 = httpUrlBuilder.build();
        List<String> pathSegments = baseUrl2.pathSegments;
        String lastPathSegment = pathSegments.get(pathSegments.size() - 1);

        if (!"".equals(lastPathSegment)) {
            String message = "baseUrl must end in /: " + baseUrl2;
            throw new IllegalArgumentException(message.toString());
        } else {
            Executor callbackExecutor = options.callbackExecutor();

            ArrayList callAdapterFactories = new ArrayList(adapterFactories);

            ExecutorCallAdapterFactory defaultCallAdapterFactory = new ExecutorCallAdapterFactory(callbackExecutor);

            callAdapterFactories.addAll(
                    options.java8Supported ? Arrays.asList(new CallAdapter.Factory[]{FutureCallAdapterFactory.INSTANCE, defaultCallAdapterFactory}) : Collections
                            .singletonList(defaultCallAdapterFactory));


            ArrayList converterFactories = new ArrayList(1 + converters.size() + (options.java8Supported ? 1 : 0));
            converterFactories.add(new BuiltInConverters());
            converterFactories.addAll(converters);
            converterFactories.addAll(options.java8Supported ? Collections
                    .singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());

            return (new RetrofitClient(okhttpClient, baseUrl2, Collections.unmodifiableList(converterFactories), Collections
                    .unmodifiableList(callAdapterFactories), callbackExecutor, false));
        }
    }
}
