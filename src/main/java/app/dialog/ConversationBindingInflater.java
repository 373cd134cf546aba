/*
 * Inflates the conversation dialog layout and wraps it in a ConversationBinding, acting as a
 * one-argument function that a binding dialog can use as its factory. It inflates without a
 * parent, then looks up each required child by id in a fixed order. The first child found missing
 * stops the chain, which ends in a NullPointerException naming that id's resource.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.ConversationBinding;
import androidx.viewbinding.ViewBindings;

public final class ConversationBindingInflater extends FunctionReferenceImpl implements Function1 {

    /**
     * Shared stateless instance; its constructor arguments describe the
     * ConversationBinding.inflate reference it stands for.
     */
    public static final ConversationBindingInflater INSTANCE = new ConversationBindingInflater(1, ConversationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/brinotix/utranslate/databinding/DialogConversationBinding;", 0);

    public ConversationBindingInflater(int i, Class owner, String name, String signature, int flags) {
        super(i, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p1) {
        // Untyped entry point used through Function1; an argument that is not a LayoutInflater
        // throws ClassCastException.
        return this.invoke((LayoutInflater) p1);
    }

    public final ConversationBinding invoke(LayoutInflater p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // Passing null as the parent with attachToRoot false returns the layout's own root view,
        // unattached.
        View view  = p0.inflate(2131558462, null, false);

        // i always holds the id looked up last, so when a check fails the exception names exactly
        // that view. For example, if the second button is absent, i holds its id when the chain
        // ends.
        int i = 2131361989;
        View view1 = view;

        // Some children, such as this card, are only checked to exist and are not kept in the
        // binding.
        if (((CardView) ViewBindings.findChildViewById(view1, i)) != null) {

            i = 2131362081;
            view1 = view;
            Button button1 = (Button) ViewBindings.findChildViewById(view1, i);
            if (button1 != null) {
                i = 2131362083;
                view1 = view;
                Button button2 = (Button) ViewBindings.findChildViewById(view1, i);
                if (button2 != null) {

                    i = 2131362123;
                    view1 = view;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view1, i);
                    if (editText != null) {

                        i = 2131362226;
                        view1 = view;
                        if (((ImageView) ViewBindings.findChildViewById(view1, i)) != null) {
                            i = 2131362718;
                            view1 = view;
                            if (((TextView) ViewBindings.findChildViewById(view1, i)) != null) {

                                i = 2131362744;
                                view1 = view;
                                View view2 = ViewBindings.findChildViewById(view1, i);
                                if (view2 != null) {
                                    // The root is cast to ConstraintLayout, so the layout's root
                                    // must be one.
                                    return new ConversationBinding((ConstraintLayout) view, button1, button2, editText, view2);
                                }
                            }
                        }
                    }
                }
            }
        }
        String str = view1.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
