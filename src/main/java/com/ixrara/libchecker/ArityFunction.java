package com.ixrara.libchecker;

import java.io.Serializable;

/**
 * Base for function objects that report how many arguments they take. toString renders them as
 * lambdas.
 */
public abstract class ArityFunction<R> implements ArityAware<R>, Serializable {
    public final int arity;

    public ArityFunction(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        return ReflectionSupport.factory.renderLambda(this);
    }
}
