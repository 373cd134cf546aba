/*
 * Releases the dialog's billing manager on dismiss and clears the field, so a second dismiss finds
 * null and skips release; SaleDismissListener reuses this before its own callback.
 */
package app.premium;

import android.content.DialogInterface;

import billing.BillingManager;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
  public final BasePremDialog dialog;

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    BasePremDialog dialog = this.dialog;
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    BillingManager billingManager = dialog.billingManager;
    if (billingManager != null) {
      billingManager.release();
    }
    dialog.billingManager = null;
  }

  public DialogDismissListener(BasePremDialog dialog) {
    this.dialog = dialog;
  }
}
