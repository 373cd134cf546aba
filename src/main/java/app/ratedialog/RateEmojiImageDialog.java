/*
 * Emoji-image rate dialog that takes its layout from the inflater the caller supplies and, after
 * the base setup, gives each of its two buttons a click listener built around this dialog.
 */
package app.ratedialog;

import android.app.Activity;

import app.ui.listeners.AnswerClickListener;
import app.ui.listeners.ShareDialogClickListener;

import com.brinotix.utranslate.databinding.DialogRateEmojiImageBinding;

import kotlin.jvm.functions.Function1;

public final class RateEmojiImageDialog extends RateDialog<DialogRateEmojiImageBinding> {
   @Override
   public final void onBindingReady() {
      // Base setup runs first: cancel settings, the open event and the root click listener.
      super.onBindingReady();
      DialogRateEmojiImageBinding binding = getBinding();
      binding.negativeButton.setOnClickListener(new ShareDialogClickListener(this, 1));
      binding = getBinding();
      binding.positiveButton.setOnClickListener(new AnswerClickListener(this, 1));
   }

   public RateEmojiImageDialog(Function1 bindingInflater, Activity activity) {
      super(bindingInflater, activity);
   }
}
