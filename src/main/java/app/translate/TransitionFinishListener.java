/*
 * Transition listener that acts only when a transition ends, calling onEnd each time. Every
 * callback throws NullPointerException for a null transition. Start, cancel, pause and resume do
 * nothing beyond that check.
 */
package app.translate;

import androidx.transition.Transition;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TransitionFinishListener implements Transition.TransitionListener {

    public final Function0<Unit> onEnd;

    public TransitionFinishListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
        // onEnd runs once for every end of the transition.
        this.onEnd.invoke();
    }

    /**
     * onEnd is not called from here, so a cancel alone does not trigger it.
     */
    @Override
    public final void onTransitionCancel(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }
}
