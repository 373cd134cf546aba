/*
 * Decides whether a Typeface needs fake bold or fake italic to match a requested weight and style,
 * and derives a new Typeface when it does. Inputs that are not a Typeface, and cases that need
 * neither change, are returned unchanged. Below API 28 the four platform style constants are used;
 * from API 28 TypefaceHelper receives an exact weight and italic flag.
 */
package app.font;

import android.graphics.Typeface;
import android.os.Build;

public final class FontSynthesizer {
    public static final Object synthesize(int synthesis, Object typeface, Font font, FontWeight fontWeight, int style) {
        if (!(typeface instanceof Typeface)) {
            return typeface;
        }
        // Typeface style constants: 0 normal, 1 bold, 2 italic, 3 bold italic.
        int platformStyle = 1;
        boolean synthesizeWeight;
        // Synthesis modes 1 and 2 allow weight synthesis. It then also requires the requested
        // weight to compare at or above SEMI_BOLD (600) and the font's own weight to compare below
        // 600.
        if ((FontSynthesis.isSame(synthesis, 1) || FontSynthesis.isSame(synthesis, 2)) && !Ja.m_2.a(font.getWeight(), fontWeight)) {
            FontWeight semiBold = FontWeight.SEMI_BOLD;
            synthesizeWeight = fontWeight.compareTo(semiBold) >= 0 && Ja.m_2.h(font.getWeight().weight, semiBold.weight) < 0;
        } else {
            synthesizeWeight = false;
        }
        // Modes 1 and 3 allow style synthesis, which applies only when the requested style code
        // differs from the font's.
        boolean synthesizeStyle = (FontSynthesis.isSame(synthesis, 1) || FontSynthesis.isSame(synthesis, 3))
                && !FontStyle.isSame(style, font.getStyle());
        if (!synthesizeStyle && !synthesizeWeight) {
            return typeface;
        }
        Typeface result;
        // With both fake italic and fake bold the style is 3. With only a style change it is 2 or
        // 0. With only fake bold it stays at the initial 1; a Normal request on an italic font
        // also gives 1 or 0.
        if (Build.VERSION.SDK_INT < 28) {
            boolean italic = synthesizeStyle && FontStyle.isSame(style, 1);
            if (italic && synthesizeWeight) {
                platformStyle = 3;
            } else if (!synthesizeWeight) {
                platformStyle = italic ? 2 : 0;
            }
            result = Typeface.create((Typeface) typeface, platformStyle);
        } else {
            // Any property that is not being synthesized falls back to the font's own weight or
            // style, so the helper always gets a complete pair.
            int weight = synthesizeWeight ? fontWeight.weight : font.getWeight().weight;
            boolean italic = synthesizeStyle ? FontStyle.isSame(style, 1) : FontStyle.isSame(font.getStyle(), 1);
            result = TypefaceHelper.INSTANCE.create((Typeface) typeface, weight, italic);
        }
        return result;
    }
}
