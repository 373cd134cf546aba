/*
 * MotionLayout listener that deletes a history entry once a transition on its row completes. Only
 * completion is handled: it launches a TransitionCompletedCoroutine on the holder's IO scope,
 * which calls the delete callback and then removes this listener from the layout. The started,
 * change and trigger callbacks do nothing.
 */
package app.history;

import app.database.HistoryDb;
import androidx.constraintlayout.motion.widget.MotionLayout;
import kotlinx.coroutines.BuildersKt;

public final class HistoryTransitionListener implements MotionLayout.TransitionListener {
    public final HistoryViewHolder2 viewHolder;
    public final HistoryViewHolder.PhraseCallbacks callback;
    public final HistoryDb item;

    public HistoryTransitionListener(HistoryViewHolder2 viewHolder, HistoryViewHolder.PhraseCallbacks callback, HistoryDb item) {
        this.viewHolder = viewHolder;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        HistoryViewHolder2 holder = this.viewHolder;
        // Each completion starts its own coroutine, built from a fresh
        // TransitionCompletedCoroutine that holds the callback, the item and the holder.
        BuildersKt.launch(holder.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TransitionCompletedCoroutine(this.callback, this.item, holder, null));
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }
}
