/*
 * A font weight value that must lie between 1 and 1000. It comes with shared constants for the
 * nine hundred-steps and a list ALL of them built from an ascending array. Equality and hash code
 * use only the int weight.
 */
package app.font;

import java.util.List;

public final class FontWeight implements Comparable<FontWeight> {
    public static final FontWeight W400;
    public static final FontWeight W500;
    public static final FontWeight SEMI_BOLD;
    public static final FontWeight LIGHT;
    public static final FontWeight NORMAL;
    public static final FontWeight MEDIUM;
    public static final List<FontWeight> ALL;
    public final int weight;

    static {
        // The array is filled from 100 up to 900. Slots 2 to 5 reuse the named constants, so ALL
        // holds the same instances as LIGHT, NORMAL, MEDIUM and SEMI_BOLD.
        FontWeight[] weights = new FontWeight[9];
        weights[0] = new FontWeight(100);
        weights[1] = new FontWeight(200);
        FontWeight w300 = new FontWeight(300);
        W400 = new FontWeight(400);
        W500 = new FontWeight(500);
        SEMI_BOLD = new FontWeight(600);
        FontWeight w700 = new FontWeight(700);
        FontWeight w800 = new FontWeight(800);
        FontWeight w900 = new FontWeight(900);
        // NORMAL and W400 are the same instance, as are MEDIUM and W500, so == holds between each
        // pair.
        LIGHT = w300;
        NORMAL = W400;
        MEDIUM = W500;
        weights[2] = LIGHT;
        weights[3] = NORMAL;
        weights[4] = MEDIUM;
        weights[5] = SEMI_BOLD;
        weights[6] = w700;
        weights[7] = w800;
        weights[8] = w900;
        ALL = wa.o_2.s(weights);
    }

    public FontWeight(int weight) {
        this.weight = weight;
        // The valid range is 1 to 1000 inclusive: 0 and 1001 throw, while 1 and 1000 pass. The
        // field is set before the check, but no instance escapes when the constructor throws.
        if (1 > weight || weight >= 1001) {
            String message = E0.e_2.e(weight, "Font weight can be in range [1, 1000]. Current value: ");
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontWeight)) {
            return false;
        }
        return this.weight == ((FontWeight) other).weight;
    }

    @Override
    public final int compareTo(FontWeight fontWeight) {
        return Ja.m_2.h(this.weight, fontWeight.weight);
    }

    @Override
    public final int hashCode() {
        // Returning the weight keeps hashCode consistent with equals, which compares only the
        // weight.
        return this.weight;
    }

    @Override
    public final String toString() {
        return Ja.l_2.b(new StringBuilder("FontWeight(weight="), this.weight, ')');
    }
}
