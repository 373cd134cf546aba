/*
 * Switch listener that, on a user press only, asks the host activity's speech helper to show its
 * overlay, passing a FragmentCallback tied to this fragment. Nothing happens when the host is not
 * MainActivity.
 */
package app.menu;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.FragmentCallback;
import kotlin.jvm.internal.Intrinsics;
import speech.SpeechHelper;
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
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(compoundButton, "compoundButton");

        if (compoundButton.isPressed()) {
            try {
                if (fragment.requireActivity() instanceof MainActivity) {
                    SpeechHelper speechHelper = ((MainActivity) fragment.requireActivity()).overlays;
                    // overlays is a late-initialised property, so reading it before assignment
                    // raises UninitializedPropertyAccessException. That exception, like the
                    // IllegalStateException from requireActivity on a detached fragment, is caught
                    // below and only printed.
                    if (speechHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("overlays");
                        throw null;
                    }
                    speechHelper.showOverlay((AppCompatActivity) fragment.requireActivity(), new FragmentCallback(1, fragment));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
