/*
 * Handles the result of an image crop for an activity. On success it decodes the cropped file into
 * a bitmap and creates an ML Kit Latin text recognizer tied to the activity's lifecycle. It shows
 * a SplashDialog holding the bitmap, then launches cropperWaitJob with the recognizer, image,
 * dialog, stored scope and action. If there is no file path, the dialog is only dismissed. On a
 * crop error it shows a toast, dismisses the dialog and logs.
 */
package app.translate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.dialog.SplashDialog;

import com.canhub.cropper.CropImageView;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ScopedCropResultHandler implements ActivityResultCallback<CropImageView.CropResult> {
    public final AppCompatActivity host;
    /**
     * Passed on to cropperWaitJob. The launch below uses the activity's own lifecycleScope, not
     * this scope.
     */
    public final CoroutineScope scope;
    public final Function2 action;

    public ScopedCropResultHandler(AppCompatActivity host, LifecycleCoroutineScope scope, Function2 action) {
        this.host = host;
        this.scope = scope;
        this.action = action;
    }

    @Override
    public final void onActivityResult(CropImageView.CropResult obj) {
        CropImageView.CropResult result = obj;
        AppCompatActivity host = this.host;
        // These checks throw NullPointerException if any stored field is null.
        Intrinsics.checkNotNullParameter(host, "$this_createCropper");
        CoroutineScope localScope = this.scope;
        Intrinsics.checkNotNullParameter(localScope, "$localScope");
        Function2 action = this.action;
        Intrinsics.checkNotNullParameter(action, "$action");
        // The dialog is created before the branches so that every outcome can dismiss or show it.
        SplashDialog dialog = new SplashDialog(host);
        if (result.getError() == null) {
            String path = result.getUriFilePath(host, false);
            // With no file path the action is never invoked on this route.
            if (path == null) {
                dialog.dismiss();
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                // A rotation of 0 means the bitmap is treated as already upright.
                InputImage image = InputImage.fromBitmap(bitmap, 0);
                TextRecognizerOptionsInterface defaultOptions = TextRecognizerOptions.DEFAULT_OPTIONS;
                // The recognizer takes the DEFAULT_OPTIONS directly.
                TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
                // ML Kit detectors observe the lifecycle, so the recognizer is closed when the
                // activity is destroyed.
                host.getLifecycle().addObserver(recognizer);
                dialog.bitmap = bitmap;
                dialog.show();
                // EmptyCoroutineContext adds nothing, so the job runs on the lifecycleScope's own
                // dispatcher, Dispatchers.Main.immediate, not on IO.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CropperWaitJobKt.cropperWaitJob(recognizer, image, dialog, localScope, action, c));
            }
        } else {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(host, "", 0).show();
            dialog.dismiss();
            // A non-null error means cropping failed, and it is logged here.
            Log.d("imageCropperError", "error: : " + result.getError());
        }
    }
}
