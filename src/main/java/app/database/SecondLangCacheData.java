/*
 * Value holder pairing a language code with an int save date. equals and hashCode use both fields.
 */
package app.database;

public final class SecondLangCacheData {
    public final String langCode;
    public final int saveDate;

    public SecondLangCacheData(String langCode, int saveDate) {
        this.langCode = langCode;
        this.saveDate = saveDate;
    }

    public SecondLangCacheData() {
        this("", 0);
    }

    @Override
    public final String toString() {
        return "SecondLangCacheData(langCode=" + this.langCode + ", saveDate=" + this.saveDate + ")";
    }

    @Override
    public final int hashCode() {
        // langCode.hashCode() is called directly, so a null code throws here, whereas equals
        // accepts null codes through areEqual.
        int result = this.langCode.hashCode() * 31;
        return result + Integer.hashCode(this.saveDate);
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance skips every check and falls through to true.
        if (this != o) {
            if (!(o instanceof SecondLangCacheData)) {
                return false;
            }

            SecondLangCacheData other = (SecondLangCacheData) o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.langCode, other.langCode)) {
                return false;
            }

            if (this.saveDate != other.saveDate) {
                return false;
            }
        }

        return true;
    }
}
