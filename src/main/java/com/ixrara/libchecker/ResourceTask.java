/*
 * Task that takes an Input's Resource and, when processing it, attaches a callback to the
 * resource's future so the resource is closed if that future fails; success and release do
 * nothing.
 */
package com.ixrara.libchecker;

import java.util.concurrent.Executor;

public final class ResourceTask extends Task {

  @Override
  public void process(final Resource resource) {
    PendingResult future = toFuture(resource);
    ResultCallback callback =
        new ResultCallback() {
          @Override
          public void onFailure(Throwable t) {
            resource.close();
            return;
          }

          @Override
          public void onSuccess(Object result) {
            return;
          }
        };
    // The callback runs on this executor, so the close on failure happens there rather than on the
    // caller's thread.
    Executor executor = CoroutinesKt.getExecutor();
    future.addListener(new FutureCallbacks.CallbackListener<>(future, callback), executor);
  }

  @Override
  public void release() {
    return;
  }

  @Override
  public Resource convert(Input input) {
    return input.getResource();
  }
}
