/*
 * Decides on each resume whether to show an app-open ad and, if so, shows one that is ready or
 * starts loads. invokeSuspend combines checks on the current activity, other full-screen ads, the
 * exclusion lists, the skip counter and the enabled unit model into one result, logging each part.
 * If the result is true it puts a ShowAdCallback in the loader's listener slot, finds the first
 * ready slot and hands it to that callback, or triggers loads when none is ready.
 * ShowAdFullScreenCallback then tracks the showing flag and reloads after the ad is dismissed or
 * fails to show.
 */
package ad.open;

import ads.config.OpenAdConfig;
import ads.interstitial.AvailableAds;
import ads.interstitial.ShowState;
import app.logging.AdActionLogger;
import ads.mediation.AdGms;
import ads.mediation.AdUnitModel;
import ads.mediation.AdUnitType;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import app.ads.reward.RewardState;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.tordazo.supremo.supremo.units.open.OpenAdUnitImp$showAd$1", f = "OpenAdUnitImp.kt", l = {}, m = "invokeSuspend")
public final class ShowAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final OpenAdUnitImp owner;


    @Override
    public final Object invoke(Object scope, Object completion) {
        // Makes a fresh instance and runs its body at once; the body has no suspension points, so
        // it finishes in one call.
        return ((ShowAdCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new ShowAdCoroutine(this.owner, completion));
    }

    @Override
    public final Object invokeSuspend(Object result) {

        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        OpenAdUnitImp unit = this.owner;
        OpenAdConfig adConfig = (OpenAdConfig) unit.adConfig.getValue();
        // May be null when no activity is tracked; then checkExclude stays false and no ad is
        // shown.
        Activity activity = unit.lifecycleTracker.activityTracker.currentActivity;
        // False while the current activity is an ads-library AdActivity or while ShowState.showing
        // is set, which keeps an app-open ad off another full-screen ad.
        boolean checkInter = !(activity instanceof AdActivity) && !ShowState.showing;
        boolean checkReward = !RewardState.isAdShowing;
        boolean checkExclude = false;
        if (activity != null) {
            // An activity is excluded by its class object or by its simple class name, so either
            // list can block it.
            boolean isNotExcludedClass = !adConfig.excludedClasses.contains(activity.getClass()) && !adConfig.excludedNames.contains(activity.getClass().getSimpleName());

            // The fragment lookups below have no effect on the result; failures are ignored.
            try {
                FragmentActivity fragmentActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
                FragmentManager fragmentManager;
                List fragments;
                Fragment firstFragment;
                if (fragmentActivity != null && (fragmentManager = fragmentActivity.getSupportFragmentManager()) != null
                        && (fragments = fragmentManager.getFragments()) != null) {
                    firstFragment = (Fragment) CollectionsKt.firstOrNull(fragments);
                } else {
                    firstFragment = null;
                }
                NavHostFragment navHostFragment = firstFragment instanceof NavHostFragment ? (NavHostFragment) firstFragment : null;
                if (navHostFragment != null) {
                    FragmentManager childManager = navHostFragment.getChildFragmentManager();
                    if (childManager != null) {
                        List childFragments = childManager.getFragments();
                        if (childFragments != null) {
                            Iterator iterator = childFragments.iterator();
                            if (iterator.hasNext()) {
                                iterator.next();
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {
            }

            try {
                FragmentActivity fragmentActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
                FragmentManager fragmentManager = fragmentActivity != null ? fragmentActivity.getSupportFragmentManager() : null;
                List fragments = fragmentManager != null ? fragmentManager.getFragments() : null;
                if (fragments != null) {
                    Iterator iterator = fragments.iterator();
                    Fragment fragment;
                    do {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        fragment = (Fragment) iterator.next();
                    } while (fragment == null || !fragment.isVisible());
                }
            } catch (Throwable ignored) {
            }

            boolean containsAppExcludedActivity = !CollectionsKt.contains(adConfig.excludedClasses, null) && !CollectionsKt.contains(adConfig.excludedClasses, null) && !CollectionsKt.contains(adConfig.excludedNames, null) && !CollectionsKt.contains(adConfig.excludedNames, null);
            // checkExclude is true only for a tracked activity named by neither exclusion list,
            // and only when neither list holds a null entry.
            checkExclude = containsAppExcludedActivity && isNotExcludedClass;
        }

        // The test reads count before the decrement, so count acts as a number of resumes to skip:
        // with count 2, resumes see 2, 1 and 0, and only the third passes, leaving count at -1.
        boolean checkSkipCounter = adConfig.count <= 0;
        // The decrement runs on every resume that reaches this point, whether or not an ad is then
        // shown, so count keeps falling below zero.
        adConfig.count = adConfig.count - 1;
        Lazy adUnitModel = adConfig.adUnitModel;
        AdUnitModel enabledModel;
        // The conditions are joined with short-circuit and, so the unit model is read only after
        // the activity, exclusion and counter checks pass; a null or disabled model blocks the
        // show.
        boolean isAvailable = checkInter && checkExclude && checkSkipCounter && adUnitModel.getValue() != null
                && (enabledModel = (AdUnitModel) adUnitModel.getValue()) != null && enabledModel.isEnable && checkReward;
        // The lock entry is always logged as false; no lock value takes part in the result.
        AdActionLogger.logAction(AdUnitType.OPEN, "Available: ", "checkInter " + checkInter, "checkReward " + checkReward, "checkExclude " + checkExclude, "checkSkipCounter " + checkSkipCounter, "lock " + false, "result " + isAvailable);
        AdActionLogger.logAction(AdUnitType.OPEN, "Available: result", String.valueOf(isAvailable));
        if (isAvailable) {
            OpenLoader loader = (OpenLoader) unit.openLoader.getValue();
            // The listener stays set only when no ready ad is found and loads are started; the
            // other two paths clear it.
            loader.listener = new ShowAdCallback(unit);
            // Only the first unit model in the cache's delegate list is searched; with an empty
            // list nothing is shown or loaded.
            AdUnitModel model = (AdUnitModel) CollectionsKt.firstOrNull((List) ((AvailableAds) loader.adCache.getValue()).delegate);
            if (model == null) {
                loader.listener = null;
            } else {
                AdGms gms = model.findFirstAvailable();
                if (gms == null) {
                    // With no ready ad in the first model, loads start for every available slot
                    // and this resume shows nothing.
                    OpenLoader.loadOpen(loader);
                } else {
                    OpenLoader.OnAdAvailableListener listener = loader.listener;
                    if (listener != null) {
                        listener.onAvailable(gms);
                    }

                    // Cleared after its single use, so the listener slot keeps no callback once a
                    // ready ad has been handed over.
                    loader.listener = null;
                }
            }
        }

        return Unit.INSTANCE;
    }

    public ShowAdCoroutine(OpenAdUnitImp owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    public static final class ShowAdCallback implements OpenLoader.OnAdAvailableListener {
        public final OpenAdUnitImp unit;

        public ShowAdCallback(OpenAdUnitImp unit) {
            this.unit = unit;
        }

        @Override
        public void onAvailable(AdGms gms) {
            // The full-screen callback is attached before show, so the dismiss, fail and shown
            // events reach it.
            ShowAdFullScreenCallback showAdFullScreenCallback = new ShowAdFullScreenCallback(gms, this.unit);
            AppOpenAd appOpenAd = gms.getAppOpenAd();
            if (appOpenAd != null) {
                appOpenAd.setFullScreenContentCallback(showAdFullScreenCallback);
            }

            if (gms.getAppOpenAd() != null) {
                this.unit.adConfig.getValue();
                // A ready ad is shown only if OpenAdConfig.isAllowed passes and an activity is
                // tracked; otherwise the ad stays on the slot for a later attempt.
                if (OpenAdConfig.isAllowed()) {
                    Activity activity = this.unit.lifecycleTracker.activityTracker.currentActivity;
                    if (activity != null) {
                        AppOpenAd shownAd = gms.getAppOpenAd();
                        if (shownAd != null) {
                            shownAd.show(activity);
                        }
                    }
                }
            }
        }

        public static final class ShowAdFullScreenCallback extends FullScreenContentCallback {
            public final AdGms gms;
            public final OpenAdUnitImp unit;

            public ShowAdFullScreenCallback(AdGms gms, OpenAdUnitImp unit) {
                this.gms = gms;
                this.unit = unit;
            }

            @Override
            public final void onAdDismissedFullScreenContent() {
                // The shown ad is cleared from the slot, and a new load for every available slot
                // starts at once so that a fresh ad can be ready for a later resume.
                AdUnit.AdState.showing = false;
                this.gms.setAppOpenAd(null);
                OpenLoader.loadOpen((OpenLoader) this.unit.openLoader.getValue());
                AdActionLogger.logAction(AdUnitType.OPEN, "Global Action: show", this.gms.key);
            }

            @Override
            public final void onAdFailedToShowFullScreenContent(AdError adError) {
                // On failure the ad is cleared and a replacement is loaded.
                AdUnit.AdState.showing = false;
                this.gms.setAppOpenAd(null);
                OpenLoader.loadOpen((OpenLoader) this.unit.openLoader.getValue());
            }

            @Override
            public final void onAdShowedFullScreenContent() {
                // The flag stays true from the moment the ad appears until a dismissal or a show
                // failure resets it.
                AdUnit.AdState.showing = true;
            }
        }
    }
}
