/*
 * Callback run with the camera permission outcome from the menu. If the fragment is still attached
 * and access is granted, it starts the ad consent check with a MenuSettingsLambda as the result
 * handler, sets camera mode and logs a main_camera analytics event. A denial does nothing, and the
 * callback always returns Unit.
 */
package app.menu;

import app.ads2.AdManager;
import config.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

public final class MenuCameraAccessLambda extends Lambda implements Function1 {
    public final MenuFragment fragment;

    public MenuCameraAccessLambda(MenuFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object accessPrivileges) {
        // Unboxing throws NullPointerException if a null result is passed.
        boolean accessPrivileges_ = ((Boolean) accessPrivileges).booleanValue();
        MenuFragment fragment = this.fragment;
        // A detached fragment is skipped, because requireActivity would throw.
        if (fragment.isAdded()) {
            if (accessPrivileges_ == true) {
                AdManager adManager = AdManager.INSTANCE;
                AdManager.checkConsentResult(fragment.requireActivity(), new MenuSettingsLambda(fragment));
                AppState.cameraMode = true;
                fragment.getFirebaseAnalytics().logEvent("main_camera", null);
            }
        }
        return Unit.INSTANCE;
    }
}
