/*
 * Merges a piece of recognized speech into the owner dialog's text when the language check passes.
 * While replacingSegment is false, the newest text replaces the previous version of the current
 * segment. When replacingSegment is set, the old version is removed and the new text is added with
 * a closing period. The result is shown in the dialog's recognized-text view.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class TextAppendAction extends Lambda implements Function1 {

    public final VoiceInputDialog owner;
    public final String text;

    public TextAppendAction(VoiceInputDialog owner, String text) {
        super(1);
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final Object invoke(Object o) {
        boolean isCurrentLanguage = ((Boolean) o).booleanValue();
        // A false result, meaning another language was detected, leaves all the text unchanged.
        if (isCurrentLanguage) {
            VoiceInputDialog owner = this.owner;
            if (StringsKt.endsWith(owner.sourceText, ".", false)) {
                String str = owner.sourceText;
                Intrinsics.checkNotNullParameter(str, "<this>");
                int index = str.lastIndexOf(".");
                // Range check for the dot position; the text itself is left unchanged.
                if (index >= 0) {
                    int end = index + 1;
                    if (end < index) {
                        throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + index + ").");
                    }
                }
            }
            String text = this.text;
            if (owner.replacingSegment) {
                // Example: sourceText "Hi. How are", composingText "How are" and text "How are
                // you" give "Hi. How are you.", and composingText is cleared.
                owner.sourceText = replaceLast(owner.sourceText, owner.composingText, "") + text + ".";
                owner.replacingSegment = false;
                owner.composingText = "";
            } else {
                if (owner.composingText.length() > 0) {
                    // Example: sourceText "Hi. How", composingText "How" and text "How are" give
                    // "Hi. How are".
                    owner.sourceText = replaceLast(owner.sourceText, owner.composingText, text);
                } else {
                    owner.sourceText = owner.sourceText + text;
                }
                owner.composingText = text;
            }
            owner.getBinding().recognizedTextView.setText(owner.sourceText);
        }
        return Unit.INSTANCE;
    }

    /**
     * Replaces only the last occurrence of part; if part is absent, the source comes back
     * unchanged. An empty part matches at the end, so replaceLast("ab", "", "X") gives "abX".
     */
    private static String replaceLast(String source, String part, String replacement) {
        int index = source.lastIndexOf(part);
        if (index < 0) {
            return source;
        }
        return source.substring(0, index) + replacement + source.substring(index + part.length());
    }
}
