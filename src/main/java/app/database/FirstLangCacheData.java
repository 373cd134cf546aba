/*
 * Holds a language code with an integer save date. The no-argument form gives an empty code and a
 * date of 0.
 */
package app.database;

public final class FirstLangCacheData {

    public final String langCode;
    public final int saveDate;

    public FirstLangCacheData(String langCode, int saveDate) {
        // Only langCode is checked, and a null value throws. saveDate accepts any int.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(langCode, "langCode");
        this.langCode = langCode;
        this.saveDate = saveDate;
    }

    public FirstLangCacheData() {
        this("", 0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirstLangCacheData)) {
            return false;
        }
        FirstLangCacheData firstLangCacheData = (FirstLangCacheData) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.langCode, firstLangCacheData.langCode) && this.saveDate == firstLangCacheData.saveDate;
    }

    public final int hashCode() {
        // Uses both fields that equals compares, so equal objects hash alike.
        return Integer.hashCode(this.saveDate) + (this.langCode.hashCode() * 31);
    }

    public final String toString() {
        return "FirstLangCacheData(langCode=" + this.langCode + ", saveDate=" + this.saveDate + ")";
    }
}
