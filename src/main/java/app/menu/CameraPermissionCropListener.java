/*
 * Takes a Boolean answer and, only when it is true, opens the fragment's crop-image launcher with
 * the camera as its sole image source and guidelines on. VoicePermissionListener builds one of
 * these and wraps it in the PermissionCallbackListener it hands to the camera permission request.
 * A false answer leaves the screen unchanged.
 */
package app.menu;

import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;
import androidx.activity.result.ActivityResultLauncher;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import app.ads2.AdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraPermissionCropListener extends Lambda implements Function1 {
    public final VoiceTranslatorFragment fragment;

    public CameraPermissionCropListener(VoiceTranslatorFragment voiceTranslatorFragment) {
        super(1);
        this.fragment = voiceTranslatorFragment;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is unboxed to boolean, so a null would throw here; false skips straight to
        // returning Unit.
        if ((Boolean)object) {
            AdManager adManager = AdManager.INSTANCE;
            AdManager.setSkipCount(1);
            VoiceTranslatorFragment voiceTranslatorFragment = this.fragment ;
            ActivityResultLauncher<CropImageContractOptions> cropLauncher = voiceTranslatorFragment.getCropImageLauncher();
            Intrinsics.checkNotNullParameter(cropLauncher, "cropImage");

            // The options start from a fresh CropImageOptions with no image URI, and the fields
            // below are set on them before launch reads them.
            CropImageContractOptions options = new CropImageContractOptions(null, new CropImageOptions());
            CropImageOptions cropOptions = options.getCropImageOptions();
            // Camera only; CropPermissionListener sets gallery only.
            cropOptions.guidelines = CropImageView.Guidelines.ON;
            cropOptions.imageSourceIncludeGallery = false;
            cropOptions.imageSourceIncludeCamera = true;
            cropLauncher.launch(options);
        }
        return Unit.INSTANCE;
    }
}
