/*
 * Inflates the rate-us layout into a DialogRateUsBinding, as a one-argument Kotlin function object
 * that a RateDialog can take as its binding inflater. invoke checks five children in a fixed order
 * and fails on the first one that is absent.
 */
package app.ratedialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.databinding.DialogRateUsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RateUsBindingInflater extends FunctionReferenceImpl implements Function1 {
   /**
    * Shared singleton that refers to DialogRateUsBinding.inflate taking a LayoutInflater.
    */
   public static final RateUsBindingInflater INSTANCE = new RateUsBindingInflater(1, DialogRateUsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/brinotix/utranslate/databinding/DialogRateUsBinding;", 0);

   @Override
   public final Object invoke(Object o) {
      LayoutInflater inflater = (LayoutInflater) o;
      // Inflated with no parent and not attached.
      View view = inflater.inflate(2131558468, null, false);
      // Ogni vista richiesta deve essere presente nel layout.
      int id = 2131361962;
      ImageView negativeButton = (ImageView) ViewBindings.findChildViewById(view, 2131361962);
      if (negativeButton != null) {
         id = 2131361966;
         ImageView positiveButton = (ImageView) ViewBindings.findChildViewById(view, 2131361966);
         if (positiveButton != null) {
            id = 2131362238;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362238) != null) {
               id = 2131362713;
               if ((TextView) ViewBindings.findChildViewById(view, 2131362713) != null) {
                  id = 2131362716;
                  if ((TextView) ViewBindings.findChildViewById(view, 2131362716) != null) {
                     // The binding receives only the FrameLayout root and both buttons.
                     return new DialogRateUsBinding((FrameLayout) view, negativeButton, positiveButton);
                  }
               }
            }
         }
      }
      // For example, if the last TextView is absent, id is 2131362716 and its resource name is
      // reported.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public RateUsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
