/*
 * A FontFamilyBase that carries a lookup name and a separate display name. Printing or listing an
 * instance shows displayName, not name.
 */
package app.font;

public final class NamedFontFamily extends FontFamilyBase {
    public final String name;
    public final String displayName;

    public NamedFontFamily(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    @Override
    public final String toString() {
        return this.displayName;
    }
}
