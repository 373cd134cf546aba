package app.translate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransitionFactory {
    public static final s8.d_2 create(boolean forward, Function0<Unit> onEnd) {
        s8.d_2 transition = new s8.d_2(forward);
        // onEnd runs from the listener's b callback on this transition.
        transition.a(new TransitionFinishListener(onEnd));
        return transition;
    }
}
