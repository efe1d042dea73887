package com.ixrara.libchecker;

/**
 * Shared instance that turns each inner sequence into its iterator for flattening.
 */
public final class IteratorMapper extends ArityFunction implements OneArgFunction {
    public static final IteratorMapper instance = new IteratorMapper();

    public IteratorMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object st) {
        return ((ItemSequence) st).iterator();
    }
}
