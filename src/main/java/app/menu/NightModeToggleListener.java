/*
 * Night-mode switch listener that, unlike the pressed-only listeners, also runs for changes set
 * from code. Each change logs a menu_mode event, stores the new state under KEY_IS_NIGHT_MODE, and
 * then applies the theme through ThemeManager.
 */
package app.menu;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import app.translate.AppPreferences;
import app.translate.ThemeManager;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

public final class NightModeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MenuFragment fragment;

    public NightModeToggleListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        MenuFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(compoundButton, "<anonymous parameter 0>");

        fragment.getFirebaseAnalytics().logEvent("menu_mode", null);
        AppPreferences preferences = fragment.getAppPreferences();
        SharedPreferences.Editor editor = preferences.preferences.edit();
        editor.putBoolean("KEY_IS_NIGHT_MODE", checked);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the stored value already matches before the theme switches.
        editor.apply();
        ThemeManager.setNightMode(checked);
    }
}
