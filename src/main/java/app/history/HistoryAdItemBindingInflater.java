/*
 * Kotlin function-reference inflater that turns a layout resource into a DualFrameBinding. The
 * boxed invoke unboxes its arguments and calls the typed invoke, which inflates the layout,
 * optionally adds it to the parent and wraps the root.
 */
package app.history;

import app.binding.DualFrameBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryAdItemBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final HistoryAdItemBindingInflater INSTANCE = new HistoryAdItemBindingInflater(3, DualFrameBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/brinotix/utranslate/databinding/HistoryAdItemBinding;", 0);

    public HistoryAdItemBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return this.invoke((LayoutInflater)p1, (ViewGroup)p2, ((Boolean)p3).booleanValue());
    }

    public final DualFrameBinding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        View view = p0.inflate(2131558496, p1, false);
        if (p2) {
            p1.addView(view);
        }
        // A layout whose root is not a FrameLayout gets past this check and then fails the cast
        // below with ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout layout = (FrameLayout) view;
        // The root FrameLayout fills both binding fields: it is the binding root and also its
        // single content frame.
        return new DualFrameBinding(layout, layout);
    }
}
