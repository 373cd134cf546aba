/*
 * Holds the state of a suspended translateText call in VoiceTranslatorFragment between resumes:
 * the fields keep its locals, and invokeSuspend feeds the resumed value back into that function.
 */
package app.menu;

import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment", f = "VoiceTranslatorFragment.kt", l = {515, 518, 520, 522}, m = "classicTranslate")
public final class ClassicTranslateContinuation extends ContinuationImpl {

    // savedFragment, sourceText and targetText keep values that translateText still needs after a
    // suspension point.
    public VoiceTranslatorFragment savedFragment;
    public String sourceText;
    public String targetText;
    public Object result;
    public int stateFlags;
    public final VoiceTranslatorFragment fragment;


    public ClassicTranslateContinuation(VoiceTranslatorFragment voiceTranslatorFragment, Continuation<? super ClassicTranslateContinuation> continuation) {

        super((Continuation) continuation);
        this.fragment = voiceTranslatorFragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Marks the continuation as resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        VoiceTranslatorFragment voiceTranslatorFragment = this.fragment;
        // Passing this continuation lets translateText see the high bit set above, clear it, and
        // carry on from its saved point instead of starting over, following Kotlin's coroutine
        // convention.
        return VoiceTranslatorFragment.translateText(voiceTranslatorFragment, null, this);
    }
}
