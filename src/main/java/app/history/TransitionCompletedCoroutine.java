/*
 * Coroutine body run when a row's delete transition finishes. It calls the callback's
 * onPhraseDelete for the entry, then detaches the listener from the row's MotionLayout so later
 * transitions on a recycled row no longer trigger a delete. invoke builds a fresh instance through
 * create and runs it with Unit as the result.
 */
package app.history;

import app.database.HistoryDb;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.brinotix.utranslate.adapters.HistoryViewHolder$onBindHistoryText$4$1$onTransitionCompleted$1", f = "HistoryViewHolder.kt", l = {}, m = "invokeSuspend")
public final class TransitionCompletedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryViewHolder.PhraseCallbacks callback;
    public final HistoryDb item;
    public final HistoryViewHolder2 viewHolder;

    public TransitionCompletedCoroutine(HistoryViewHolder.PhraseCallbacks callback, HistoryDb item, HistoryViewHolder2 viewHolder, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create copies the captured callback, item and holder into a new instance bound to the
        // given continuation, so each launch runs its own copy.
        return ((TransitionCompletedCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new TransitionCompletedCoroutine(this.callback, this.item, this.viewHolder, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body has no suspension points and runs straight through. throwOnFailure rethrows a
        // failed result before anything is deleted.
        ResultKt.throwOnFailure(result);
        this.callback.onPhraseDelete(this.item);
        this.viewHolder.binding.motionLayout.setTransitionListener(null);
        return Unit.INSTANCE;
    }
}
