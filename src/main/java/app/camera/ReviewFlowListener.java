package app.camera;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Ends the in-app review request of RateDialog (kind 3, the only one): a granted request launches
 * the review flow over the activity; a failed one ends with nothing shown.
 */
public final class ReviewFlowListener implements OnCompleteListener {
    public final ReviewManager reviewManager;
    public final Context activity;

    public ReviewFlowListener(ReviewManager reviewManager, int kind, Context activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            reviewManager.launchReviewFlow((Activity) activity, (ReviewInfo) task.getResult());
        }
    }
}
