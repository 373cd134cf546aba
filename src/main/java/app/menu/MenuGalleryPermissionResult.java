package app.menu;

import com.brinotix.utranslate.ui.fragments.MenuFragment;
import com.canhub.cropper.CropImageView;

import app.ads2.AdManager;
import paywall.PremiumOption;
import app.premium.PremDialog;

public final class MenuGalleryPermissionResult extends Ja.o_2 implements Ia.p_2 {
    public final MenuFragment $this_initSlideMenu;

    public MenuGalleryPermissionResult(MenuFragment menuFragment) {
        super(2);
        this.$this_initSlideMenu = menuFragment;
    }

    @Override
    public final Object m(Object first, Object second) {
        boolean firstResult = (Boolean) first;
        boolean secondResult = (Boolean) second;
        MenuFragment fragment = this.$this_initSlideMenu;
        // When both results are false, the premium dialog opens for the gallery option. If either
        // is true, the flow continues to image cropping.
        if (!firstResult && !secondResult) {
            PremiumOption currentOption = PremDialog.currentOption;
            PremDialog.Companion.show((i.d_2) fragment.Z(), PremiumOption.GALLERY);
        } else {
            // The interstitial is requested before the cropper launches.
            AdManager.INSTANCE.showInterstitial(1);
            i2.o_2 launcher = fragment.resultLauncher;
            Ja.m_2.f(launcher, "cropImage");
            // All options must be set before launcher.a, because the launcher receives this
            // object.
            t5.n_2 cropOptions = new t5.n_2(null, new t5.p_2());
            CropImageView.e_2 guidelines = CropImageView.e_2.ON;
            t5.p_2 imageOptions = cropOptions.b;
            imageOptions.F = guidelines;
            imageOptions.x = true;
            imageOptions.y = false;
            va.s_2 unit = va.s_2.a;
            launcher.a(cropOptions);
        }
        return va.s_2.a;
    }
}
