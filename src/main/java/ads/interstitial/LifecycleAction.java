/*
 * Single-argument function whose behaviour depends on mode. In mode 0 it treats target as an
 * InterManager and, on each ON_STOP event, dismisses the manager's loading dialog when it belongs
 * to the stopped activity. Any other mode does nothing.
 */
package ads.interstitial;

import ads.dialog.LoadingDialog;
import app.lifecycle.ActivityEvent;
import app.lifecycle.LifecycleEvent;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LifecycleAction extends Lambda implements Function1 {
   public final int mode;
   public final Object target;

   public LifecycleAction(int mode, Object target) {
      super(1);
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      switch (mode) {
         case 0: {
            ActivityEvent it = (ActivityEvent) value;
            if (it.getEvent() == LifecycleEvent.ON_STOP) {
               InterManager manager = (InterManager) target;
               LoadingDialog dialog = manager.currentDialog;
               Activity activity;
               String name;
               // name stays null when there is no dialog or when dismissDialog has already cleared
               // its activity.
               if (dialog != null && (activity = dialog.activity) != null) {
                  // Compared with the event's activity name, so a dialog opened on one activity
                  // class stays up when a different activity stops.
                  name = activity.getClass().getName();
               } else {
                  name = null;
               }
               // Only the stopped activity's own loading dialog is dismissed.
               if (Intrinsics.areEqual(it.getActivityName(), name)) {
                  manager.dismissDialog();
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            // Mode 1 (ChooseLanguageFragment's language list update) is left out until that screen
            // is in the build.
            return Unit.INSTANCE;
         }
      }
   }
}
