/*
 * Zero-argument Kotlin function bound to one RemoteControlActivity that finishes it when invoked;
 * super(0) declares arity zero to the Lambda base.
 */
package com.ixrara.libchecker;

import com.belrevio.everylinks.ui.remote.RemoteControlActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
   public final RemoteControlActivity activity;

   public FinishActivityAction(RemoteControlActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Unit invoke() {
      // Finishes the activity on every call and returns Unit.
      this.activity.finish();
      return Unit.INSTANCE;
   }
}
