/*
 * Record of one history entry: an int id, the source text and its language code, the translation
 * and its language code, a save date and a view type id. equals, hashCode and toString each use
 * all seven fields.
 */
package app.database;

import common.ToStringHelper;
import ui.view.HashHelper;

import java.util.Date;

public final class HistoryDb {


    /**
     * Not checked, so any int is accepted.
     */
    public final int id;
    public final String textLangCode;
    public final String text;
    public final String translateLangCode;
    public final String translate;
    /**
     * The constructor does not null-check this field, unlike the four strings.
     */
    public final Date saveData;
    public final int viewTypeId;

    public HistoryDb(int id, String textLangCode, String text, String translateLangCode, String translate, Date saveData, int viewTypeId) {
        // Each of the four strings must be non-null, or the call throws before any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textLangCode, "textLangCode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateLangCode, "translateLangCode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translate, "translate");
        this.id = id;
        this.textLangCode = textLangCode;
        this.text = text;
        this.translateLangCode = translateLangCode;
        this.translate = translate;
        this.saveData = saveData;
        this.viewTypeId = viewTypeId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryDb)) {
            return false;
        }
        HistoryDb historyDb = (HistoryDb) obj;
        if (this.id != historyDb.id) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.textLangCode, historyDb.textLangCode)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, historyDb.text)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.translateLangCode, historyDb.translateLangCode)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.translate, historyDb.translate)) {
            return false;
        }
        // Dates are compared with areEqual, so two null dates count as equal. viewTypeId is
        // compared only when the dates match.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.saveData, historyDb.saveData)) {
            return this.viewTypeId == historyDb.viewTypeId;
        }
        return false;
    }

    public final int hashCode() {
        // Chains id, textLangCode, text, translateLangCode and translate through
        // HashHelper.hashNullable. It then adds saveData's hash, multiplies by 31 and adds
        // viewTypeId.
        return Integer.hashCode(this.viewTypeId) + ((this.saveData.hashCode() + HashHelper.hashNullable(this.translate, HashHelper.hashNullable(this.translateLangCode, HashHelper.hashNullable(this.text, HashHelper.hashNullable(this.textLangCode, Integer.hashCode(this.id) * 31, 31), 31), 31), 31)) * 31);
    }

    public final String toString() {
        // The prefix spells HistoryDB with a capital B, so any text matching on the output must
        // use that spelling.
        StringBuilder sb = new StringBuilder("HistoryDB(id=");
        sb.append(this.id);
        sb.append(", textLangCode=");
        sb.append(this.textLangCode);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", translateLangCode=");
        sb.append(this.translateLangCode);
        sb.append(", translate=");
        sb.append(this.translate);
        sb.append(", saveData=");
        sb.append(this.saveData);
        sb.append(", viewTypeId=");
        // The last field and the closing text go through ToStringHelper.appendLast, and its result
        // is what gets returned.
        return ToStringHelper.appendLast(sb, this.viewTypeId, ")");
    }
}
