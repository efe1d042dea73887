/*
 * Adapts a reflected Method to the CallableInvoker interface in two forms. BoundMethodInvoker
 * calls it on a receiver fixed at construction, while StaticMethodInvoker takes the receiver as
 * the first call argument. Both check arguments through CallableInvoker.Checks before invoking,
 * and both hand Method.invoke a fresh copy of the argument array.
 */
package com.ixrara.libchecker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class MethodInvoker implements CallableInvoker {
    public final Method method;
    public final List<Type> parameterTypes;
    public final Type returnType;

    @SuppressWarnings("unchecked")
    public MethodInvoker(Method method, List parameterTypes, DensityUtils marker) {
        this.method = method;
        this.parameterTypes = parameterTypes;
        // The return type is the raw Class from getReturnType, so generic type arguments are not
        // kept.
        this.returnType = method.getReturnType();
    }

    @Override
    public final List<Type> getParameterTypes() {
        return parameterTypes;
    }

    @Override
    public final Type getReturnType() {
        return returnType;
    }

    @Override
    public Member getMember() {
        return null;
    }

    public static final class BoundMethodInvoker extends MethodInvoker implements BoundInvoker {
        public final Object receiver;

        public BoundMethodInvoker(Method method, Object receiver) {
            super(method, EmptyCollections.EMPTY_LIST, null);
            this.receiver = receiver;
        }

        @Override
        public Object invoke(Object[] args) throws IllegalAccessException, InvocationTargetException {
            CallableInvoker.Checks.checkArguments(this, args);
            return this.method.invoke(this.receiver, Arrays.copyOf(args, args.length));
        }
    }

    public static final class StaticMethodInvoker extends MethodInvoker {
        public StaticMethodInvoker(Method method) {
            // The single declared parameter type is the method's declaring class, matching the
            // receiver expected in args[0].
            super(method, Collections.singletonList(method.getDeclaringClass()), null);
        }

        @Override
        public Object invoke(Object[] args) throws IllegalAccessException, InvocationTargetException {
            CallableInvoker.Checks.checkArguments(this, args);
            // the first argument is the receiver, the rest are passed on
            Object[] rest;
            // For args [r, 1, 2], rest is [1, 2] and the method runs on r; a lone receiver gives
            // an empty argument array.
            if (args.length <= 1) {
                rest = new Object[0];
            } else {
                rest = ArrayUtils.copyOfRange(args, 1, args.length);
            }

            return this.method.invoke(args[0], Arrays.copyOf(rest, rest.length));
        }
    }
}
