/*
 * Holds the root, the close and send buttons, the name input and the divider of
 * dialog_conversation. The constructor only stores the views it is given, with no lookup or null
 * check, so its caller decides which view goes in each field. getRoot returns the root
 * ConstraintLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog_conversation, filled by ConversationBindingInflater. The dialog that names a conversation before it is saved.
 */
public final class ConversationBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.Button closeButton;
    public final android.widget.Button sendButton;
    public final android.widget.EditText nameInput;
    public final android.view.View divider;

    public ConversationBinding(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.Button closeButton, android.widget.Button sendButton, android.widget.EditText nameInput, android.view.View divider) {
        this.root = root;
        this.closeButton = closeButton;
        this.sendButton = sendButton;
        this.nameInput = nameInput;
        this.divider = divider;
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
