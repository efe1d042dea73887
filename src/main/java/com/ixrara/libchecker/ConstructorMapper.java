/*
 * A one-argument function that wraps a reflected Method in a new bn1. f, g and getName describe
 * the target as bn1's constructor that takes a Method, with g giving its JVM descriptor.
 */
package com.ixrara.libchecker;

import java.lang.reflect.Method;

public final class ConstructorMapper extends u90 implements o80 {
    public static final ConstructorMapper INSTANCE = new ConstructorMapper();

    public ConstructorMapper() {
        super(1);
    }

    @Override
    public Object j(Object p0) {
        // Any argument that is not a Method fails here with ClassCastException.
        Method method = (Method) p0;
        return new bn1(method);
    }

    @Override
    public final vp0 f() {
        return pn1.a(bn1.class);
    }

    @Override
    public final String g() {
        return "<init>(Ljava/lang/reflect/Method;)V";
    }

    @Override
    public final String getName() {
        return "<init>";
    }
}
