/*
 * Emoji-style rate dialog whose header, description and button images come from a RateDialogModel
 * rather than from the layout. The nested inflater is fixed as the layout source and builds a
 * binding that keeps all four child views. onBindingReady first runs the base setup, then fills
 * each view from the model's resource IDs, and last attaches a click listener to each button.
 */
package app.ratedialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ui.listeners.ActionsClickListener;
import app.floating.ui.SecondaryActionClickListener;

import com.brinotix.utranslate.databinding.DialogRateEmojiBinding;
import com.brinotix.utranslate.models.RateDialogModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RateEmojiDialog extends RateDialog<DialogRateEmojiBinding> {
   /**
    * Provides string resource IDs for the two texts and drawable resource IDs for the two buttons;
    * this class reads it only in onBindingReady.
    */
   public final RateDialogModel rateModel;

   public RateEmojiDialog(RateDialogModel rateModel, Activity activity) {
      super(RateEmojiBindingInflater.INSTANCE, activity);
      this.rateModel = rateModel;
   }

   @Override
   public final void onBindingReady() {
      super.onBindingReady();
      DialogRateEmojiBinding binding = getBinding();
      // getTextHeader gives a resource ID, so it is turned into text through the dialog's context
      // before being shown.
      binding.headerText.setText(getContext().getString(rateModel.getTextHeader()));
      binding = getBinding();
      binding.descriptionText.setText(getContext().getString(rateModel.getTextDescription()));
      binding = getBinding();
      // The model's drawable IDs are set directly, with no lookup through the context.
      binding.positiveButton.setImageResource(rateModel.getImagePositive());
      binding = getBinding();
      binding.negativeButton.setImageResource(rateModel.getImageNegative());
      binding = getBinding();
      // Each listener gets this dialog and a numeric argument.
      binding.negativeButton.setOnClickListener(new SecondaryActionClickListener(4, this));
      binding = getBinding();
      binding.positiveButton.setOnClickListener(new ActionsClickListener(this, 2));
   }

   public static final class RateEmojiBindingInflater extends FunctionReferenceImpl implements Function1 {
      /**
       * Singleton that refers to DialogRateEmojiBinding.inflate taking a LayoutInflater.
       */
      public static final RateEmojiBindingInflater INSTANCE = new RateEmojiBindingInflater(1, DialogRateEmojiBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/brinotix/utranslate/databinding/DialogRateEmojiBinding;", 0);

      @Override
      public final Object invoke(Object o) {
         LayoutInflater inflater = (LayoutInflater) o;
         // Inflated detached, with no parent.
         View view = inflater.inflate(2131558466, null, false);
         // Ogni vista richiesta deve essere presente nel layout.
         int id = 2131361962;
         // id tracks the ID about to be checked, so a failure names the first child that is
         // absent.
         ImageView negativeButton = (ImageView) ViewBindings.findChildViewById(view, 2131361962);
         if (negativeButton != null) {
            id = 2131361966;
            ImageView positiveButton = (ImageView) ViewBindings.findChildViewById(view, 2131361966);
            if (positiveButton != null) {
               id = 2131362654;
               TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, 2131362654);
               if (descriptionText != null) {
                  id = 2131362655;
                  TextView headerText = (TextView) ViewBindings.findChildViewById(view, 2131362655);
                  if (headerText != null) {
                     // All four looked-up children are kept, since onBindingReady sets text and
                     // images on them; the root must be a FrameLayout for this cast.
                     return new DialogRateEmojiBinding((FrameLayout) view, negativeButton, positiveButton, descriptionText, headerText);
                  }
               }
            }
         }
         // For example, if both buttons exist but the description does not, id is 2131362654 and
         // its resource name goes into the message.
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      public RateEmojiBindingInflater(int arity, Class owner, String name, String signature, int flags) {
         super(arity, owner, name, signature, flags);
      }
   }
}
