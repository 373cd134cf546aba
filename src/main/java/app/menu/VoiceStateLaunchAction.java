/*
 * Hands the two Booleans it is called with, unchanged, to a new VoiceStateTask for the fragment,
 * then passes that task, with M9.b_2.j of the fragment and the value 3, to M1.m_2.j.
 */
package app.menu;

import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class VoiceStateLaunchAction extends Lambda implements Function2 {
    public final VoiceTranslatorFragment fragment;

    public VoiceStateLaunchAction(VoiceTranslatorFragment voiceTranslatorFragment) {
        super(2);
        this.fragment = voiceTranslatorFragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        boolean bl = (Boolean)object;
        boolean bl2 = (Boolean)object2;
        VoiceTranslatorFragment voiceTranslatorFragment = this.fragment;
        M1.m_2.j(M9.b_2.j(voiceTranslatorFragment), null, null, new VoiceStateTask(voiceTranslatorFragment, bl, bl2, null), 3);
        return Unit.INSTANCE;
    }



}
