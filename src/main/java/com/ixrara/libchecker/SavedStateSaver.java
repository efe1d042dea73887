/*
 * Produces a saved-state Bundle for a target, chosen by the type code passed with it. Codes 0 and
 * 1 delegate to static helpers, with the target cast to the matching type, and a target of the
 * wrong type throws ClassCastException.
 */
package com.ixrara.libchecker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.ComponentActivity;

public final class SavedStateSaver implements androidx.savedstate.a.b {
   public final int type;
   public final Object target;

   public SavedStateSaver(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Bundle a() {
      switch (type) {
         case 0: {
            return ComponentActivity.g((ComponentActivity) this.target);
         }

         case 1: {
            return StateOwner.saveState((StateOwner) this.target);
         }

         default: {
            // Any other code stores the Parcelable from a0() under "android:support:fragments" and
            // returns an empty Bundle when that value is null.
            androidx.fragment.app.o fragments = (androidx.fragment.app.o) this.target;
            Bundle bundle = new Bundle();
            Parcelable state = fragments.a0();
            if (state != null) {
               bundle.putParcelable("android:support:fragments", state);
            }
            return bundle;
         }
      }
   }
}
