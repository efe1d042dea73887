/*
 * Continuation base for restricted suspension. The constructor rejects a completion whose context
 * is anything other than the empty one, though a null completion is allowed, and getContext always
 * reports the empty context.
 */
package com.ixrara.libchecker;

public abstract class RestrictedContinuation extends BaseContinuation {
    public RestrictedContinuation(CoroutineContinuation<Object> completion) {
        super(completion);
        if (completion != null && completion.getContext() != EmptyExecutionContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public ExecutionContext getContext() {
        return EmptyExecutionContext.INSTANCE;
    }
}
