package app.menu;

import app.ads2.AdManager;
import app.functions.UnaryFunction;
import app.runtime.FunctionBase;
import app.state.SessionFlags;
import app.values.NoResult;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

public final class MenuCameraAccessLambda extends FunctionBase implements UnaryFunction {
    public final MenuFragment fragment;

    public MenuCameraAccessLambda(MenuFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object accessPrivileges) {
        boolean accessPrivileges_ = ((Boolean) accessPrivileges).booleanValue();
        MenuFragment fragment = this.fragment;
        // A detached fragment is skipped, because requireHostActivity would throw.
        if (fragment.isAttached()) {
            // A denied permission does nothing. A grant runs the consent check, sets the session
            // flag and logs the camera event.
            if (accessPrivileges_ == true) {
                AdManager adManager = AdManager.INSTANCE;
                AdManager.checkConsentResult(fragment.requireHostActivity(), new MenuSettingsLambda(fragment));
                SessionFlags.cameraOpened = true;
                fragment.getFirebaseAnalytics().logEvent("main_camera", null);
            }
        }
        return NoResult.INSTANCE;
    }
}
