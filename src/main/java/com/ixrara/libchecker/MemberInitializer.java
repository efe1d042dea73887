/*
 * A no-argument supplier that returns the owning LazyProperty's l() result; LazyProperty passes it
 * to du.s to build lazyMember.
 */
package com.ixrara.libchecker;

public final class MemberInitializer extends zt0 implements m80 {
    public final LazyProperty this$0;

    public MemberInitializer(LazyProperty lazyProperty) {
        super(0);
        this.this$0 = lazyProperty;
    }

    @Override
    public Object b() {
        return this.this$0.l();
    }
}
