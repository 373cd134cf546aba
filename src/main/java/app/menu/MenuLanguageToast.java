package app.menu;

import android.view.View;
import android.widget.Toast;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

import language.LanguageChangeResult;
import app.translate.AppUtils;

@Ba.e_2(c = "com.brinotix.utranslate.ui.fragments.MenuFragment$initSlideMenu$1$10$1$1", f = "MenuFragment.kt", l = {}, m = "invokeSuspend")
public final class MenuLanguageToast extends Ba.i_2 implements Ia.p_2 {
    public final LanguageChangeResult $this_with$inlined;
    public final View $view;
    public final MenuFragment $this_with;

    public MenuLanguageToast(LanguageChangeResult result, View view, MenuFragment menuFragment, za.d_2<? super MenuLanguageToast> continuation) {
        super(2, (za.d_2) continuation);
        this.$this_with$inlined = result;
        this.$view = view;
        this.$this_with = menuFragment;
    }

    @Override
    public final Object m(Object scope, Object continuation) {
        // A fresh instance is built for each launch and its body runs at once. The body has no
        // suspension points.
        return ((MenuLanguageToast) (Object) n((cc.B_2) scope, (za.d_2) continuation)).q(va.s_2.a);
    }

    @Override
    public final za.d_2<va.s_2> n(Object obj, za.d_2<?> continuation) {
        View view = this.$view;
        MenuFragment menuFragment = this.$this_with;
        return (za.d_2<va.s_2>) (za.d_2) new MenuLanguageToast(this.$this_with$inlined, view, menuFragment, (za.d_2) continuation);
    }

    @Override
    public final Object q(Object obj) {
        Aa.a_2 suspended = Aa.a_2.COROUTINE_SUSPENDED;
        va.n_2.b(obj);
        LanguageChangeResult.Changed changed = LanguageChangeResult.Changed.INSTANCE;
        LanguageChangeResult result = this.$this_with$inlined;
        // Changed shows the restart message and then restarts the app. Any other result only shows
        // the not-available message.
        int message = Ja.m_2.a(result, changed) ? R.string.restart_and_change : R.string.other_language_not_available;
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.$view.getContext(), message, 1).show();
        if (Ja.m_2.a(result, changed)) {
            // The restart comes after show(), so the toast is queued before the app restarts.
            AppUtils.restartApp(this.$this_with.a0());
        }
        return va.s_2.a;
    }
}
