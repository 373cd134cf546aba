/*
 * Rate-us dialog whose layout comes from the inflater the caller supplies; after the base setup,
 * each of its two buttons gets a click listener built around this dialog.
 */
package app.ratedialog;

import android.app.Activity;

import app.ui.listeners.BackClickListener;
import app.floating.ui.NavigationClickListener2;

import com.brinotix.utranslate.databinding.DialogRateUsBinding;

import kotlin.jvm.functions.Function1;

public final class RateUsDialog extends RateDialog<DialogRateUsBinding> {
   @Override
   public final void onBindingReady() {
      // Base cancel setup, open event and root listener run before the buttons are wired.
      super.onBindingReady();
      DialogRateUsBinding binding = getBinding();
      binding.negativeButton.setOnClickListener(new BackClickListener(this, 1));
      binding = getBinding();
      binding.positiveButton.setOnClickListener(new NavigationClickListener2(2, this));
   }

   public RateUsDialog(Function1 bindingInflater, Activity activity) {
      super(bindingInflater, activity);
   }
}
