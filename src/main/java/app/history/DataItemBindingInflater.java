/*
 * Builds a DataItemBinding from a layout resource, acting as a three-argument Kotlin function
 * reference that fits wherever a (LayoutInflater, ViewGroup, Boolean) inflater is expected. The
 * generic invoke unboxes its arguments and hands them to the typed invoke. That method inflates
 * the layout, attaches it to the parent if asked, and checks that four child views exist. It then
 * wraps the root and two of those children in the binding.
 */
package app.history;

import app.binding.DataItemBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class DataItemBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * A single shared instance. The constructor arguments only describe the referenced
     * three-argument inflate method for Kotlin reflection.
     */
    public static final DataItemBindingInflater INSTANCE = new DataItemBindingInflater(3, DataItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/brinotix/utranslate/databinding/DataItemBinding;", 0);

    public DataItemBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return this.invoke((LayoutInflater)p1, (ViewGroup)p2, ((Boolean)p3).booleanValue());
    }

    public final DataItemBinding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The layout is inflated with attachToRoot false and attached by hand below. This makes
        // the returned view always the layout root, never the parent; p2 true therefore needs a
        // non-null parent.
        View view = p0.inflate(2131558446, p1, false);
        if (p2) {
            p1.addView(view);
        }
        // id always holds the resource currently being looked up, so on a null lookup the thrown
        // message names exactly the missing view. The third and fourth children are required but
        // are not kept in the binding.
        int id = 2131362072;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362072);
        if (imageView != null) {
            id = 2131362268;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362268);
            if (textView != null) {
                id = 2131362269;
                if ((TextView) ViewBindings.findChildViewById(view, 2131362269) != null) {
                    LinearLayout layout = (LinearLayout) view;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362477) != null) {
                        return new DataItemBinding(layout, imageView, textView);
                    }
                    id = 2131362477;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
