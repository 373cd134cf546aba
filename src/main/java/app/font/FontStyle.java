/*
 * Wraps an int style code in which 0 prints as Normal and 1 as Italic. Any other value is stored
 * as given but prints as Invalid. Equality and hash code depend only on the int.
 */
package app.font;

public final class FontStyle {
    public final int style;

    @va.a_2
    public FontStyle(int style) {
        this.style = style;
    }

    /**
     * Compares raw codes, so the static helpers can check styles without creating a FontStyle.
     */
    public static final boolean isSame(int style, int other) {
        return style == other;
    }

    public static String styleName(int style) {
        if (isSame(style, 0)) {
            return "Normal";
        }
        if (isSame(style, 1)) {
            return "Italic";
        }
        return "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FontStyle) {
            return this.style == ((FontStyle) obj).style;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.style);
    }

    @Override
    public final String toString() {
        return styleName(this.style);
    }
}
