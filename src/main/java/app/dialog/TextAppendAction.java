package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.format.IndexRangeMessage;
import app.strings.StringConcat;
import app.text.TextConcat;

/**
 * Adds a recognized text to the owner's sourceText, but only when the argument is true. For false
 * it does nothing.
 */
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
        if (isCurrentLanguage) {
            VoiceInputDialog owner = this.owner;
            if (ac.i_2.w(owner.sourceText, ".", false)) {
                String str = owner.sourceText;
                Intrinsics.checkNotNullParameter(str, "<this>");
                int index = ac.l_2.E(str, ".", 0, false, 2);
                // Range check for the dot position; the text itself is left unchanged.
                if (index >= 0) {
                    int end = index + 1;
                    if (end < index) {
                        throw new IndexOutOfBoundsException(IndexRangeMessage.build(end, index, "End index (",
                                ") is less than start index (", ")."));
                    }
                }
            }
            String text = this.text;
            // In replacement mode the segment is closed with a period. composingText is then
            // reset, so the next result starts a new segment.
            if (owner.replacingSegment) {
                owner.sourceText = StringConcat.concat3(ac.i_2.u(owner.sourceText, owner.composingText, ""), text, ".");
                owner.replacingSegment = false;
                owner.composingText = "";
            } else {
                // With no composing text, the new text is simply concatenated. Otherwise it goes
                // through u together with the previous composing text.
                if (owner.composingText.length() > 0) {
                    owner.sourceText = ac.i_2.u(owner.sourceText, owner.composingText, text);
                } else {
                    owner.sourceText = TextConcat.concat(owner.sourceText, text);
                }
                owner.composingText = text;
            }
            // The view is refreshed after every accepted result, in either mode.
            owner.getBinding().d.setText(owner.sourceText);
        }
        return Unit.INSTANCE;
    }
}
