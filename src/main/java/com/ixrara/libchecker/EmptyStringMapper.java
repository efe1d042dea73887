package com.ixrara.libchecker;

/**
 * Shared instance that maps any input, null included, to the empty string.
 */
public final class EmptyStringMapper extends ArityFunction implements OneArgFunction {
    public static final EmptyStringMapper instance = new EmptyStringMapper();

    public EmptyStringMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object st) {
        return "";
    }
}
