/*
 * Builds a FontResolver from a FontLoader for the context and a FontWeightAdjustment derived from
 * the system font weight setting.
 */
package app.font;

import android.content.Context;
import android.os.Build;

public final class FontFamilyFactory {
    public static final FontResolver create(Context context) {
        FontLoader fontLoader = new FontLoader(context);
        // Configuration.fontWeightAdjustment exists only from API level 31, so older devices use
        // an adjustment of 0.
        int weightAdjustment = Build.VERSION.SDK_INT >= 31 ? SystemFontConfig.INSTANCE.readWeightAdjustment(context) : 0;
        FontWeightAdjustment adjustment = new FontWeightAdjustment(weightAdjustment);
        return new FontResolver(fontLoader, adjustment);
    }
}
