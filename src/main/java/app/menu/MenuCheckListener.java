package app.menu;

import android.widget.CompoundButton;

import app.coroutines.Launcher;
import app.dispatch.DispatcherHolder;
import app.lifecycle.Scopes;
import app.runtime.NullChecks;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

public final class MenuCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MenuFragment fragment;

    public MenuCheckListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        MenuFragment fragment = this.fragment;
        NullChecks.requireParameter(fragment, "this$0");
        NullChecks.requireParameter(compoundButton, "compoundButton");
        // isPressed filters out setChecked calls made from code. Only a user tap launches the
        // coroutine, and it runs on the background dispatcher within the fragment's scope.
        if (compoundButton.isPressed()) {
            Launcher.launch(
                    Scopes.of(fragment),
                    DispatcherHolder.background,
                    null,
                    new MenuToggleCoroutine(fragment, null),
                    2
            );
        }
    }
}
