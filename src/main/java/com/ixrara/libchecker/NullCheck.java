/*
 * Single-argument function object whose invoke reports, as a boxed Boolean, whether its argument
 * is null; INSTANCE is a shared instance.
 */
package com.ixrara.libchecker;

public final class NullCheck extends ArityFunction implements Function1 {
    public static final NullCheck INSTANCE = new NullCheck();

    public NullCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj == null;
    }
}
