package app.menu;

import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;
import com.canhub.cropper.CropImageView;

import app.ads2.AdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Camera permission result handler. When granted, it opens the cropper; when denied, it does
 * nothing.
 */
public final class CameraPermissionCropListener extends Lambda implements Function1 {
    public final VoiceTranslatorFragment fragment;

    public CameraPermissionCropListener(VoiceTranslatorFragment voiceTranslatorFragment) {
        super(1);
        this.fragment = voiceTranslatorFragment;
    }

    @Override
    public final Object invoke(Object object) {
        if ((Boolean)object) {
            AdManager adManager = AdManager.INSTANCE;
            // Tells the ad manager to skip one app-open ad while the cropper is in front.
            adManager.skipAppOpenAds(1);
            VoiceTranslatorFragment voiceTranslatorFragment = this.fragment ;
            i2.o_2 cropLauncher = voiceTranslatorFragment.permissionLauncher;
            Intrinsics.checkNotNullParameter(cropLauncher, "cropImage");

            t5.n_2 options = new t5.n_2(null, new t5.p_2());
            CropImageView.e_2 e_2 = CropImageView.e_2.ON;
            t5.p_2 cropOptions = options.b;
            // Sets x to false and y to true; CropPermissionListener sets them the other way round.
            cropOptions.F = e_2;
            cropOptions.x = false;
            cropOptions.y = true;
            cropLauncher.a(options);
        }
        return Unit.INSTANCE;
    }
}
