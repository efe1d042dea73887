/*
 * Exposes the annotations of a yj0 as j4 values. Each tj0 is converted by Computation through
 * xj0.a_4.b, and the c21 cache built from scope.a.a_4 holds the results per annotation. e looks
 * the name up on javaClass and falls back to xj0.a_4.a when there is no such annotation or the
 * cache gives null. f is true whenever e returns non-null. iterator chains the mapped annotations
 * with one extra xj0.a_4.a result, then filters the sequence through du1.b.
 */
package com.ixrara.libchecker;

import java.util.Collection;
import java.util.Iterator;

public final class ScopeIterable implements t4 {
    public final c21<tj0, j4> cache;
    public final yj0 javaClass;
    public final yu0 scope;
    public final boolean useNullableTypes;

    public ScopeIterable(yu0 scope, yj0 javaClass, boolean useNullableTypes) {
        this.scope = scope;
        this.javaClass = javaClass;
        this.useNullableTypes = useNullableTypes;
        this.cache = scope.a.a_4.b(new Computation());
    }

    @Override
    public j4 e(i70 fqName) {
        tj0 annotation = this.javaClass.e(fqName);
        j4 result;
        if (annotation != null) {
            result = this.cache.j(annotation);
            if (result != null) {
                return result;
            }
        }
        result = xj0.a_4.a(fqName, this.javaClass, this.scope);
        return result;
    }

    @Override
    public boolean f(i70 fqName) {
        return e(fqName) != null;
    }

    @Override
    public boolean isEmpty() {
        // Empty needs both no annotations and u() false, so a class whose u() is true counts as
        // non-empty even with no annotations.
        return this.javaClass.r().isEmpty() && !this.javaClass.u();
    }

    @Override
    public Iterator<j4> iterator() {
        Collection<tj0> annotations = this.javaClass.r();
        rm wrapped = new rm(annotations);
        c21<tj0, j4> cache = this.cache;
        y40 sequence = (y40) eu1.E0(eu1.H0(new m52<>(wrapped, cache), xj0.a_4.a(((ky1.a) null).n, this.javaClass, this.scope)), du1.b);
        return new y40$a(sequence);
    }

    private final class Computation extends zt0 implements o80 {
        Computation() {
            super(1);
        }

        @Override
        public Object j(Object o) {
            tj0 javaAnnotation = (tj0) o;
            xj0 mapper = xj0.a_4;
            return mapper.b(javaAnnotation, ScopeIterable.this.scope, ScopeIterable.this.useNullableTypes);
        }
    }

    /**
     * Mask bit 4 forces useNullableTypes to false; e.g. mask 4 with true passed in still gives
     * false.
     */
    public ScopeIterable(yu0 scope, yj0 javaClass, boolean useNullableTypes, int mask) {
        this(scope, javaClass, (mask & 4) != 0 ? false : useNullableTypes);
    }
}
