/*
 * Creates Retrofit service proxies from one shared Retrofit client, which RetrofitProvider builds
 * lazily on first use.
 */
package com.ixrara.libchecker;

import kotlin.Lazy;
import kotlin.LazyKt;
import retrofit2.Retrofit;

public final class ApiServiceFactory {
    public static final ApiServiceFactory instance;

    public static final Lazy lazyConfig;

    public static final <T> T create(Class<T> service) {
        // The first call runs RetrofitProvider.invoke, and later calls reuse the cached client.
        Retrofit client = (Retrofit) lazyConfig.getValue();
        return client.create(service);
    }

    static {
        instance = null;
        lazyConfig = LazyKt.lazy(RetrofitProvider.instance);
    }

}
