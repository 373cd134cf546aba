package app.actions;

import android.view.View;

import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One lambda class for several callbacks, picked by id. Id 3 (the only one the app creates) shows
 * a finished translation in the VoiceTranslatorFragment held in target.
 */
public final class SwitchAction extends Lambda implements Function1 {
    public final int id;
    public final Object target;

    public SwitchAction(int id, Object target) {
        super(1);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        VoiceTranslatorFragment fragment = (VoiceTranslatorFragment) this.target;
        fragment.getBinding().progressBar.setVisibility(View.INVISIBLE);
        fragment.getBinding().translatedText.setText((String) obj);
        return Unit.INSTANCE;
    }
}
