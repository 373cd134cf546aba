/*
 * Reacts only to finished transitions of the fragment's motion layout, choosing where to send it
 * next from the state just reached; the started, change and trigger callbacks are left empty.
 */
package app.menu;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.brinotix.utranslate.ui.fragments.ChooseLanguageFragment;

import app.binding.ChooseLanguageBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Motion listener for the language screen. On completing state 2131362118 it runs the motion
 * layout back to its start; on any other state, to its end.
 */
public final class ChooseLanguageMotionListener implements MotionLayout.TransitionListener {
    public final ChooseLanguageFragment fragment;

    public ChooseLanguageMotionListener(ChooseLanguageFragment chooseLanguageFragment) {
        this.fragment = chooseLanguageFragment;
    }

    @Override
    public final void onTransitionStarted(MotionLayout layout, int startId, int endId) {
    }

    @Override
    public final void onTransitionChange(MotionLayout layout, int startId, int endId, float progress) {
    }

    @Override
    public final void onTransitionTrigger(MotionLayout layout, int triggerId, boolean positive, float progress) {
    }

    @Override
    public final void onTransitionCompleted(MotionLayout layout, int n) {
        ChooseLanguageFragment chooseLanguageFragment = this.fragment;
        // The binding is read at callback time, not at construction, so the listener works with
        // whatever view the fragment has bound at that moment.
        if (n == 2131362118) {
            ChooseLanguageBinding chooseLanguageBinding2 = chooseLanguageFragment.binding;
            // A null binding means the view is not set up yet; the Kotlin helper always throws, so
            // the throw null below is never reached.
            if (chooseLanguageBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MotionLayout motionLayout = chooseLanguageBinding2.motionLayout;
            motionLayout.transitionToStart();
        } else {
            ChooseLanguageBinding chooseLanguageBinding = chooseLanguageFragment.binding;
            if (chooseLanguageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Same lookup as in the other branch; only the end the transition heads for differs.
            MotionLayout motionLayout = chooseLanguageBinding.motionLayout;
            motionLayout.transitionToEnd();
        }
    }
}
