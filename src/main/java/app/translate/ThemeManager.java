/*
 * Applies the app-wide night mode and publishes the choice in nightModeFlow, which stays null
 * until setNightMode first runs. applyStoredNightMode reads KEY_IS_NIGHT_MODE from the
 * shared_prefName preferences, falling back to the system's night setting, and passes the result
 * to setNightMode.
 */
package app.translate;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeManager {
    public static final MutableStateFlow<Boolean> nightModeFlow = StateFlowKt.MutableStateFlow(null);

    public static void setNightMode(boolean enabled) {
        MutableStateFlow<Boolean> flow = nightModeFlow;
        if (enabled) {
            // 2 is AppCompatDelegate.MODE_NIGHT_YES and 1 below is MODE_NIGHT_NO. Setting either
            // applies to every activity in the app.
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(2);
            Boolean value = Boolean.TRUE;
            flow.getClass();
            flow.setValue(value);
        } else {
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(1);
            Boolean value = Boolean.FALSE;
            flow.getClass();
            flow.setValue(value);
        }
    }

    public static void applyStoredNightMode(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = context.getSharedPreferences("shared_prefName", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        Resources res = context.getResources();
        Configuration configuration;
        // Masking keeps only the night bits. For example, uiMode 0x21 masked with 0x30 gives 0x20,
        // UI_MODE_NIGHT_YES, so the default is true. Missing resources give 0,
        // UI_MODE_NIGHT_UNDEFINED, so the default is false.
        int modeFlags = (res != null && (configuration = res.getConfiguration()) != null)
                ? configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK
                : 0;
        // Without a stored choice, follow the system night mode.
        boolean defaultValue = modeFlags != Configuration.UI_MODE_NIGHT_UNDEFINED
                && modeFlags != Configuration.UI_MODE_NIGHT_NO
                && modeFlags == Configuration.UI_MODE_NIGHT_YES;

        // A stored value overrides the system setting.
        setNightMode(prefs.getBoolean("KEY_IS_NIGHT_MODE", defaultValue));
    }
}
