package app.menu;

import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;
import com.canhub.cropper.CropImageView;

import app.ads2.AdManager;
import app.premium.PremDialog;
import app.premium.PremiumOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Same two-flag gate as VoicePermissionListener, but the cropper opens directly, with no
 * permission check.
 */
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
        if (!bl && !premiumFragment) {
            PremiumOption premiumOption = PremDialog.paywallScreen;
            PremDialog.Companion.show2((i.d_2) voiceTranslatorFragment.Z(), PremiumOption.VOICE_FRAGMENT);
        } else {
            // Turns the fragment's listeners back on before the cropper opens.
            voiceTranslatorFragment.setListenersEnabled(true);
            AdManager adManager = AdManager.INSTANCE;
            // The ad is skipped every time here, with no permission state to check.
            adManager.skipAppOpenAds(1);
            i2.o_2 cropLauncher = voiceTranslatorFragment.permissionLauncher;
            Intrinsics.checkNotNullParameter((Object)cropLauncher, "cropImage");

            t5.n_2 options = new t5.n_2(null, new t5.p_2());
            CropImageView.e_2 e_2 = CropImageView.e_2.ON;
            t5.p_2 cropOptions = options.b;
            cropOptions.F = e_2;
            // Sets x to true and y to false, the reverse of CameraPermissionCropListener.
            cropOptions.x = true;
            cropOptions.y = false;
            cropLauncher.a(options);
        }
        return Unit.INSTANCE;
    }
}
