/*
 * Record for one translated message: an id, the source text, its translation, a left-side flag and
 * a language code. It is Serializable and also implements the conversation fragment's
 * TranslateData interface. Lists of it are stored as JSON inside ConversationTranslateData rows.
 */
package app.database;

import common.ToStringHelper;
import ui.view.HashHelper;
import util.PrimitiveHashHelper;

import java.io.Serializable;

public final class TranslateData implements Serializable, com.brinotix.utranslate.ui.fragments.conversation.TranslateData {

    /**
     * Gson writes these fields under their own names into the JSON column, so renaming one changes
     * the keys stored in new rows.
     */
    public final int id;
    public final String text;
    public final String translateText;
    public final boolean isLeftData;
    public final String langCode;

    /**
     * text, translateText and langCode must be non-null, or the call throws. id and the flag are
     * not checked.
     */
    public TranslateData(int id, String text, String translateText, boolean isLeftData, String langCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateText, "translateText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(langCode, "langCode");
        this.id = id;
        this.text = text;
        this.translateText = translateText;
        this.isLeftData = isLeftData;
        this.langCode = langCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This checks for this class, not for the interface that shares its simple name. An object
        // of another class that implements only that interface is never equal.
        if (!(obj instanceof TranslateData)) {
            return false;
        }
        TranslateData translateData = (TranslateData) obj;
        if (this.id != translateData.id) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, translateData.text)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.translateText, translateData.translateText)) {
            return false;
        }
        if (this.isLeftData != translateData.isLeftData) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.langCode, translateData.langCode);
    }

    public final int hashCode() {
        // Runs id, text and translateText through hashNullable, folds in isLeftData with
        // PrimitiveHashHelper.combine, then adds langCode's hash. These are the same five fields
        // that equals compares.
        return this.langCode.hashCode() + PrimitiveHashHelper.combine(HashHelper.hashNullable(this.translateText, HashHelper.hashNullable(this.text, Integer.hashCode(this.id) * 31, 31), 31), 31, this.isLeftData);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TranslateData(id=");
        sb.append(this.id);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", translateText=");
        sb.append(this.translateText);
        sb.append(", isLeftData=");
        sb.append(this.isLeftData);
        sb.append(", langCode=");
        // The language code and the closing parenthesis go through ToStringHelper.appendLast, and
        // its result is returned.
        return ToStringHelper.appendLast(sb, this.langCode, ")");
    }
}
