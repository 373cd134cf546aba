/*
 * Reacts to status updates for a soft-input dialog. A SUCCESSFULLY status hands the dialog's text
 * to its listener and then closes the dialog. Any other status shows messageRes in a long toast,
 * and a null status is ignored.
 */
package app.dialog;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import repository.ResultStatus;

public final class ResultObserver implements Observer {

    public final SoftInputDialog dialog;

    public ResultObserver(SoftInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object o) {

        ResultStatus status = (ResultStatus) o;
        SoftInputDialog soft = this.dialog;

        Intrinsics.checkNotNullParameter(soft, "this$0");

        if (status != null) {
            if (status == ResultStatus.SUCCESSFULLY) {
                // Submitting before dismiss means the text is read while the dialog is still open.
                soft.getListener().onSubmit(soft.getText());
                soft.dismiss();
            } else {
                Toast.makeText(soft.getContext(), status.messageRes, Toast.LENGTH_LONG).show();
            }
        }
    }
}
