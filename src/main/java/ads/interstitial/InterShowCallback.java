/*
 * Receives the outcome of an interstitial request and either shows the ad or reports failure.
 * onSelected shows a loaded ad and attaches full-screen callbacks that set ShowState.showing,
 * report the result and reload the cache afterwards. onStarted reports false, and onFinished shows
 * a loading dialog while loads run. All three entry points check cancelFlag, which is shared with
 * the timeout, and drop their result once it is set.
 */
package ads.interstitial;

import ads.config.OpenAdConfig;
import ads.dialog.LoadingDialog;
import ads.loading.LoadingCallback;
import ads.mediation.AdGms;
import ads.mediation.AdUnitType;
import app.ads2.ServiceLocator;
import app.logging.AdActionLogger;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.JobKt;

public final class InterShowCallback implements ServiceLocator.StatusListener {
   public final InterManager manager;
   public final Ref.BooleanRef cancelFlag;
   public final ComponentActivity activity;
   public final Function1<Boolean, Unit> callback;
   public final LoadingCallback interStatus;
   public final String adKey;
   public final boolean autoShow;

   public InterShowCallback(InterManager manager, Ref.BooleanRef cancelFlag, FragmentActivity activity, ShowResultCallback callback, LoadingCallback interStatus, String adKey, boolean autoShow) {
      this.manager = manager;
      this.cancelFlag = cancelFlag;
      this.activity = activity;
      this.callback = callback;
      this.interStatus = interStatus;
      this.adKey = adKey;
      this.autoShow = autoShow;
   }

   @Override
   public final void onSelected(AdGms adItem) {
      final InterManager manager = this.manager;
      manager.dismissDialog();
      // Once cancelled, the loaded ad is left unshown and nothing is reported.
      if (cancelFlag.element) {
         return;
      }
      InterstitialAd instance = adItem.getInterstitialAd();
      if (instance != null) {
         instance.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
               manager.dismissDialog();
               // The flag is cleared before the result is delivered, so a show requested from
               // within the callback is not refused as already showing.
               ShowState.showing = false;
               if (!cancelFlag.element) {
                  callback.invoke(Boolean.TRUE);
               }
               InterLoader loader = (InterLoader) manager.interLoader$delegate.getValue();
               // The shown entry is reset, and loading restarts from index 0 of a fresh snapshot,
               // reporting progress to interStatus and ignoring per-load results.
               loader.getAdCache().resetGms(adItem);
               InterLoader reloader = (InterLoader) manager.interLoader$delegate.getValue();
               reloader.loadAdAt(interStatus, null, 0, EmptyCallback.INSTANCE);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
               manager.dismissDialog();
               ShowState.showing = false;
               // No show happened, so the timeout coroutine is cancelled here as well.
               JobKt.cancelChildren(manager.scope.getCoroutineContext(), (CancellationException) null);
               if (!cancelFlag.element) {
                  callback.invoke(Boolean.FALSE);
               }
               InterLoader loader = (InterLoader) manager.interLoader$delegate.getValue();
               loader.getAdCache().resetGms(adItem);
               InterLoader reloader = (InterLoader) manager.interLoader$delegate.getValue();
               reloader.loadAdAt(interStatus, null, 0, EmptyCallback.INSTANCE);
            }

            @Override
            public void onAdShowedFullScreenContent() {
               // The timeout is cancelled only once the ad is on screen; until then it keeps
               // running.
               JobKt.cancelChildren(manager.scope.getCoroutineContext(), (CancellationException) null);
               manager.dismissDialog();
               AdActionLogger.logAction(AdUnitType.INTERSTITIAL, "Global Action: show", adKey);
               ShowState.showing = true;
            }
         });
      }

      // Makes sure the ad status is created before it is queried.
      manager.adStatus$delegate.getValue();
      // When isEnabled() returns false, the ad is not shown and this method delivers no result.
      if (OpenAdConfig.isEnabled()) {
         InterstitialAd ad = adItem.getInterstitialAd();
         if (ad != null) {
            ad.show(this.activity);
         }
      }
   }

   @Override
   public final void onStarted() {
      if (cancelFlag.element) {
         return;
      }
      InterManager manager = this.manager;
      manager.dismissDialog();
      // Cancels the pending timeout before reporting false.
      JobKt.cancelChildren(manager.scope.getCoroutineContext(), (CancellationException) null);
      this.callback.invoke(Boolean.FALSE);
   }

   @Override
   public final void onFinished() {
      InterManager manager = this.manager;
      // The dialog is dismissed before the cancel check, so even a late result closes any dialog
      // left open.
      manager.dismissDialog();
      if (cancelFlag.element) {
         return;
      }
      AdActionLogger.logAction(AdUnitType.INTERSTITIAL, "Action: loaded not found", adKey);
      // While the ad loads, a loading dialog is shown if the ad should be shown automatically.
      if (autoShow) {
         Activity activity = this.activity;
         // A finishing activity gets no dialog; the stored dialog is the one that dismissDialog
         // and the ON_STOP observer close.
         if (!activity.isFinishing()) {
            LoadingDialog dialog = new LoadingDialog(activity);
            manager.currentDialog = dialog;
            dialog.show();
         }
      }
   }
}
