package app.ads.reward;

import functions.Func0;

import lang.VoidValue;

import runtime.ArityLambda;
import runtime.BoolRef;

/**
 * Sets the shared flag to true when called, so other code holding the same BoolRef sees the event.
 */
public final class SetFlagAction extends ArityLambda implements Func0 {
    public final BoolRef flag;

    public SetFlagAction(BoolRef boolRef) {
        super(0);
        this.flag = boolRef;
    }

    @Override
    public final Object call() {
        this.flag.value = true;
        return VoidValue.INSTANCE;
    }
}
