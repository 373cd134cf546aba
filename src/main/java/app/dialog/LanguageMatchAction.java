/*
 * Compares a detected language code with the owner dialog's detectedLanguage and passes the
 * Boolean result to the text-append callback. With an owner value of "en", input "en" gives true
 * and "fr" gives false; two nulls compare as equal.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguageMatchAction extends Lambda implements Function1 {

    public final Function1<Boolean, Unit> callback;
    public final VoiceInputDialog owner;

    public LanguageMatchAction(TextAppendAction callback, VoiceInputDialog owner) {
        super(1);
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        String detectedLanguageString = (String) o;
        VoiceInputDialog owner = this.owner;
        Boolean languagesMatch = Intrinsics.areEqual(owner.detectedLanguage, detectedLanguageString);
        callback.invoke(languagesMatch);
        return Unit.INSTANCE;
    }
}
