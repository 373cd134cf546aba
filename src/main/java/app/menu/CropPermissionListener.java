/*
 * Gate for picking an image from the gallery. With both flags false it opens the premium paywall
 * for the voice screen. Otherwise it enables the fragment's listeners, sets the ad count to 1 and
 * opens the crop-image launcher with the gallery as its only source.
 */
package app.menu;

import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import app.ads2.AdManager;
import app.premium.PremDialog;
import app.premium.PremiumOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CropPermissionListener extends Lambda implements Function2 {
    public final VoiceTranslatorFragment fragment;


    public CropPermissionListener(VoiceTranslatorFragment voiceTranslatorFragment) {
        super(2);
        this.fragment = voiceTranslatorFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        boolean bl = (Boolean)object;
        boolean premiumFragment = (Boolean)object2;
        VoiceTranslatorFragment voiceTranslatorFragment = this.fragment;
        // Only the pair (false, false) reaches the paywall; (true, false), (false, true) and
        // (true, true) all open the cropper.
        if (!bl && !premiumFragment) {
            PremiumOption premiumOption = PremDialog.paywallScreen;
            PremDialog.Companion.showPrem((AppCompatActivity) voiceTranslatorFragment.requireActivity(), PremiumOption.VOICE_FRAGMENT);
        } else {
            // The listeners are turned back on before the cropper opens.
            voiceTranslatorFragment.setListenersEnabled(true);
            AdManager adManager = AdManager.INSTANCE;
            // This path uses the instance setCount, while the camera path calls the static
            // setSkipCount.
            adManager.setCount(1);
            ActivityResultLauncher<CropImageContractOptions> cropLauncher = voiceTranslatorFragment.getCropImageLauncher();
            // Throws before any options are built if the fragment has no crop launcher.
            Intrinsics.checkNotNullParameter((Object)cropLauncher, "cropImage");

            CropImageContractOptions options = new CropImageContractOptions(null, new CropImageOptions());
            CropImageOptions cropOptions = options.getCropImageOptions();
            cropOptions.guidelines = CropImageView.Guidelines.ON;
            // Gallery on and camera off, the reverse of CameraPermissionCropListener.
            cropOptions.imageSourceIncludeGallery = true;
            cropOptions.imageSourceIncludeCamera = false;
            cropLauncher.launch(options);
        }
        return Unit.INSTANCE;
    }
}
