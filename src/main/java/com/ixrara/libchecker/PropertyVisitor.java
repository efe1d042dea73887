/*
 * A descriptor visitor that turns descriptors into reflection-side objects bound to the wp0
 * context. Descriptors that reach b, d, g or l all become a cq0. m chooses one of six property
 * classes. Every other visit method returns null.
 */
package com.ixrara.libchecker;

public class PropertyVisitor implements ls {
    public final wp0 context;

    public PropertyVisitor(wp0 context) {
        this.context = context;
    }

    @Override
    public Object b(bp descriptor, Object data) {
        return g(descriptor, data);
    }

    @Override
    public Object d(cg1 descriptor, Object data) {
        return g(descriptor, data);
    }

    @Override
    public Object g(q90 descriptor, Object data) {
        return new cq0(this.context, descriptor);
    }

    @Override
    public Object l(xf1 descriptor, Object data) {
        return g(descriptor, data);
    }

    @Override
    public Object m(vf1 descriptor, Object data) {
        // The casts assume that every vf1 reaching m is also a wf1 and an ib2.
        wf1 origin = (wf1) descriptor;
        // Counts how many of u and v are set, giving 0, 1 or 2; e.g. u set and v null gives 1.
        int i = (origin.u != null ? 1 : 0) + (origin.v != null ? 1 : 0);
        // The ib2 flag f chooses between two families, fq0, hq0 and iq0 when it is set, and oq0,
        // LazyProperty and rq0 when it is clear, and the count picks within that family.
        if (((ib2) descriptor).f) {
            if (i == 0) {
                return new fq0<>(this.context, descriptor);
            }
            if (i == 1) {
                return new hq0<>(this.context, descriptor);
            }
            if (i == 2) {
                return new iq0<>(this.context, descriptor);
            }
        } else {
            if (i == 0) {
                return new oq0<>(this.context, descriptor);
            }
            if (i == 1) {
                return new LazyProperty<>(this.context, descriptor);
            }
            if (i == 2) {
                return new rq0<>(this.context, descriptor);
            }
        }
        throw new m71("Unsupported property: " + descriptor, 1);
    }

    /**
     * The remaining descriptor kinds produce no object, so callers receive null for them.
     */
    @Override
    public Object a(kb1 descriptor, Object data) {
        return null;
    }

    @Override
    public Object c(s62 descriptor, Object data) {
        return null;
    }

    @Override
    public Object e(u31 descriptor, Object data) {
        return null;
    }

    @Override
    public Object f(p72 descriptor, Object data) {
        return null;
    }

    @Override
    public Object h(db2 descriptor, Object data) {
        return null;
    }

    @Override
    public Object i(rb1 descriptor, Object data) {
        return null;
    }

    @Override
    public Object j(ol1 descriptor, Object data) {
        return null;
    }

    @Override
    public Object k(bl descriptor, Object data) {
        return null;
    }
}
