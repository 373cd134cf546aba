/*
 * Click handler for the gallery entry. It sets the global gallery mode flag, requests AdManager's
 * consent result with MenuGalleryPermissionResult as the callback, and logs main_gallery.
 */
package app.menu;

import com.brinotix.utranslate.ui.fragments.MenuFragment;

import app.ads2.AdManager;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.FragmentNavigator;

public final class MenuGalleryClick extends Lambda<Unit> implements Function1<FragmentNavigator.Extras, Unit> {
    public final MenuFragment $this_initSlideMenu;

    public MenuGalleryClick(MenuFragment menuFragment) {
        super(1);
        this.$this_initSlideMenu = menuFragment;
    }

    @Override
    public final Unit invoke(FragmentNavigator.Extras obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        // The flag is set before the consent check starts, so it stays true even if the callback
        // shows the premium dialog instead of the cropper.
        config.AppState.galleryMode = true;
        AdManager adManager = AdManager.INSTANCE;
        MenuFragment fragment = this.$this_initSlideMenu;
        AdManager.checkConsentResult(fragment.requireActivity(), new MenuGalleryPermissionResult(fragment));
        fragment.getFirebaseAnalytics().logEvent("main_gallery", null);
        return Unit.INSTANCE;
    }
}
