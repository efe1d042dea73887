package com.ixrara.libchecker;

import com.belrevio.everylinks.ui.remote.RemoteControlActivity;

public final class FinishActivityAction extends ArityFunction implements Provider {
   public final RemoteControlActivity activity;

   public FinishActivityAction(RemoteControlActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object get() {
      // Finishes the activity on every call and returns j92.a.
      this.activity.finish();
      return j92.a;
   }
}
