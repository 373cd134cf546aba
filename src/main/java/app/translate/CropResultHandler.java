/*
 * Handles the result of an image crop for a fragment. On success it decodes the cropped file into
 * a bitmap and creates an ML Kit Latin text recognizer tied to the fragment's lifecycle. It shows
 * a SplashDialog holding the bitmap, then launches cropperDelayJob on Dispatchers.IO with the
 * recognizer, image, host, dialog and action. If the crop gives no file path, only the dialog is
 * dismissed. On a crop error it shows a toast, dismisses the dialog and logs the error.
 */
package app.translate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.dialog.SplashDialog;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.canhub.cropper.CropImageView;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CropResultHandler implements ActivityResultCallback<CropImageView.CropResult> {

    public final Fragment host;
    public final Function2 action;

    public CropResultHandler(Fragment host, Function2 action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onActivityResult(CropImageView.CropResult obj) {
        CropImageView.CropResult result = obj;
        Fragment host = this.host;
        // These checks throw NullPointerException if the stored host or action is null.
        Intrinsics.checkNotNullParameter(host, "$this_createCropper");
        Function2 action = this.action;
        Intrinsics.checkNotNullParameter(action, "$action");
        // The dialog is created before the branches so that every outcome can dismiss or show it.
        SplashDialog dialog = new SplashDialog(host.requireActivity());
        // A non-null error is the crop error. Only in that case is the toast shown and the error
        // logged.
        if (result.getError() == null) {
            String path = result.getUriFilePath(host.requireContext(), false);
            // With no file path there is nothing to recognize, so the action is never invoked on
            // this route.
            if (path == null) {
                dialog.dismiss();
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                ArrayList list = new ArrayList();
                TextRecognizerOptionsInterface options = TextRecognizerOptions.DEFAULT_OPTIONS;
                // A rotation of 0 means the bitmap is treated as already upright.
                InputImage image = InputImage.fromBitmap(bitmap, 0);
                TextRecognizerOptionsInterface defaultOptions = TextRecognizerOptions.DEFAULT_OPTIONS;
                // The recognizer uses the Latin options above.
                TextRecognizer recognizer = TextRecognition.getClient(options);
                // ML Kit detectors observe the lifecycle, so the recognizer is closed when the
                // fragment is destroyed.
                host.getLifecycle().addObserver(recognizer);
                // The bitmap is assigned before show() is called.
                dialog.bitmap = bitmap;
                dialog.show();
                // Runs in the host's scope on Dispatchers.IO. The job receives the dialog and action so it
                // can finish the flow.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> CropperDelayJobKt.cropperDelayJob(recognizer, image, host, dialog, action, c));
            }
        } else {
            Toast.makeText(host.requireContext(), "", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            Log.d("imageCropperError", "error: : " + result.getError());
        }
    }

}
