package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/** Shown while the rewarded ad that was asked for is still loading; cancelling it tells listener. */
public final class RewardDialog extends Dialog {
    public Runnable listener;

    public RewardDialog(Activity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
        setOnCancelListener(dialog -> {
            Runnable l = listener;
            if (l != null) {
                l.run();
            }
        });
    }
}
