/*
 * Bottom-style rate dialog that takes its layout from the inflater the caller passes in and, once
 * the binding is ready, gives each of its two buttons a click listener built around this dialog.
 */
package app.ratedialog;

import android.app.Activity;

import app.ui.listeners.ToolbarClickListener;
import app.dorbeno.MultiClickListener;

import com.brinotix.utranslate.databinding.DialogRateBottomBinding;

import kotlin.jvm.functions.Function1;

public final class RateBottomDialog extends RateDialog<DialogRateBottomBinding> {
   @Override
   public final void onBindingReady() {
      // Runs the base setup first: cancel behaviour, the open event and the root click listener.
      super.onBindingReady();
      DialogRateBottomBinding binding = getBinding();
      binding.negativeButton.setOnClickListener(new ToolbarClickListener(this, 1));
      binding = getBinding();
      binding.positiveButton.setOnClickListener(new MultiClickListener(2, this));
   }

   public RateBottomDialog(Function1 bindingInflater, Activity activity) {
      super(bindingInflater, activity);
   }
}
