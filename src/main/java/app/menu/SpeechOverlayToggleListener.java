package app.menu;

import android.widget.CompoundButton;

import app.actions.SwitchCallback;
import app.activity.CompatActivity;
import app.overlay.OverlayManager;
import app.runtime.NullChecks;
import com.brinotix.utranslate.ui.MainActivity;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

public final class SpeechOverlayToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MenuFragment fragment;

    public SpeechOverlayToggleListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        MenuFragment fragment = this.fragment;
        NullChecks.requireParameter(fragment, "this$0");
        NullChecks.requireParameter(compoundButton, "compoundButton");

        // Only user taps count; setting the switch from code does not open the overlay.
        if (compoundButton.isPressed()) {
            try {
                // Only a MainActivity host carries overlays, so any other host makes this a no-op.
                if (fragment.requireHostActivity() instanceof MainActivity) {
                    OverlayManager speechHelper = ((MainActivity) fragment.requireHostActivity()).overlays;
                    // When overlays is unset this throws. The catch below prints it, and the
                    // toggle then does nothing.
                    if (speechHelper == null) {
                        NullChecks.throwUninitialized("overlays");
                        throw null;
                    }
                    speechHelper.showOverlay((CompatActivity) fragment.requireHostActivity(), new SwitchCallback(1, fragment));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
