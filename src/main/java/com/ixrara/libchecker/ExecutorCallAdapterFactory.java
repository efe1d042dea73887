/*
 * Adapter factory that takes over Job return types. Unless the method carries NoCallbackExecutor
 * or no executor was given, it wraps each call so that its enqueue callbacks run on the callback
 * executor. The response type comes from the Job type argument. ExecutorCallbackCall forwards
 * request, state, cancel and clone to the delegate and reposts only callback results.
 */
package com.ixrara.libchecker;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class ExecutorCallAdapterFactory extends ResponseAdapter.ResponseAdapterFactory {
    @Nullable
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(@Nullable Executor executor) {
        this.callbackExecutor = executor;
    }

    @Override
    @Nullable
    public ResponseAdapter<?, ?> get(Type returnType, Annotation[] annotations, ApiClient retrofit) {
        final Executor executor;
        // Returns null for any return type whose raw type is not Job, leaving that type unhandled
        // here.
        if (TypeUtils.getRawType(returnType) != Job.class) {
            return null;
        }
        // A raw Job has no type argument to read the response type from, so it is rejected.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // Takes the upper bound of the first type argument: Job<? extends Foo> gives Foo.
        final Type t = TypeUtils.getParameterUpperBound(0, (ParameterizedType) returnType);
        if (TypeUtils.isAnnotationPresent(annotations, NoCallbackExecutor.class)) {
            executor = null;
        } else {
            executor = callbackExecutor;
        }
        return new ResponseAdapter() {

            @Override
            public Type getResponseType() {
                return t;
            }

            @Override
            public Object adapt(Job call) {
                Object adapted;
                // With no executor, the original call is returned unwrapped, and its callbacks run
                // wherever the delegate delivers them.
                if (executor != null) {
                    adapted = new ExecutorCallbackCall(executor, call);
                } else {
                    adapted = call;
                }
                return adapted;
            }
        };
    }

    public static final class ExecutorCallbackCall<T> implements Job<T> {
        public final Executor callbackExecutor;
        public final Job<T> delegate;

        public ExecutorCallbackCall(Executor callbackExecutor, Job<T> delegate2) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate2;
        }

        @Override
        public HttpRequest request() {
            return this.delegate.request();
        }

        @Override
        public boolean isExecuted() {
            return this.delegate.isExecuted();
        }

        @Override
        public Job<T> cloneCall() {
            // The clone keeps the same executor around a fresh copy of the delegate.
            return new ExecutorCallbackCall(this.callbackExecutor, this.delegate.cloneCall());
        }

        @Override
        public void enqueue(final ResponseCallback<T> callback) {
            // The caller's callback is not handed to the delegate. Instead, a wrapper reposts each
            // result to the executor.
            this.delegate.enqueue(new ResponseCallback<T>() {

                @Override
                public void onResponse(Job<T> call, final ApiResponse<T> response) {
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The wrapper, not the delegate, is reported as the call, so callers
                            // see the same object they enqueued.
                            callback.onResponse(ExecutorCallbackCall.this, response);
                        }
                    });
                }

                @Override
                public void onFailure(Job<T> call, final Throwable t) {
                    callbackExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(ExecutorCallbackCall.this, t);
                        }
                    });
                }
            });
        }

        @Override
        public void cancel() {
            this.delegate.cancel();
        }

        @Override
        public Object clone() {
            return new ExecutorCallbackCall(this.callbackExecutor, this.delegate.cloneCall());
        }
    }
}
