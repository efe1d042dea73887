package com.ixrara.libchecker;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Objects;

public final class ApiServiceFactory {
    public static final ApiServiceFactory instance;

    public static final Lazy lazyConfig;

    public static final Object create(Class service) {
        RetrofitClient client = (RetrofitClient) ((SynchronizedLazy) lazyConfig).getValue();
        Objects.requireNonNull(client);
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walk the interface and everything it extends; generic interfaces are rejected
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(service);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != service) {
                    builder.append(" which is an interface of ");
                    builder.append(service.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        if (client.validateEagerly) {
            PlatformInfo platform = PlatformInfo.CURRENT;
            for (Method method : service.getDeclaredMethods()) {
                if (!(platform.java8Supported && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    client.loadServiceMethod(method);
                }
            }
        }
        return Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new ServiceInvocationHandler(client, service));
    }

    static {
        instance = null;
        lazyConfig = Lazies.lazyOf(RetrofitProvider.instance);
    }

}
