package com.ixrara.libchecker;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's Retrofit client on an OkHttp client wired into RetrofitUrlManager, with fixed
 * timeouts and a Gson converter. ApiServiceFactory's lazy value calls it once. Each call registers
 * the two named domains on the shared manager and returns a new Retrofit instance.
 */
public final class RetrofitProvider implements Function0<Retrofit> {

    public static final RetrofitProvider instance;

    static {
        instance = new RetrofitProvider();
    }

    public RetrofitProvider() {
    }

    @Override
    public Retrofit invoke() {
        RetrofitUrlManager urlManager = RetrofitUrlManager.getInstance();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Registers the manager's interceptor on the builder, so that requests tagged with a
        // domain name are redirected to that domain's registered URL.
        OkHttpClient.Builder clientBuilder2 = urlManager.with(clientBuilder);
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect, read and write timeouts are each 30 seconds.
        clientBuilder2.connectTimeout(30L, unit);
        clientBuilder2.readTimeout(30L, unit);
        clientBuilder2.writeTimeout(30L, unit);
        OkHttpClient okhttpClient = clientBuilder2.build();
        // System properties everylinks.api.base / everylinks.update.url / everylinks.log.url point the
        // app at other servers (the local stand-ins); unset, the app's own URLs apply.
        RetrofitUrlManager manager = RetrofitUrlManager.getInstance();
        // Domains are keyed by name, so each call overwrites the previous URL under the same key.
        manager.putDomain("update_url", System.getProperty("everylinks.update.url", "http://download.example/"));

        manager = RetrofitUrlManager.getInstance();
        manager.putDomain("log_url", System.getProperty("everylinks.log.url", "http://log.example/"));

        // The base URL applies to requests that don't name a registered domain.
        String baseUrl = System.getProperty("everylinks.api.base", "http://api.example/");
        return new Retrofit.Builder()
                .client(okhttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
