package app.actions;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;

import app.menu.UpdateHistoryContinuationKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One lambda class for several callbacks, picked by id. Id 3 (the only one the app creates) shows
 * a finished translation in the VoiceTranslatorFragment held in target and saves a non-empty one to
 * history.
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
        String result = (String) obj;
        fragment.getBinding().translatedText.setText(result);
        if (!result.isEmpty()) {
            String input = fragment.getBinding().inputText.getText().toString();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> UpdateHistoryContinuationKt.updateHistory(fragment, input, result, continuation));
        }
        return Unit.INSTANCE;
    }
}
