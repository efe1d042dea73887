/*
 * A no-argument supplier. Each b call reads holder.c.b() at that moment and passes the result to
 * target.u, so nothing is computed ahead of time.
 */
package com.ixrara.libchecker;

public final class DeclarationProvider extends zt0 implements m80 {
    public final vt0 target;
    public final rv0 holder;

    public DeclarationProvider(vt0 target, rv0 holder) {
        super(0);
        this.target = target;
        this.holder = holder;
    }

    @Override
    public Object b() {
        return this.target.u(this.holder.c.b());
    }
}
