package app.ui.listeners;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.brinotix.utranslate.R;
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
 * and shows its next question; any other type a MenuFragment. For type 1, the drawer's overlay
 * switch, the overlay setting follows the switch once the permission is held, and a refused
 * permission turns the switch back off; for type 2, the push icon, the setting follows the result.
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
            SwitchCompat toggle = fragment.getBinding().navigationView.getHeaderView(0).findViewById(R.id.show_text);
            if (this.type == 1 && !result) {
                toggle.setChecked(false);
                return Unit.INSTANCE;
            }
            Boolean shouldShow = this.type == 1 ? toggle.isChecked() : result;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> fragment.updateSettingsOverlay(shouldShow, continuation));
        }
        return Unit.INSTANCE;
    }
}
