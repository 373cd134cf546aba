/*
 * Value holder for one phrase, made of an id, a text and a translation. equals, hashCode and
 * toString are all built from these three fields.
 */
package app.dorbeno;

import com.brinotix.utranslate.models.PhraseItem;

public final class PhraseItemData implements PhraseItem {
    public final int phraseId;
    public final String text;
    public final String translation;

    public PhraseItemData(String text, int id, String translate) {
        // Only text is checked for null. The translation is stored as given, and equals compares
        // it null-safely through areEqual.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        this.phraseId = id;
        this.text = text;
        this.translation = translate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhraseItemData)) {
            return false;
        }
        PhraseItemData phraseItemData = (PhraseItemData) obj;
        if (this.phraseId != phraseItemData.phraseId) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, phraseItemData.text)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.translation, phraseItemData.translation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.phraseId;
        int idHash = Integer.hashCode(i);
        // The fields combine as (id hash × 31 + text hash) × 31 + translation hash, with int
        // overflow wrapping. For example, id 1 with text hash 5 and translation hash 7 gives (1×31
        // + 5)×31 + 7 = 1123.
        int textHash = (this.text.hashCode() + idHash * 31) * 31;
        return this.translation.hashCode() + textHash;
    }

    @Override
    public final String toString() {
        int id = this.phraseId;
        String text = this.text;
        String translate = this.translation;
        // The printed label is PhItem rather than the class name, and the last field prints as
        // translate.
        StringBuilder sb = new StringBuilder("PhItem(id=");
        sb.append(id);
        sb.append(", text=");
        sb.append(text);
        sb.append(", translate=");
        sb.append(translate);
        sb.append(")");
        return sb.toString();
    }
}
