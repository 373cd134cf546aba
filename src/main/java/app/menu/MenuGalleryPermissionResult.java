/*
 * Callback for the gallery consent check, taking two booleans. When both are false, it shows the
 * premium dialog for GALLERY. Otherwise it calls AdManager.setSkipCount(1) and launches the image
 * cropper with guidelines on and only the gallery as the image source.
 */
package app.menu;

import com.brinotix.utranslate.ui.fragments.MenuFragment;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;

import app.ads2.AdManager;
import app.premium.PremiumOption;
import app.premium.PremDialog;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

public final class MenuGalleryPermissionResult extends Lambda<Unit> implements Function2<Boolean, Boolean, Unit> {
    public final MenuFragment $this_initSlideMenu;

    public MenuGalleryPermissionResult(MenuFragment menuFragment) {
        super(2);
        this.$this_initSlideMenu = menuFragment;
    }

    @Override
    public final Unit invoke(Boolean first, Boolean second) {
        boolean firstResult = first;
        boolean secondResult = second;
        MenuFragment fragment = this.$this_initSlideMenu;
        // Either flag being true is enough to open the cropper: (false, true) launches it, and
        // only (false, false) reaches the premium dialog.
        if (!firstResult && !secondResult) {
            PremiumOption currentOption = PremDialog.paywallScreen;
            PremDialog.Companion.showPrem((AppCompatActivity) fragment.requireActivity(), PremiumOption.GALLERY);
        } else {
            AdManager.setSkipCount(1);
            ActivityResultLauncher<CropImageContractOptions> launcher = fragment.getResultLauncher();
            // Throws if the fragment returns a null launcher, before any options are built.
            Intrinsics.checkNotNullParameter(launcher, "cropImage");
            // All options must be set before launcher.launch, because the launcher receives this
            // object.
            CropImageContractOptions cropOptions = new CropImageContractOptions(null, new CropImageOptions());
            // The null URI means no image is preselected; the options object is then adjusted in
            // place through getCropImageOptions.
            CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
            CropImageOptions imageOptions = cropOptions.getCropImageOptions();
            imageOptions.guidelines = guidelines;
            // The gallery is enabled and the camera disabled, so the picker offers only stored
            // images.
            imageOptions.imageSourceIncludeGallery = true;
            imageOptions.imageSourceIncludeCamera = false;
            Unit unit = Unit.INSTANCE;
            launcher.launch(cropOptions);
        }
        return Unit.INSTANCE;
    }
}
