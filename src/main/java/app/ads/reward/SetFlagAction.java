package app.ads.reward;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * Sets the shared flag to true when called, so other code holding the same BooleanRef sees the event.
 */
public final class SetFlagAction extends Lambda implements Function0 {
    public final BooleanRef flag;

    public SetFlagAction(BooleanRef boolRef) {
        super(0);
        this.flag = boolRef;
    }

    @Override
    public final Object invoke() {
        this.flag.element = true;
        return Unit.INSTANCE;
    }
}
