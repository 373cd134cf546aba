/*
 * Opens the image cropper with the camera as its only source and guidelines on, then logs a
 * shortcut analytics event, all from the MainActivity it captures. invoke makes a fresh instance
 * through create and runs its body at once with Unit. The body has no suspension point, so each
 * call runs to the end in one step. It reads the activity's resultLauncher and firebaseAnalytics
 * fields, so both must be assigned before the coroutine starts.
 */
package com.brinotix.utranslate.ui;

import androidx.activity.result.ActivityResultLauncher;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.brinotix.utranslate.ui.MainActivity$onCreate$3$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ShortcutCameraAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity $activity;

    public ShortcutCameraAction(MainActivity mainActivity, Continuation<? super ShortcutCameraAction> continuation) {
        super(2, (Continuation) continuation);
        this.$activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShortcutCameraAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShortcutCameraAction(this.$activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result; invoke always passes Unit here.
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.$activity;
        ActivityResultLauncher cropImage = mainActivity.resultLauncher;
        // resultLauncher must be assigned before this runs. Otherwise this throws and nothing is
        // launched or logged.
        if (cropImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
            throw null;
        }
        // No input image is given, so the cropper's source comes from the flags set below.
        CropImageContractOptions options = new CropImageContractOptions(null, new CropImageOptions());
        CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
        CropImageOptions cropOptions = options.getCropImageOptions();
        cropOptions.guidelines = guidelines;
        // Gallery off and camera on leaves the camera as the only way to get an image.
        cropOptions.imageSourceIncludeGallery = false;
        cropOptions.imageSourceIncludeCamera = true;
        Unit unit = Unit.INSTANCE;
        // The crop result goes to whatever callback the activity registered with this launcher.
        cropImage.launch(options);
        FirebaseAnalytics firebaseAnalytics = mainActivity.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("shortcut_main_camera", null);
            return Unit.INSTANCE;
        }
        // Reached only when firebaseAnalytics is unset; the cropper has already been launched by
        // then, so the throw comes after the screen opens.
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
}
