/*
 * A coroutine body of arity two that copies the EXTRA_PHRASE_ID integer from the activity's launch
 * intent into its dorbeNoId field and finishes without suspending. invoke builds a fresh instance
 * for the given continuation through create and runs it at once, so one template object can be
 * started more than once.
 */
package app.dorbeno;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.brinotix.utranslate.learning.PhrasesActivity;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.brinotix.utranslate.learning.PhrasesActivity$parseExtras$1", f = "PhrasesActivity.kt", l = {}, m = "invokeSuspend")
public final class ParseExtrasCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhrasesActivity activity;

    public ParseExtrasCoroutine(PhrasesActivity phrasesActivity, Continuation<? super ParseExtrasCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = phrasesActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ParseExtrasCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ParseExtrasCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so the intent is read only
        // on a normal start.
        ResultKt.throwOnFailure(obj);
        // A missing EXTRA_PHRASE_ID yields 0, so dorbeNoId is 0 whenever the intent lacks the
        // extra.
        this.activity.dorbeNoId = this.activity.getIntent().getIntExtra("EXTRA_PHRASE_ID", 0);
        return Unit.INSTANCE;
    }
}
