/*
 * Binds the conversation screen's views once, by id, and hands them out as final fields. Both
 * inflate variants end in bind. Each id is looked up with find, so a layout without one of these
 * views fails at binding with a NullPointerException naming that id, instead of leaving a null
 * field to fail later.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.brinotix.utranslate.R;

/**
 * View binding of layout fragment_conversation. The conversation screen: both language names, the chat list (also messagesList), the two microphones and the tools
 */
public final class ConversationBinding implements ViewBinding {
    /**
     * Held as ConstraintLayout, so bind throws ClassCastException when the layout's root is
     * another view type.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView backButton;
    public final android.widget.ImageView navButton;
    public final android.widget.ImageView tabButton;
    public final android.widget.ImageView closeButton;
    public final android.widget.TextView sourceLanguageName;
    public final android.widget.ImageView swapButton;
    public final android.widget.TextView targetLanguageName;
    public final android.widget.TextView watermark;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ImageView actionsButton;
    public final android.widget.ImageView answerButton;
    public final android.widget.ImageView shareButton;
    public final android.widget.ImageView multiClickButton;
    public final android.widget.FrameLayout adHolderB;
    /** The same view as {@link #recyclerView}. */
    public final androidx.recyclerview.widget.RecyclerView messagesList;

    /**
     * Private, so callers go through bind or inflate. The root cast and every find run here in
     * field order, and the first missing view stops construction.
     */
    private ConversationBinding(View root) {
        rootView = (androidx.constraintlayout.widget.ConstraintLayout) root;
        backButton = find(root, R.id.backButton);
        navButton = find(root, R.id.navButton);
        tabButton = find(root, R.id.tabButton);
        closeButton = find(root, R.id.closeButton);
        sourceLanguageName = find(root, R.id.sourceLanguageName);
        swapButton = find(root, R.id.swapButton);
        targetLanguageName = find(root, R.id.targetLanguageName);
        watermark = find(root, R.id.watermark);
        recyclerView = find(root, R.id.recyclerView);
        actionsButton = find(root, R.id.actionsButton);
        answerButton = find(root, R.id.answerButton);
        shareButton = find(root, R.id.shareButton);
        multiClickButton = find(root, R.id.multiClickButton);
        adHolderB = find(root, R.id.adHolderB);
        // Copied from the field rather than looked up again, so both names refer to one
        // RecyclerView object.
        messagesList = recyclerView;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes have no container to resolve against, and
     * the view is left unattached.
     */
    public static ConversationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConversationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and then added by hand. A true attachToParent with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConversationBinding bind(View root) {
        return new ConversationBinding(root);
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
