/*
 * A no-argument supplier that builds a new LazyProperty.Getter bound to the given property;
 * LazyProperty wraps it in on1.b to provide its getter.
 */
package com.ixrara.libchecker;

public final class GetterInitializer extends zt0 implements m80 {
    public final LazyProperty this$0;

    public GetterInitializer(LazyProperty lazyProperty) {
        super(0);
        this.this$0 = lazyProperty;
    }

    @Override
    public Object b() {
        return new LazyProperty.Getter<>(this.this$0);
    }
}
