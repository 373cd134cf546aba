package ads.interstitial;

import ads.dialog.LoadingDialog;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.LifecycleEventType;
import app.translate.ui.DownloadState;
import app.translate.ui.adapter.LanguageAdapter;
import com.brinotix.utranslate.ui.fragments.ChooseLanguageFragment;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Mode 0 handles lifecycle events for an InterManager. Any other mode pushes a language list into
 * a ChooseLanguageFragment. target must be of the type its mode casts to.
 */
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
            LifecycleEvent it = (LifecycleEvent) value;
            if (it.event == LifecycleEventType.ON_STOP) {
               InterManager manager = (InterManager) target;
               LoadingDialog dialog = manager.currentDialog;
               Activity activity;
               String name;
               // With no dialog, or a dialog whose activity was cleared, name stays null.
               if (dialog != null && (activity = dialog.activity) != null) {
                  name = activity.getClass().getName();
               } else {
                  name = null;
               }
               // Only the stopped activity's own loading dialog is dismissed.
               if (Intrinsics.areEqual(it.activityName, name)) {
                  manager.dismissDialog();
               }
            }
            return Unit.INSTANCE;
         }
         default: {
            // Both adapters get the same list marked LOADING. A missing adapter is skipped.
            List list = (List) value;
            ChooseLanguageFragment fragment = (ChooseLanguageFragment) target;
            LanguageAdapter adapter = fragment.secondaryAdapter;
            if (adapter != null) {
               adapter.updateItems(list, DownloadState.LOADING);
            }
            LanguageAdapter otherAdapter = fragment.mainAdapter;
            if (otherAdapter != null) {
               otherAdapter.updateItems(list, DownloadState.LOADING);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
