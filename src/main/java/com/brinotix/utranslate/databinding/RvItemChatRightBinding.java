/*
 * Binds the rv_item_chat_right layout, a ConstraintLayout root, to typed references for six
 * required children. These use the same ids and view types that RvItemChatBinding uses for
 * rv_item_chat. inflate passes the new root to bind, which resolves each child by id in field
 * order and constructs the binding only when none is missing, so every field of a returned
 * instance is non-null. Because only the ids and the root type are checked, bind accepts any
 * ConstraintLayout root that contains these six ids.
 */
package com.brinotix.utranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.R;

public final class RvItemChatRightBinding implements ViewBinding {
    /**
     * Exposed through getRoot as its concrete ConstraintLayout type.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout chatItemFlag;

    public final ImageView flagImg;

    public final ImageView soundIcon;

    public final TextView text;

    public final TextView title;

    public final View view2;

    /**
     * Only bind constructs instances, after every view was found.
     */
    private RvItemChatRightBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout chatItemFlag, @NonNull ImageView flagImg,
            @NonNull ImageView soundIcon, @NonNull TextView text, @NonNull TextView title,
            @NonNull View view2) {
        this.rootView = rootView;
        this.chatItemFlag = chatItemFlag;
        this.flagImg = flagImg;
        this.soundIcon = soundIcon;
        this.text = text;
        this.title = title;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: nothing is attached and no container layout params are built.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false yields parent-suited layout params while inflate
        // still returns the layout root for bind. Attaching happens next and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.rv_item_chat_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvItemChatRightBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        // For a root missing both flagImg and view2, flagImg is reported: chatItemFlag passes,
        // flagImg fails, and the view2 lookup never runs.
        missingId: {
            id = R.id.chatItemFlag;
            FrameLayout chatItemFlag = ViewBindings.findChildViewById(rootView, id);
            if (chatItemFlag == null) {
                break missingId;
            }

            id = R.id.flagImg;
            ImageView flagImg = ViewBindings.findChildViewById(rootView, id);
            if (flagImg == null) {
                break missingId;
            }

            id = R.id.soundIcon;
            ImageView soundIcon = ViewBindings.findChildViewById(rootView, id);
            if (soundIcon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all six
            // lookups succeeded.
            return new RvItemChatRightBinding((ConstraintLayout) rootView, chatItemFlag, flagImg,
                    soundIcon, text, title, view2);
        }
        // The numeric id is resolved to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
