/*
 * Switch listener on the menu that reacts only when the user presses the switch; changes set from
 * code while the button is not pressed are ignored. Each press launches a MenuToggleCoroutine in
 * the fragment's lifecycle scope on the IO dispatcher. The work stays off the main thread and is
 * cancelled when that lifecycle is destroyed. The checked value is not passed on.
 */
package app.menu;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

public final class MenuCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MenuFragment fragment;

    public MenuCheckListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        MenuFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(compoundButton, "compoundButton");
        if (compoundButton.isPressed()) {
            BuildersKt.launch(
                    LifecycleOwnerKt.getLifecycleScope(fragment),
                    Dispatchers.getIO(),
                    CoroutineStart.DEFAULT,
                    (scope, cont) -> new MenuToggleCoroutine(fragment).invoke(cont)
            );
        }
    }
}
