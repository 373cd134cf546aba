/*
 * Inflates the bottom-style rate layout into a DialogRateBottomBinding, wrapped as a one-argument
 * Kotlin function object so it can serve as the binding inflater a RateDialog takes. invoke looks
 * up the required children in a fixed order and stops at the first one that is absent.
 */
package app.ratedialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.databinding.DialogRateBottomBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RateBottomBindingInflater extends FunctionReferenceImpl implements Function1 {
   /**
    * Shared singleton; the arguments record a reference to DialogRateBottomBinding.inflate taking
    * a LayoutInflater, with arity 1 to match Function1.
    */
   public static final RateBottomBindingInflater INSTANCE = new RateBottomBindingInflater(1, DialogRateBottomBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/brinotix/utranslate/databinding/DialogRateBottomBinding;", 0);

   @Override
   public final Object invoke(Object o) {
      LayoutInflater inflater = (LayoutInflater) o;
      // No parent and no attaching, so the root comes back detached.
      View view = inflater.inflate(2131558465, null, false);
      // Ogni vista richiesta deve essere presente nel layout.
      int id = 2131361962;
      ImageView negativeButton = (ImageView) ViewBindings.findChildViewById(view, 2131361962);
      if (negativeButton != null) {
         id = 2131361966;
         ImageView positiveButton = (ImageView) ViewBindings.findChildViewById(view, 2131361966);
         if (positiveButton != null) {
            id = 2131362047;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362047) != null) {
               id = 2131362235;
               if ((ImageView) ViewBindings.findChildViewById(view, 2131362235) != null) {
                  id = 2131362654;
                  if ((TextView) ViewBindings.findChildViewById(view, 2131362654) != null) {
                     id = 2131362655;
                     if ((TextView) ViewBindings.findChildViewById(view, 2131362655) != null) {
                        // Six lookups must succeed, but only the root, cast to ConstraintLayout,
                        // and the two buttons go into the binding.
                        return new DialogRateBottomBinding((ConstraintLayout) view, negativeButton, positiveButton);
                     }
                  }
               }
            }
         }
      }
      // For example, if the negative button is found but the positive one is not, id still holds
      // 2131361966 and that resource name ends the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public RateBottomBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
