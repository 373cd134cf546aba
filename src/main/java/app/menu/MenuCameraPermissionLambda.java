/*
 * Starts the camera permission request when the camera entry is chosen on the menu. If there is no
 * host activity, nothing happens. Otherwise the request goes through Dexter with a
 * PermissionCallbackListener wrapping a MenuCameraAccessLambda, and the granted path continues
 * there.
 */
package app.menu;

import com.brinotix.utranslate.ui.fragments.MenuFragment;
import com.karumi.dexter.Dexter;

import app.ads2.AdManager;
import app.translate.PermissionCallbackListener;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;

public final class MenuCameraPermissionLambda extends Lambda<Unit> implements Function1<FragmentNavigator.Extras, Unit> {
    public final MenuFragment fragment;

    public MenuCameraPermissionLambda(MenuFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(FragmentNavigator.Extras obj) {
        Intrinsics.checkNotNullParameter(obj, "it");

        MenuFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            MenuCameraAccessLambda onCameraAccessGranted = new MenuCameraAccessLambda(fragment);
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a permission already held, so
            // AdManager's skip count is set to 1 only while the camera permission is still
            // missing.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != 0) {
                AdManager.setSkipCount(1);
            }

            // onSameThread makes Dexter deliver the listener callbacks on the thread that called
            // check.
            Dexter.withContext(activity).withPermission("android.permission.CAMERA").withListener(new PermissionCallbackListener(onCameraAccessGranted)).onSameThread().check();
        }

        return Unit.INSTANCE;
    }
}
