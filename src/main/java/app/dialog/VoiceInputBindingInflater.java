/*
 * Inflates the voice input dialog's layout and builds a VoiceInputBinding from it;
 * VoiceInputDialog passes the shared instance to BindingDialog as its binding factory. Eight
 * children are looked up by id in a fixed order, each only after the previous one was found. Four
 * of them, including the animation view and the inner container, are only checked to exist. The
 * frame layout, the button and two text views go into the binding along with the root. The first
 * missing view ends in a NullPointerException naming its resource.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.VoiceInputBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.brinotix.utranslate.view.EllipsizingTextView;

import androidx.viewbinding.ViewBindings;

public final class VoiceInputBindingInflater extends FunctionReferenceImpl implements Function1 {

    /**
     * Shared stateless instance; its constructor arguments describe the VoiceInputBinding.inflate
     * reference it stands for.
     */
    public static final VoiceInputBindingInflater INSTANCE = new VoiceInputBindingInflater(1, VoiceInputBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/brinotix/utranslate/databinding/DialogVoiceInputBinding;", 0);

    public VoiceInputBindingInflater(int i, Class owner, String name, String signature, int flags) {
        super(i, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException for any argument that is not a LayoutInflater.
        LayoutInflater p0 = (LayoutInflater) o;
        Intrinsics.checkNotNullParameter(p0, "p0");

        // Inflated with no parent and attachToRoot false, so the result is the layout's own
        // unattached root.
        View view = p0.inflate(2131558471, null, false);

        View child = view;
        // id always holds the id looked up last. For example, if the button is missing, id holds
        // the button's id when the chain stops, and that resource name goes into the exception.
        int id = 2131361909;

        if (((LottieAnimationView) ViewBindings.findChildViewById(child, id)) != null) {
            id = 2131361928;
            child = view;

            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(child, id);
            if (frameLayout != null) {
                id = 2131361972;
                child = view;

                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(child, id);
                if (appCompatButton != null) {
                    id = 2131362047;
                    child = view;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(child, id)) != null) {
                        id = 2131362652;
                        child = view;

                        EllipsizingTextView ellipsizingTextView = (EllipsizingTextView) ViewBindings.findChildViewById(child, id);
                        if (ellipsizingTextView != null) {
                            id = 2131362653;
                            child = view;

                            if (((TextView) ViewBindings.findChildViewById(child, id)) != null) {
                                id = 2131362655;
                                child = view;

                                if (((TextView) ViewBindings.findChildViewById(child, id)) != null) {
                                    id = 2131362659;
                                    child = view;

                                    TextView textView = (TextView) ViewBindings.findChildViewById(child, id);
                                    if (textView != null) {
                                        // The root must be a ConstraintLayout, or this cast throws
                                        // ClassCastException.
                                        return new VoiceInputBinding((ConstraintLayout) view, frameLayout, appCompatButton, ellipsizingTextView, textView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the failed id into its package:type/entry name for the message.
        String resourceId = child.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }
}
