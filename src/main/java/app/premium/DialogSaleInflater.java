/*
 * Inflates the sale dialog layout and checks that each view DialogSaleBinding needs is present. It
 * is a function reference to DialogSaleBinding's inflate, and its single INSTANCE0 is what
 * DialogSale passes to BasePremDialog as the inflater. A missing view ends in a
 * NullPointerException naming the resource, rather than a binding with null fields.
 */
package app.premium;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.binding.DialogSaleBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DialogSaleInflater extends FunctionReferenceImpl implements Function1 {
   /**
    * Arity 1 with flags 0; the owner, name and signature describe the referenced inflate method
    * for reflection.
    */
   public static final DialogSaleInflater INSTANCE0 = new DialogSaleInflater(1, DialogSaleBinding.class, "inflate",
         "inflate(Landroid/view/LayoutInflater;)Lcom/brinotix/utranslate/databinding/DialogSaleBinding;", 0);

   @Override
   public final Object invoke(Object value) {
      LayoutInflater inflater = (LayoutInflater) value;
      Intrinsics.checkNotNullParameter(inflater, "p0");
      // Inflated with no parent and not attached, so layout parameters on the root element are not
      // applied here; the root must be a ConstraintLayout, or the final cast fails.
      View root = inflater.inflate(2131558469, null, false);
      // Each required view is looked up in turn; the id of the first missing one is reported.
      int id = 2131361957;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(root, 2131361957);
      if (closeButton != null) {
         id = 2131362082;
         TextView dialogSaleBuy = (TextView) ViewBindings.findChildViewById(root, 2131362082);
         if (dialogSaleBuy != null) {
            id = 2131362226;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, 2131362226);
            if (iconImage != null) {
               id = 2131362439;
               TextView payOnceText = (TextView) ViewBindings.findChildViewById(root, 2131362439);
               if (payOnceText != null) {
                  id = 2131362591;
                  TextView textView4 = (TextView) ViewBindings.findChildViewById(root, 2131362591);
                  if (textView4 != null) {
                     id = 2131362646;
                     TextView textView5 = (TextView) ViewBindings.findChildViewById(root, 2131362646);
                     if (textView5 != null) {
                        id = 2131362648;
                        TextView textView6 = (TextView) ViewBindings.findChildViewById(root, 2131362648);
                        if (textView6 != null) {
                           id = 2131362717;
                           // This view is only checked for presence and is not stored in the
                           // binding.
                           if ((LinearLayout) ViewBindings.findChildViewById(root, 2131362717) != null) {
                              id = 2131362719;
                              TextView textView7 = (TextView) ViewBindings.findChildViewById(root, 2131362719);
                              if (textView7 != null) {
                                 id = 2131362743;
                                 View backgroundView = ViewBindings.findChildViewById(root, 2131362743);
                                 if (backgroundView != null) {
                                    // Arguments follow the binding's constructor order: root,
                                    // close button, buy button, icon, payOnceText, textView4,
                                    // textView5, textView6, textView7, then the background view.
                                    return new DialogSaleBinding((ConstraintLayout) root, closeButton, dialogSaleBuy, iconImage,
                                          payOnceText, textView4, textView5, textView6, textView7, backgroundView);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only after a failed lookup, since the success path returns.
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public DialogSaleInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
