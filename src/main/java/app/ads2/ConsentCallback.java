/*
 * SupremoImp.showSplashAd builds this as the show callback for the splash interstitial. It passes
 * the boolean outcome to the caller's callback first, and only then resumes primaryJob and
 * secondaryJob, skipping either one if it is null.
 */
package app.ads2;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pausable.PausableJob;

// Forwards the splash result and resumes the jobs paused for the splash ad.
public final class ConsentCallback extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> callback;
    public final SupremoImp supremoImp;

    public ConsentCallback(Function1 splashCallback, SupremoImp supremoImp) {
        super(1);
        this.callback = splashCallback;
        this.supremoImp = supremoImp;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws if the argument is null or not a Boolean.
        boolean result = ((Boolean) obj).booleanValue();
        this.callback.invoke(Boolean.valueOf(result));
        PausableJob job = this.supremoImp.primaryJob;
        if (job != null) {
            job.resume();
        }
        PausableJob job2 = this.supremoImp.secondaryJob;
        if (job2 != null) {
            job2.resume();
        }
        return Unit.INSTANCE;
    }
}
