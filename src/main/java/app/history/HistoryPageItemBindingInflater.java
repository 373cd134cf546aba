/*
 * Kotlin function-reference inflater for a HistoryPageItemBinding, whose ConstraintLayout root
 * holds a RecyclerView and a TextView. The typed invoke inflates the layout without attaching it
 * and adds it to the parent only when asked. It fails with a message naming the first of the two
 * children it cannot find.
 */
package app.history;

import app.binding.HistoryPageItemBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryPageItemBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final HistoryPageItemBindingInflater INSTANCE = new HistoryPageItemBindingInflater(3, HistoryPageItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/brinotix/utranslate/databinding/HistoryPageItemBinding;", 0);

    public HistoryPageItemBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Casting to Boolean and then passing it to the boolean parameter unboxes the value, so a
        // null third argument throws NullPointerException.
        return this.invoke((LayoutInflater)p1, (ViewGroup)p2, (Boolean)p3);
    }

    public final HistoryPageItemBinding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        View view = p0.inflate(2131558498, p1, false);
        if (p2) {
            p1.addView(view);
        }
        // id tracks the view being looked up, so the exception below names whichever child is
        // missing. The RecyclerView is checked before the TextView.
        int id = 2131362476;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362476);
        if (recyclerView != null) {
            id = 2131362660;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362660);
            if (textView != null) {
                // The root is cast to ConstraintLayout only after both children have been found.
                return new HistoryPageItemBinding((ConstraintLayout) view, recyclerView, textView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
