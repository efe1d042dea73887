/*
 * Zero-argument provider that returns the stored value on every get call, never rebuilding it.
 */
package com.ixrara.libchecker;

public final class ValueHolder extends ArityFunction implements Provider {
    public final StoredValue value;

    public ValueHolder(StoredValue value) {
        super(0);
        this.value = value;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
