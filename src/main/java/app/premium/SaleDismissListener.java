package app.premium;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class SaleDismissListener implements DialogInterface.OnDismissListener {
  public final DialogSale dialog;

  /**
   * Releases the sale dialog's billing manager, then forwards the dismiss to the callback given
   * to DialogSale.
   */
  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    DialogSale dialog = this.dialog;
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    new DialogDismissListener(dialog).onDismiss(dialogInterface);
    dialog.onDismissCallback.invoke();
  }

  public SaleDismissListener(DialogSale dialog) {
    this.dialog = dialog;
  }
}
