/*
 * Holds the views of the contact form in fragment_contact_us. inflate inflates the layout without
 * attaching it and adds it to parent only when attachToParent is true. It then looks up the back
 * button, status icon, three inputs and send button by id. getRoot returns the root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.brinotix.utranslate.R;

/**
 * Binding for the contact-us screen (layout fragment_contact_us).
 */
public final class ContactUsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final ImageView statusIcon;
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText reviewInput;
    public final TextView sendButton;

    public ContactUsBinding(LinearLayout root, ImageView backButton, ImageView statusIcon, EditText nameInput, EditText emailInput,
                            EditText reviewInput, TextView sendButton) {
        this.root = root;
        this.backButton = backButton;
        this.statusIcon = statusIcon;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.reviewInput = reviewInput;
        this.sendButton = sendButton;
    }

    public static ContactUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_contact_us, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // The root must be a LinearLayout or the cast throws ClassCastException. findViewById
        // returns null for an id missing from the layout, so such a field is null here and fails
        // only where it is used.
        return new ContactUsBinding((LinearLayout) view, view.findViewById(R.id.contactBackButton), view.findViewById(R.id.contactStatusIcon),
                view.findViewById(R.id.contactNameInput), view.findViewById(R.id.contactEmailInput), view.findViewById(R.id.contactReviewInput),
                view.findViewById(R.id.contactSendButton));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
