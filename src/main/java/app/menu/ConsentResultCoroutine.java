/*
 * A coroutine body written in the SuspendLambda form that Kotlin coroutines expect. invoke uses
 * create to build a fresh instance that carries the same fragment and flags, and then runs
 * invokeSuspend once. invokeSuspend does all its work straight away and returns Unit without
 * suspending.
 */
package app.menu;

import androidx.appcompat.app.AppCompatActivity;

import com.brinotix.utranslate.ui.fragments.MenuFragment;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import app.ads2.AdManager;
import app.premium.PremDialog;
import app.premium.PremiumOption;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The menu's camera item after the ad gate (MenuSettingsLambda): the camera counterpart of
 * MenuGalleryPermissionResult. When both results are false the premium dialog opens for the
 * camera option; otherwise the cropper opens with the camera as its only source.
 */
public final class ConsentResultCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MenuFragment fragment;
    public final boolean interstitialReady;
    public final boolean shouldLoadInterstitial;

    public ConsentResultCoroutine(MenuFragment fragment, boolean interstitialReady, boolean shouldLoadInterstitial, Continuation<? super ConsentResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.interstitialReady = interstitialReady;
        this.shouldLoadInterstitial = shouldLoadInterstitial;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each launch runs on its own instance that is bound to the caller's continuation; this
        // object is only the template.
        return ((ConsentResultCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConsentResultCoroutine(this.fragment, this.interstitialReady, this.shouldLoadInterstitial, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; on a normal start obj is Unit.
        ResultKt.throwOnFailure(obj);
        // Example: ready false and load false opens the paywall; ready true with load false, ready
        // false with load true, and ready true with load true all go to the cropper.
        if (!this.interstitialReady && !this.shouldLoadInterstitial) {
            PremDialog.Companion.showPrem((AppCompatActivity) this.fragment.requireActivity(), PremiumOption.CAMERA);
        } else {
            // The app-open ad is skipped while the cropper's camera is in front.
            AdManager.setSkipCount(1);
            // A null uri gives the cropper no image, so the image comes from the sources that are
            // set below.
            CropImageContractOptions options = new CropImageContractOptions(null, new CropImageOptions());
            // getCropImageOptions returns the options object held inside the contract options, so
            // the changes below are made in place and reach the cropper on launch.
            CropImageOptions cropOptions = options.getCropImageOptions();
            cropOptions.guidelines = CropImageView.Guidelines.ON;
            cropOptions.imageSourceIncludeGallery = false;
            cropOptions.imageSourceIncludeCamera = true;
            // The cropped image comes back through the callback of this fragment-owned launcher,
            // not through this coroutine.
            this.fragment.getResultLauncher().launch(options);
        }
        return Unit.INSTANCE;
    }
}
