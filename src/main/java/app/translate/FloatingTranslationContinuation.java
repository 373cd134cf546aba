/*
 * Holds the suspend state for a call to launchTranslationIfAllowed. When resumed, invokeSuspend
 * records the result, sets the sign bit of label, and calls the method again with this object as
 * its continuation.
 */
package app.translate;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.brinotix.utranslate.utils.FloatingTranslationUsage", f = "option_usage.kt", l = 29, m = "startFloatingTranslationService")
public final class FloatingTranslationContinuation extends ContinuationImpl {
    public Activity activity;
    public Object result;
    public int label;
    public final FloatingWindowLauncher launcher;

    public FloatingTranslationContinuation(FloatingWindowLauncher launcher, Continuation<? super FloatingTranslationContinuation> continuation) {
        super((Continuation) continuation);
        this.launcher = launcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as a resumed continuation, telling
        // launchTranslationIfAllowed to reuse it rather than start a new call.
        this.label |= Integer.MIN_VALUE;
        return launcher.launchTranslationIfAllowed(null, this);
    }
}
