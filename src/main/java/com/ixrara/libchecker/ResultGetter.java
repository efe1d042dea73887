/*
 * Function object that casts its argument to ScopedDescriptorHolder and returns getValue(); any
 * other type throws ClassCastException.
 */
package com.ixrara.libchecker;

public final class ResultGetter extends ArityFunction implements Function1 {
    public static final ResultGetter INSTANCE = new ResultGetter();

    public ResultGetter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return ((ScopedDescriptorHolder) obj).getValue();
    }
}
