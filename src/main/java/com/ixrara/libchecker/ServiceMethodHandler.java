/*
 * Handles calls on a dynamic proxy of the service interface. Methods declared by Object run on
 * this handler. Default methods go to the platform when platform.a is true. Every other method is
 * resolved through factory.b and called with the arguments.
 */
package com.ixrara.libchecker;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import javax.annotation.Nullable;

public class ServiceMethodHandler implements InvocationHandler {
    public final rr1 factory;
    public final Class service;
    public final rd1 platform;
    public final Object[] emptyArgs;

    public ServiceMethodHandler(rr1 retrofit, Class service) {
        this.factory = retrofit;
        this.service = service;
        this.platform = rd1.c;
        this.emptyArgs = new Object[0];
    }

    @Override
    @Nullable
    public Object invoke(Object obj, Method method, @Nullable Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        // Reflection passes null for calls without arguments, so the shared empty array is used in
        // its place before the arguments are passed on.
        if (args == null) {
            args = this.emptyArgs;
        }
        // When platform.a is false, default methods also go through factory.b like any other
        // method.
        return this.platform.a && method.isDefault() ? this.platform.b(method, this.service, obj, args) : this.factory.b(method).a(args);
    }
}
