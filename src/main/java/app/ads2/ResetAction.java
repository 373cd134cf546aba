/*
 * Marks the ConsentManager as initialized, cancels its consent loader and form jobs when they
 * exist, then calls onDone.
 */
package app.ads2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
        // Set before the cancels, so it is already true when onDone runs.
        consentManager.initialized = true;
        Job loader = consentManager.consentLoader;
        if (loader != null) {
            loader.cancel(null);
        }
        Job form = consentManager.consentForm;
        if (form != null) {
            form.cancel(null);
        }
        // Job.cancel only requests cancellation, so the jobs may still be finishing when onDone
        // runs.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
