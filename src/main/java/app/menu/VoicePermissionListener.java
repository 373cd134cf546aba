/*
 * Gate for the camera source. With both flags false it opens the voice-screen paywall. Otherwise
 * it asks for the CAMERA permission through Dexter, whose PermissionCallbackListener wraps a
 * CameraPermissionCropListener that opens the camera cropper when given true.
 */
package app.menu;

import android.Manifest;
import android.content.pm.PackageManager;

import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;
import com.karumi.dexter.Dexter;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.ads2.AdManager;
import app.premium.PremDialog;
import app.premium.PremiumOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class VoicePermissionListener extends Lambda implements Function2 {
    public final VoiceTranslatorFragment fragment;

    public VoicePermissionListener(VoiceTranslatorFragment voiceTranslatorFragment) {
        super(2);
        this.fragment = voiceTranslatorFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        boolean bl = (Boolean)object;
        boolean bl2 = (Boolean)object2;
        VoiceTranslatorFragment voiceTranslatorFragment = this.fragment;
        // Same rule as CropPermissionListener: only (false, false) opens the paywall.
        if (!bl && !bl2) {
            PremiumOption premiumOption = PremDialog.paywallScreen;
            PremDialog.Companion.showPrem((AppCompatActivity) voiceTranslatorFragment.requireActivity(), PremiumOption.VOICE_FRAGMENT);
        } else {
            FragmentActivity host = voiceTranslatorFragment.requireActivity();
            CameraPermissionCropListener cameraPermissionCropListener = new CameraPermissionCropListener(voiceTranslatorFragment);
            // setSkipCount(1) is called here only when the camera permission is not already held;
            // CameraPermissionCropListener calls it again on a true answer.
            if (ContextCompat.checkSelfPermission(host, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                AdManager.setSkipCount(1);
            }

            // onSameThread has Dexter deliver the callback on the calling thread, and check()
            // starts the request.
            Dexter
                    .withContext(host)
                    .withPermission("android.permission.CAMERA")
                    .withListener(new app.translate.PermissionCallbackListener(cameraPermissionCropListener))
                    .onSameThread()
                    .check();

        }
        return Unit.INSTANCE;
    }
}
