package app.ads2;

import cc.k0_2;
import cc.q0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Marks the manager initialized and calls c(null) on the consent loader and the form, skipping
 * either one that is null. onDone runs afterwards, even when neither exists.
 */
public final class ResetAction extends Lambda implements Function0 {
    public final Function0<Unit> onDone;
    public final ConsentManager consentManager;

    public ResetAction(ConsentManager consentManager, Function0<Unit> onDone) {
        super(0);
        this.consentManager = consentManager;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        ConsentManager consentManager = this.consentManager;
        consentManager.initialized = true;
        q0_2 loader = consentManager.consentLoader;
        if (loader != null) {
            loader.c(null);
        }
        k0_2 form = consentManager.consentForm;
        if (form != null) {
            form.c(null);
        }
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
