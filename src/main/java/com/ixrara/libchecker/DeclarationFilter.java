/*
 * A one-argument predicate over ae values. It is true only for DECLARATION entries whose gv.g key
 * is present in rl0.k, and false for every other kind.
 */
package com.ixrara.libchecker;

import java.util.Objects;

public final class DeclarationFilter extends zt0 implements o80 {
    public final ko0 this$0;

    public DeclarationFilter(ko0 owner) {
        super(1);
        this.this$0 = owner;
    }

    @Override
    public Object j(Object o) {
        ae it = (ae) o;
        boolean contains;
        if (it.o() == ae.a.DECLARATION) {
            Objects.requireNonNull(this.this$0);
            // The cast assumes that DECLARATION entries return a bl from b().
            bl declaration = (bl) it.b();
            rl0 map = rl0.a_4;
            j70 key = gv.g(declaration);
            contains = rl0.k.containsKey(key);
        } else {
            contains = false;
        }
        return Boolean.valueOf(contains);
    }
}
