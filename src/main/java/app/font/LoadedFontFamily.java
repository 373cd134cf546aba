/*
 * A FontFamilyRoot subtype with no fields of its own. Any two instances are judged by comparing
 * two null values, so the result of equals never depends on either instance. toString always
 * reports a null typeface.
 */
package app.font;

public final class LoadedFontFamily extends FontFamilyRoot {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadedFontFamily)) {
            return false;
        }
        ((LoadedFontFamily) other).getClass();
        if (!Ja.m_2.a(null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        // The text is fixed and reflects no state.
        return "LoadedFontFamily(typeface=null)";
    }
}
