/*
 * Kotlin function-reference inflater that produces a HistoryItemBinding for a history row whose
 * root is a MotionLayout. The boxed invoke unboxes its arguments and forwards them to the typed
 * invoke. That method inflates the layout, optionally adds it to the parent, and then looks up
 * thirteen child views in a fixed order. If every one is found, they are packed with the root into
 * the binding; the first missing view stops the search and raises an exception naming it.
 */
package app.history;

import app.binding.HistoryItemBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryItemBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * A shared instance. Its arguments describe the referenced three-argument inflate method for
     * Kotlin reflection.
     */
    public static final HistoryItemBindingInflater INSTANCE = new HistoryItemBindingInflater(3, HistoryItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/brinotix/utranslate/databinding/HistoryItemBinding;", 0);

    public HistoryItemBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return this.invoke((LayoutInflater)p1, (ViewGroup)p2, ((Boolean)p3).booleanValue());
    }

    public final HistoryItemBinding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // attachToRoot is false, so inflate returns the row root itself. When p2 is true the root
        // is attached by hand below, which needs a non-null parent.
        View view = p0.inflate(2131558497, p1, false);
        if (p2) {
            p1.addView(view);
        }
        // Before each lookup, id is set to that view's resource. On a miss, the exception at the
        // end therefore reports the exact view that was not found.
        int id = 2131362138;
        FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362138);
        if (firstFrame != null) {
            id = 2131362139;
            CircleImageView firstFlag = (CircleImageView) ViewBindings.findChildViewById(view, 2131362139);
            if (firstFlag != null) {
                id = 2131362195;
                ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, 2131362195);
                if (firstImage != null) {
                    id = 2131362196;
                    ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, 2131362196);
                    if (secondImage != null) {
                        id = 2131362197;
                        ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, 2131362197);
                        if (thirdImage != null) {
                            id = 2131362198;
                            // This child must exist but is not stored in the binding.
                            if ((ImageView) ViewBindings.findChildViewById(view, 2131362198) != null) {
                                id = 2131362199;
                                ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(view, 2131362199);
                                if (fourthImage != null) {
                                    id = 2131362200;
                                    TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131362200);
                                    if (firstText != null) {
                                        id = 2131362201;
                                        TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131362201);
                                        if (secondText != null) {
                                            // The root is cast only after the earlier lookups
                                            // succeed. The same MotionLayout is also passed again
                                            // as the binding's separate motionLayout field.
                                            MotionLayout motionLayout = (MotionLayout) view;
                                            id = 2131362519;
                                            FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(view, 2131362519);
                                            if (secondFrame != null) {
                                                id = 2131362520;
                                                CircleImageView secondFlag = (CircleImageView) ViewBindings.findChildViewById(view, 2131362520);
                                                if (secondFlag != null) {
                                                    id = 2131362730;
                                                    View firstView = ViewBindings.findChildViewById(view, 2131362730);
                                                    if (firstView != null) {
                                                        id = 2131362731;
                                                        View secondView = ViewBindings.findChildViewById(view, 2131362731);
                                                        if (secondView != null) {
                                                            // Argument order must match the HistoryItemBinding
                                                            // constructor. HistoryViewHolder2 reads firstText,
                                                            // secondText, both flag images and motionLayout from
                                                            // the binding, so swapping two views of the same
                                                            // type here would still compile but would wire the
                                                            // wrong widgets.
                                                            return new HistoryItemBinding(motionLayout, firstFrame, firstFlag, firstImage,
                                                                    secondImage, thirdImage, fourthImage, firstText, secondText,
                                                                    motionLayout, secondFrame, secondFlag, firstView, secondView);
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
                }
            }
        }
        // Reached only after a lookup returned null; the message carries the resource name of the
        // last id tried.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
