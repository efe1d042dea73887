/*
 * A property whose getter object comes from lazyGetter, which wraps GetterInitializer in on1.b,
 * and whose member comes from du.s(2, …) over MemberInitializer. Reading a value goes from j to
 * getValue, then to the getter's a. Getter.j calls back into getValue on the property, and
 * Getter.m returns the property, so property and getter refer to each other. q and n both return
 * the same getter.
 */
package com.ixrara.libchecker;

import java.lang.reflect.Member;

public class LazyProperty<T, V> extends tq0<V> implements pq0<T, V> {
    public final on1.b<Getter<T, V>> lazyGetter;
    public final ju0<Member> lazyMember;

    public static final class Getter<T, V> extends tq0.b<V> implements pq0.a<T, V> {
        public final LazyProperty<T, V> property;

        public Getter(LazyProperty<T, ? extends V> property) {
            this.property = (LazyProperty<T, V>) property;
        }

        @Override
        public V j(T t) {
            return this.property.getValue(t);
        }

        @Override
        public tq0 m() {
            return this.property;
        }
    }

    /**
     * Both constructors set up the same two fields in the same way; only the super call differs.
     */
    public LazyProperty(wp0 container, String name, String signature, Object obj) {
        super(container, name, signature, null, obj);
        this.lazyGetter = new on1.b<>(new GetterInitializer(this));
        this.lazyMember = du.s(2, new MemberInitializer(this));
    }

    public V getValue(T t) {
        return n().a(t);
    }

    @Override
    public V j(T t) {
        return getValue(t);
    }

    @Override
    public Getter<T, V> n() {
        return this.lazyGetter.b();
    }

    @Override
    public pq0.a q() {
        return n();
    }

    public LazyProperty(wp0 container, vf1 descriptor) {
        super(container, descriptor);
        this.lazyGetter = new on1.b<>(new GetterInitializer(this));
        this.lazyMember = du.s(2, new MemberInitializer(this));
    }
}
