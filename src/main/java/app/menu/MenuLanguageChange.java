package app.menu;

import android.view.View;

import com.brinotix.utranslate.ui.fragments.MenuFragment;

import language.LanguageChangeResult;

public final class MenuLanguageChange extends Ja.o_2 implements Ia.l_2 {
    public final MenuFragment $this_with;
    public final View $view;

    public MenuLanguageChange(MenuFragment menuFragment, View view) {
        super(1);
        this.$this_with = menuFragment;
        this.$view = view;
    }

    @Override
    public final Object d(Object obj) {
        LanguageChangeResult result = (LanguageChangeResult) obj;
        Ja.m_2.f(result, "it");
        MenuFragment menuFragment = this.$this_with;
        // The toast and any restart run in a launched coroutine, not directly inside this
        // callback.
        M1.m_2.j(M9.b_2.j(menuFragment), null, null, new MenuLanguageToast(result, this.$view, menuFragment, null), 3);
        return va.s_2.a;
    }
}
