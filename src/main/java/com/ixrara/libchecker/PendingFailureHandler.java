/*
 * Result callback that nulls a field of its owner on either outcome; on failure it also
 * unregisters every pending callback from the listener, which must be a CallbackRegistry, and then
 * empties the pending list.
 */
package com.ixrara.libchecker;

import java.util.List;

public class PendingFailureHandler implements ResultCallback {

  public final androidx.camera.view.a mOwner;

  public final List<RegisteredCallback> mPending;

  public final CallbackHost mListener;

  public PendingFailureHandler(androidx.camera.view.a owner, List<RegisteredCallback> pending, CallbackHost listener) {
    this.mOwner = owner;
    mPending = pending;
    mListener = listener;
  }

  @Override
  public void onFailure(Throwable t) {
    mOwner.e = null;
    if (!mPending.isEmpty()) {
      for (RegisteredCallback action : mPending) {
        ((CallbackRegistry) mListener).removeCallback(action);
      }
      // Clearing only after the loop avoids changing the list while the for-each is still walking
      // it.
      mPending.clear();
    }
  }

  @Override
  public void onSuccess(Object result) {
    mOwner.e = null;
    return;
  }
}
