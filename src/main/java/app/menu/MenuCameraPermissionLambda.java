package app.menu;

import com.brinotix.utranslate.ui.fragments.MenuFragment;
import com.karumi.dexter.Dexter;

import app.ads2.AdManager;
import app.functions.UnaryFunction;
import app.host.HostActivity;
import app.permissions.PermissionStatus;
import app.runtime.FunctionBase;
import app.runtime.NullChecks;
import app.translate.PermissionCallbackListener;
import app.ui.MenuAction;
import app.values.NoResult;

public final class MenuCameraPermissionLambda extends FunctionBase implements UnaryFunction {
    public final MenuFragment fragment;

    public MenuCameraPermissionLambda(MenuFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object report) {
        NullChecks.requireParameter((MenuAction.Selected) report, "it");

        MenuFragment fragment = this.fragment;
        HostActivity activity = fragment.getHostActivity();
        // Without a host activity there is nothing to request the permission from, so the call is
        // a no-op.
        if (activity != null) {
            MenuCameraAccessLambda onCameraAccessGranted = new MenuCameraAccessLambda(fragment);
            // A nonzero status means the permission is not granted yet, so a system prompt is
            // expected.
            if (PermissionStatus.check(activity, "android.permission.CAMERA") != 0) {
                AdManager.INSTANCE.suppressNextAd(1);
            }

            // Dexter reports even when the permission is already granted, so the grant callback
            // still runs. onSameThread delivers the callbacks on the calling thread.
            Dexter.withContext(activity).withPermission("android.permission.CAMERA").withListener(new PermissionCallbackListener(onCameraAccessGranted)).onSameThread().check();
        }

        return NoResult.INSTANCE;
    }
}
