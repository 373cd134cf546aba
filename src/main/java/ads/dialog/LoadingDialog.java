package ads.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/** Shown while an interstitial that was asked for is still loading. */
public final class LoadingDialog extends Dialog {
    public Activity activity;

    public LoadingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setCancelable(false);
        setContentView(new ProgressBar(activity));
    }
}
