/*
 * Holds a fixed id and a mutable language code. One constructor can fall back to the language of
 * the device's default locale.
 */
package app.database;

import java.util.Locale;

public final class FirstSelectedLang {
    public final int id;
    public String langCode;

    public FirstSelectedLang() {
        // Mask 3 has bit 2 set, so the null code is ignored and the object gets id 0 with
        // Locale.getDefault().getLanguage().
        this(null, 3);
    }

    public FirstSelectedLang(int id, String langCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(langCode, "langCode");
        this.id = id;
        this.langCode = langCode;
    }

    public FirstSelectedLang(String langCode, int mask) {
        // Only bit 2 of the mask matters. Mask 2 or 3 takes the locale's language; mask 0 or 1
        // keeps langCode, which then must be non-null.
        this(0, (mask & 2) != 0 ? Locale.getDefault().getLanguage() : langCode);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirstSelectedLang)) {
            return false;
        }
        FirstSelectedLang firstSelectedLang = (FirstSelectedLang) obj;
        if (this.id != firstSelectedLang.id) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.langCode, firstSelectedLang.langCode);
    }

    public final int hashCode() {
        // langCode is mutable and included in the hash, so reassigning it changes the hash.
        return this.langCode.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    public final String toString() {
        return "FirstSelectedLang(id=" + this.id + ", langCode=" + this.langCode + ")";
    }
}
