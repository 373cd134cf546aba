package app.translate;

import android.content.Context;
import android.content.SharedPreferences;

import holder.ContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {
    /** Set once the user has liked the app in a rate dialog; the exit rate dialog then stops. */
    public static final String KEY_RATED = "key_rated";

    public final Context context;
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        this.context = context;
        // Mode 0 is MODE_PRIVATE. ThemeManager reads its night-mode flag from this same file name.
        SharedPreferences preferences = context.getSharedPreferences("shared_prefName", 0);
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
        this.preferences = preferences;
    }

    /** The same file, opened on the Application context that App.onCreate holds. */
    public static SharedPreferences getPreferences() {
        return new AppPreferences(ContextHolder.INSTANCE.getContext()).preferences;
    }
}
