package app.menu;

import com.brinotix.utranslate.ui.fragments.MenuFragment;
import com.karumi.dexter.Dexter;

import app.ads2.AdManager;
import app.translate.PermissionCallbackListener;

public final class MenuCameraClick extends Ja.o_2 implements Ia.l_2 {
    public final MenuFragment $this_initSlideMenu;

    public MenuCameraClick(MenuFragment menuFragment) {
        super(1);
        this.$this_initSlideMenu = menuFragment;
    }

    @Override
    public final Object d(Object obj) {
        Ja.m_2.f((v2.d_2.b_2) obj, "it");
        MenuFragment fragment = this.$this_initSlideMenu;
        i2.v_2 activity = fragment.Z();
        MenuObjectClick onResult = new MenuObjectClick(fragment);
        // The interstitial is shown only when camera permission is not yet granted.
        if (E1.a_2.a(activity, "android.permission.CAMERA") != 0) {
            AdManager.INSTANCE.showInterstitial(1);
        }
        // Dexter reports on the calling thread to MenuObjectClick, which goes on only when
        // permission is granted.
        Dexter.withContext(activity).withPermission("android.permission.CAMERA").withListener(new PermissionCallbackListener(onResult)).onSameThread()
                .check();
        return va.s_2.a;
    }
}
