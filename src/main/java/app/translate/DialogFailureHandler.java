/*
 * Failure listener that dismisses the dialog and then calls the action with two empty strings. The
 * exception itself is dropped.
 */
package app.translate;

import app.dialog.SplashDialog;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function2;

public final class DialogFailureHandler implements OnFailureListener {
    public final SplashDialog dialog;
    public final Function2 action;

    public DialogFailureHandler(SplashDialog dialog, Function2 action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onFailure(Exception it) {
        this.dialog.dismiss();
        // The empty strings are the value the action receives when the task fails.
        this.action.invoke("", "");
    }
}
