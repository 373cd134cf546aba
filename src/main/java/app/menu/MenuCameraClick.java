/*
 * Click handler for the camera menu entry. It requests the CAMERA permission through Dexter and
 * passes the outcome to MenuObjectClick through PermissionCallbackListener. If the permission is
 * not yet held, it first calls AdManager.setSkipCount(1).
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

public final class MenuCameraClick extends Lambda<Unit> implements Function1<FragmentNavigator.Extras, Unit> {
    public final MenuFragment $this_initSlideMenu;

    public MenuCameraClick(MenuFragment menuFragment) {
        super(1);
        this.$this_initSlideMenu = menuFragment;
    }

    @Override
    public final Unit invoke(FragmentNavigator.Extras obj) {
        // Throws if the extras argument is null; the value is otherwise unused.
        Intrinsics.checkNotNullParameter(obj, "it");
        MenuFragment fragment = this.$this_initSlideMenu;
        FragmentActivity activity = fragment.requireActivity();
        MenuObjectClick onResult = new MenuObjectClick(fragment);
        // checkSelfPermission returns PERMISSION_GRANTED (0) when the permission is held, so the
        // skip count is set only when a permission prompt can appear.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != 0) {
            AdManager.setSkipCount(1);
        }
        // onSameThread makes Dexter call the listener on the thread that started the check.
        Dexter.withContext(activity).withPermission("android.permission.CAMERA").withListener(new PermissionCallbackListener(onResult)).onSameThread()
                .check();
        return Unit.INSTANCE;
    }
}
