/*
 * Wraps one inflated history_item layout, whose root is a MotionLayout, and holds typed references
 * to thirteen required child views found by id plus motion, which is the root itself. Callers
 * either inflate the layout through one of the two inflate overloads or pass an existing root to
 * bind. Both paths end in bind, which looks up every child by id and only then calls the private
 * constructor. Because a binding exists only after every lookup succeeded, each public field stays
 * non-null for the binding's lifetime. A root lacking any of the ids makes bind throw rather than
 * return a partly filled binding.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.R;

public final class HistoryItemBinding implements ViewBinding {
    /**
     * Same object as motion; kept private and returned by getRoot with its concrete MotionLayout
     * type.
     */
    private final MotionLayout rootView;

    public final FrameLayout firstFlagBack;

    public final ImageView firstFlagBackImage;

    public final ImageView historyItem1;

    public final ImageView historyItem2;

    public final ImageView historyItem3;

    public final ImageView historyItemSp;

    public final ImageView historyShowSlide;

    public final TextView historyText;

    public final TextView historyTranslatedText;

    /**
     * Not looked up by id: bind fills it by casting the root, so it is the very object getRoot
     * returns.
     */
    public final MotionLayout motion;

    public final FrameLayout secondFlagBack;

    public final ImageView secondFlagBackImage;

    public final View view10;

    public final View view11;

    /**
     * Private so that instances come only from bind, which has already checked that each argument
     * is present; the constructor only stores references.
     */
    private HistoryItemBinding(@NonNull MotionLayout rootView, @NonNull FrameLayout firstFlagBack,
            @NonNull ImageView firstFlagBackImage, @NonNull ImageView historyItem1,
            @NonNull ImageView historyItem2, @NonNull ImageView historyItem3,
            @NonNull ImageView historyItemSp, @NonNull ImageView historyShowSlide,
            @NonNull TextView historyText, @NonNull TextView historyTranslatedText,
            @NonNull MotionLayout motion, @NonNull FrameLayout secondFlagBack,
            @NonNull ImageView secondFlagBackImage, @NonNull View view10, @NonNull View view11) {
        this.rootView = rootView;
        this.firstFlagBack = firstFlagBack;
        this.firstFlagBackImage = firstFlagBackImage;
        this.historyItem1 = historyItem1;
        this.historyItem2 = historyItem2;
        this.historyItem3 = historyItem3;
        this.historyItemSp = historyItemSp;
        this.historyShowSlide = historyShowSlide;
        this.historyText = historyText;
        this.historyTranslatedText = historyTranslatedText;
        this.motion = motion;
        this.secondFlagBack = secondFlagBack;
        this.secondFlagBackImage = secondFlagBackImage;
        this.view10 = view10;
        this.view11 = view11;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to inflate only so the root's layout params are built for that
        // parent. attachToRoot stays false so inflate returns the layout's own root rather than
        // the parent, which bind needs; attaching, when asked, is then done by hand.
        View root = inflater.inflate(R.layout.history_item, parent, false);
        // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        // Checks run in field order and stop at the first gap. For example, with both historyItem2
        // and view11 absent, only historyItem2 is reported, because the historyItem1 lookup
        // succeeds and historyItem2 fails before view11 is ever tried.
        missingId: {
            id = R.id.firstFlagBack;
            FrameLayout firstFlagBack = ViewBindings.findChildViewById(rootView, id);
            if (firstFlagBack == null) {
                break missingId;
            }

            id = R.id.firstFlagBackImage;
            ImageView firstFlagBackImage = ViewBindings.findChildViewById(rootView, id);
            if (firstFlagBackImage == null) {
                break missingId;
            }

            id = R.id.historyItem1;
            ImageView historyItem1 = ViewBindings.findChildViewById(rootView, id);
            if (historyItem1 == null) {
                break missingId;
            }

            id = R.id.historyItem2;
            ImageView historyItem2 = ViewBindings.findChildViewById(rootView, id);
            if (historyItem2 == null) {
                break missingId;
            }

            id = R.id.historyItem3;
            ImageView historyItem3 = ViewBindings.findChildViewById(rootView, id);
            if (historyItem3 == null) {
                break missingId;
            }

            id = R.id.historyItemSp;
            ImageView historyItemSp = ViewBindings.findChildViewById(rootView, id);
            if (historyItemSp == null) {
                break missingId;
            }

            id = R.id.historyShowSlide;
            ImageView historyShowSlide = ViewBindings.findChildViewById(rootView, id);
            if (historyShowSlide == null) {
                break missingId;
            }

            id = R.id.historyText;
            TextView historyText = ViewBindings.findChildViewById(rootView, id);
            if (historyText == null) {
                break missingId;
            }

            id = R.id.historyTranslatedText;
            TextView historyTranslatedText = ViewBindings.findChildViewById(rootView, id);
            if (historyTranslatedText == null) {
                break missingId;
            }

            // The root itself fills motion. This cast runs after the TextView checks and before
            // the secondFlagBack check, so a root that is not a MotionLayout fails here with
            // ClassCastException before the remaining ids are tried.
            MotionLayout motion = (MotionLayout) rootView;

            id = R.id.secondFlagBack;
            FrameLayout secondFlagBack = ViewBindings.findChildViewById(rootView, id);
            if (secondFlagBack == null) {
                break missingId;
            }

            id = R.id.secondFlagBackImage;
            ImageView secondFlagBackImage = ViewBindings.findChildViewById(rootView, id);
            if (secondFlagBackImage == null) {
                break missingId;
            }

            id = R.id.view10;
            View view10 = ViewBindings.findChildViewById(rootView, id);
            if (view10 == null) {
                break missingId;
            }

            id = R.id.view11;
            View view11 = ViewBindings.findChildViewById(rootView, id);
            if (view11 == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned views. The root is cast again for
            // the rootView argument, so rootView and motion refer to one object.
            return new HistoryItemBinding((MotionLayout) rootView, firstFlagBack,
                    firstFlagBackImage, historyItem1, historyItem2, historyItem3, historyItemSp,
                    historyShowSlide, historyText, historyTranslatedText, motion, secondFlagBack,
                    secondFlagBackImage, view10, view11);
        }
        // Turns the failing numeric id into its resource name from the root's Resources, so the
        // message names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
