package app.menu;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

public final class MenuMotionListener implements MotionLayout.h_2 {
    public final MenuFragment fragment;

    public MenuMotionListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void a(int currentId) {
        // Once the end state is fully reached, the transition is set to end to end and progress
        // returns to 0, so the next swipe starts over.
        if (currentId == R.id.end && this.fragment.getBinding().motionLayout.getProgress() == 1.0f) {
            this.fragment.getBinding().motionLayout.D(R.id.end, R.id.end);
            this.fragment.getBinding().motionLayout.setProgress(0.0f);
        }
    }
}
