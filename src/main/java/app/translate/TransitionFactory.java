/*
 * Builds a MaterialElevationScale, passing forward to its constructor, and attaches a listener
 * that runs onEnd when the transition ends.
 */
package app.translate;

import com.google.android.material.transition.MaterialElevationScale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransitionFactory {
    public static final MaterialElevationScale create(boolean forward, Function0<Unit> onEnd) {
        MaterialElevationScale transition = new MaterialElevationScale(forward);
        // onEnd runs from the listener's onTransitionEnd callback on this transition.
        transition.addListener(new TransitionFinishListener(onEnd));
        return transition;
    }
}
