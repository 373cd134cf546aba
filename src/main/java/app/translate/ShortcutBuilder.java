package app.translate;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;

public final class ShortcutBuilder {

    public final Context context;

    public ShortcutBuilder(Context context) {
        this.context = context;
    }

    // The label is used as both the short and the long label of the shortcut.
    public final ShortcutInfoCompat shortcut(String id, Intent intent, String label, int iconRes) {
        // build() throws IllegalArgumentException if the label is empty or there is no intent.
        return new ShortcutInfoCompat.Builder(this.context, id)
                .setShortLabel(label)
                .setLongLabel(label)
                .setIcon(IconCompat.createWithResource(this.context, iconRes))
                .setIntents(new Intent[]{intent})
                .build();
    }
}
