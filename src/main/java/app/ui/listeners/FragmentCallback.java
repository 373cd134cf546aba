package app.ui.listeners;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brinotix.utranslate.learning.content.level_of_english.LevelQuestionsFragment;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * What follows an ad or the overlay permission request. Type 0 expects a LevelQuestionsFragment
 * and shows its next question; any other type a MenuFragment, whose overlay setting follows the
 * result.
 */
public final class FragmentCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final int type;
    public final Object target;

    public FragmentCallback(int type, Object target) {
        super(1);
        this.type = type;
        this.target = target;
    }

    @Override
    public Unit invoke(Boolean result) {
        if (this.type == 0) {
            LevelQuestionsFragment fragment = (LevelQuestionsFragment) this.target;
            fragment.showQuestion(fragment.getCurrentQuestion() + 1);
        } else {
            MenuFragment fragment = (MenuFragment) this.target;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> fragment.updateSettingsOverlay(result, continuation));
        }
        return Unit.INSTANCE;
    }
}
