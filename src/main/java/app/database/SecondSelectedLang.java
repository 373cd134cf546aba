/*
 * Row value with an id and a second language code. Its default constructor fills the code from the
 * device locale, and equals and hashCode use both fields.
 */
package app.database;

import java.util.Locale;

public final class SecondSelectedLang {
    public final int id;
    public final String langCode;

    public SecondSelectedLang() {
        // Mask 3 has bit 2 set, so the null is replaced by defaultLangCode(), giving id 0.
        this((String) null, 3);
    }

    public SecondSelectedLang(int id, String langCode) {
        this.id = id;
        this.langCode = langCode;
    }

    public SecondSelectedLang(String langCode, int mask) {
        // When the bit of value 2 in mask is set, the given code is ignored in favor of the
        // locale-based default. The id is 0 either way.
        this(0, (mask & 2) != 0 ? defaultLangCode() : langCode);
    }

    // Spanish when the device language is English, English otherwise.
    private static String defaultLangCode() {
        String language = Locale.getDefault().getLanguage();
        // Only the language part is compared, so any English locale, not just the US one, picks
        // "es".
        if (language.equals(Locale.US.getLanguage())) {
            return "es";
        } else {
            return Locale.US.getLanguage();
        }
    }

    @Override
    public final String toString() {
        return "SecondSelectedLang(id=" + this.id + ", langCode=" + this.langCode + ")";
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.id) * 31;
        // A null langCode adds 0. For id 1 and "es": 31 + 3246 = 3277.
        return result + (this.langCode == null ? 0 : this.langCode.hashCode());
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof SecondSelectedLang)) {
                return false;
            }

            SecondSelectedLang other = (SecondSelectedLang) o;
            if (this.id != other.id) {
                return false;
            }

            // areEqual also treats two null codes as equal and a null against a non-null code as
            // unequal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.langCode, other.langCode)) {
                return false;
            }
        }

        return true;
    }
}
