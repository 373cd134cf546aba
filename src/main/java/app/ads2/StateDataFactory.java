/*
 * Zero-argument factory whose shared INSTANCE creates a new AdListenerRegistry the first time
 * ServiceLocator reads stateLazy, which backs getState.
 */
package app.ads2;

import ads.mediation.AdListenerRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateDataFactory extends Lambda implements Function0 {
    public static final StateDataFactory INSTANCE = new StateDataFactory(0);

    public StateDataFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new AdListenerRegistry();
    }
}
