/*
 * Long-press handler that flips a history row's MotionLayout. From progress 0 it runs the layout
 * to its end state; otherwise it runs it back to the start.
 */
package app.history;

import app.binding.HistoryItemBinding;
import android.view.View;
import androidx.constraintlayout.motion.widget.MotionLayout;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleMotionListener implements View.OnLongClickListener {
    public final HistoryViewHolder2 viewHolder;

    public ToggleMotionListener(HistoryViewHolder2 viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View it) {
        HistoryViewHolder2 holder = this.viewHolder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        HistoryItemBinding binding = holder.binding;
        float progress = binding.motionLayout.getProgress();
        MotionLayout motionLayout = binding.motionLayout;
        // For example, progress 0.4 in the middle of an animation takes the transitionToStart
        // branch.
        if (progress == 0.0F) {
            motionLayout.transitionToEnd();
        } else {
            motionLayout.transitionToStart();
        }

        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
