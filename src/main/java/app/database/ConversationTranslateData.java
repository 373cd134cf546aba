/*
 * Record for one saved conversation: its id, its name, a language pair, the save time, the list of
 * translated messages and a view type id. ConversationDaoImpl builds one from each row. Its insert
 * adapter writes the fields back to a row, turning the list into JSON.
 */
package app.database;

import common.ToStringHelper;
import ui.view.HashHelper;

import java.io.Serializable;
import java.util.ArrayList;

public final class ConversationTranslateData implements Serializable {

    public final String id;
    public final String name;
    public final String fromLang;
    public final String toLang;
    public final long timeSave;
    /**
     * Holds the caller's list itself, not a copy. Later changes to that list show through this
     * object and change its equals and hashCode.
     */
    public final ArrayList<TranslateData> translations;
    public final int viewTypeId;

    /**
     * All four strings and the list must be non-null, or the call throws. timeSave and viewTypeId
     * are not checked.
     */
    public ConversationTranslateData(String id, String name, String fromLang, String toLang, long timeSave, ArrayList<TranslateData> listTranslateData, int viewTypeId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fromLang, "fromLang");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toLang, "toLang");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listTranslateData, "listTranslateData");
        this.id = id;
        this.name = name;
        this.fromLang = fromLang;
        this.toLang = toLang;
        this.timeSave = timeSave;
        this.translations = listTranslateData;
        this.viewTypeId = viewTypeId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationTranslateData)) {
            return false;
        }
        ConversationTranslateData conversationTranslateData = (ConversationTranslateData) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, conversationTranslateData.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, conversationTranslateData.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fromLang, conversationTranslateData.fromLang)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.toLang, conversationTranslateData.toLang)) {
            return false;
        }
        if (this.timeSave != conversationTranslateData.timeSave) {
            return false;
        }
        // List equality compares element by element with TranslateData.equals, so the same
        // messages in a different order count as unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.translations, conversationTranslateData.translations)) {
            return false;
        }
        return this.viewTypeId == conversationTranslateData.viewTypeId;
    }

    public final int hashCode() {
        // Built from the same seven fields that equals compares, so equal objects get equal
        // hashes.
        return Integer.hashCode(this.viewTypeId) + ((this.translations.hashCode() + ToStringHelper.hashLong(HashHelper.hashNullable(this.toLang, HashHelper.hashNullable(this.fromLang, HashHelper.hashNullable(this.name, this.id.hashCode() * 31, 31), 31), 31), 31, this.timeSave)) * 31);
    }

    public final String toString() {
        // Leaves out fromLang, toLang and viewTypeId, so two unequal objects can print the same
        // text.
        return "ConversationTranslateData(id='" + this.id + "', name='" + this.name + "', timeSave=" + this.timeSave + ", listTranslateData=" + this.translations + ")";
    }
}
