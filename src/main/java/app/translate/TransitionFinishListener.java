package app.translate;

import P2.F_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only b runs the callback. The other four methods just check their argument.
 */
public final class TransitionFinishListener implements F_2.e_2 {

    public final Function0<Unit> onEnd;

    public TransitionFinishListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public final void a(F_2 transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    @Override
    public final void b(F_2 transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
        // onEnd runs once for every call to b.
        this.onEnd.invoke();
    }

    @Override
    public final void c(F_2 transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    @Override
    public final void d(F_2 transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }

    @Override
    public final void e(F_2 transition) {
        Intrinsics.checkNotNullParameter(transition, "transition");
    }
}
