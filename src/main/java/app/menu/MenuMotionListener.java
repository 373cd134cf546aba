/*
 * Resets the menu's MotionLayout after a transition finishes at R.id.end. It switches to an
 * end-to-end transition and sets progress back to 0.
 */
package app.menu;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.TransitionAdapter;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

public final class MenuMotionListener extends TransitionAdapter {
    public final MenuFragment fragment;

    public MenuMotionListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        // Both checks must hold. Reaching R.id.end with progress other than exactly 1.0 leaves the
        // layout untouched.
        if (currentId == R.id.end && this.fragment.getBinding().motionLayout.getProgress() == 1.0f) {
            this.fragment.getBinding().motionLayout.setTransition(R.id.end, R.id.end);
            this.fragment.getBinding().motionLayout.setProgress(0.0f);
        }
    }
}
