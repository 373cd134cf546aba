/*
 * Inflates the emoji-image rate layout into a DialogRateEmojiImageBinding, as a one-argument
 * Kotlin function object that a RateDialog can use as its binding inflater. invoke checks six
 * children in a fixed order, including a CardView, and fails on the first one that is absent.
 */
package app.ratedialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.databinding.DialogRateEmojiImageBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RateEmojiImageBindingInflater extends FunctionReferenceImpl implements Function1 {
   /**
    * Shared singleton; the metadata describes a reference to DialogRateEmojiImageBinding.inflate
    * taking a LayoutInflater, with arity 1.
    */
   public static final RateEmojiImageBindingInflater INSTANCE = new RateEmojiImageBindingInflater(1, DialogRateEmojiImageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/brinotix/utranslate/databinding/DialogRateEmojiImageBinding;", 0);

   @Override
   public final Object invoke(Object o) {
      LayoutInflater inflater = (LayoutInflater) o;
      // Inflated with no parent and not attached.
      View view = inflater.inflate(2131558467, null, false);
      // Ogni vista richiesta deve essere presente nel layout.
      int id = 2131361962;
      ImageView negativeButton = (ImageView) ViewBindings.findChildViewById(view, 2131361962);
      if (negativeButton != null) {
         id = 2131361966;
         ImageView positiveButton = (ImageView) ViewBindings.findChildViewById(view, 2131361966);
         if (positiveButton != null) {
            id = 2131361987;
            if ((CardView) ViewBindings.findChildViewById(view, 2131361987) != null) {
               id = 2131362235;
               if ((ImageView) ViewBindings.findChildViewById(view, 2131362235) != null) {
                  id = 2131362654;
                  if ((TextView) ViewBindings.findChildViewById(view, 2131362654) != null) {
                     id = 2131362655;
                     if ((TextView) ViewBindings.findChildViewById(view, 2131362655) != null) {
                        // All six children must exist, yet the binding holds only the FrameLayout
                        // root and the two buttons.
                        return new DialogRateEmojiImageBinding((FrameLayout) view, negativeButton, positiveButton);
                     }
                  }
               }
            }
         }
      }
      // For example, if the CardView lookup returns null, id is 2131361987 and that resource name
      // is reported.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public RateEmojiImageBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
