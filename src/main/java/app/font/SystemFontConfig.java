/*
 * One shared instance reads the font weight adjustment from a context's current configuration.
 */
package app.font;

import android.content.Context;

public final class SystemFontConfig {
    public static final SystemFontConfig INSTANCE = new SystemFontConfig();

    /**
     * This field requires API 31, so callers must check the SDK level first, as FontFamilyFactory
     * does.
     */
    public final int readWeightAdjustment(Context context) {
        return context.getResources().getConfiguration().fontWeightAdjustment;
    }
}
