package app.translate;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {

    public final Context context;
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        this.context = context;
        // Mode 0 is MODE_PRIVATE. ThemeManager reads its night-mode flag from this same file name.
        SharedPreferences preferences = context.getSharedPreferences("shared_prefName", 0);
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
        this.preferences = preferences;
    }
}
