/*
 * Chain-node base mapping a Throwable to no result; subclasses implement handleError.
 */
package com.ixrara.libchecker;

public abstract class ThrowableHandler extends ChainNode implements UnaryFunction<Throwable, NoResult> {

    public abstract void handleError(Throwable e);
}
