package app.translate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

public final class ShortcutBuilder {

    public final Context context;

    public ShortcutBuilder(Context context) {
        this.context = context;
    }

    // The label is used as both the short and the long label of the shortcut.
    public final F1.c_2 shortcut(String id, Intent intent, String label, int iconRes) {
        F1.c_2 shortcut = new F1.c_2();
        Context context = shortcut.a = this.context;
        shortcut.b = id;
        shortcut.d = label;
        shortcut.e = label;
        shortcut.f = IconCompat.createWithResource(context, iconRes);
        shortcut.c = new Intent[]{intent};
        // Throws IllegalArgumentException if the label is null or empty. All fields are already
        // set on the new object by then.
        if (TextUtils.isEmpty(shortcut.d)) {
            throw new IllegalArgumentException("Shortcut must have a non-empty label");
        }
        Intent[] intents = shortcut.c;
        // Only the array is checked, so a null intent still passes.
        if (intents == null || intents.length == 0) {
            throw new IllegalArgumentException("Shortcut must have an intent");
        }
        return shortcut;
    }
}
