/*
 * Zero-argument provider that builds a new JvmBuiltInsFragment.Settings from the stored module
 * handle and keepAlive flag on each get call.
 */
package com.ixrara.libchecker;

public final class LazySupplier extends ArityFunction implements Provider {
    public final ModuleHandle source;
    public final boolean keepAlive;

    public LazySupplier(ModuleHandle source, boolean keepAlive) {
        super(0);
        this.source = source;
        this.keepAlive = keepAlive;
    }

    @Override
    public Object get() {
        return new JvmBuiltInsFragment.Settings(this.source, this.keepAlive);
    }
}
