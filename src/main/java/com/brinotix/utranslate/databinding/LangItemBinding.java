/*
 * Binds one lang_item layout, whose root is a ConstraintLayout, to typed references for its six
 * required child views. inflate creates the view tree and hands its root to bind. bind looks up
 * each child by id in a fixed order and calls the private constructor only once all six are found,
 * so every public field of a returned binding is non-null. If any id is absent, bind throws
 * NullPointerException naming that id, and no binding is created.
 */
package com.brinotix.utranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.R;

public final class LangItemBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout, so callers need no cast.
     */
    private final ConstraintLayout rootView;

    public final View langBack;

    public final ImageView langCheck;

    public final FrameLayout langFlag;

    public final ImageView langFlagImage;

    public final TextView langName;

    public final ProgressBar progressBarDownload;

    /**
     * Private: bind is the only caller and passes only views it has checked for null.
     */
    private LangItemBinding(@NonNull ConstraintLayout rootView, @NonNull View langBack,
            @NonNull ImageView langCheck, @NonNull FrameLayout langFlag,
            @NonNull ImageView langFlagImage, @NonNull TextView langName,
            @NonNull ProgressBar progressBarDownload) {
        this.rootView = rootView;
        this.langBack = langBack;
        this.langCheck = langCheck;
        this.langFlag = langFlag;
        this.langFlagImage = langFlagImage;
        this.langName = langName;
        this.progressBarDownload = progressBarDownload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LangItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LangItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so inflate can build layout params for it. attachToRoot is
        // false so the returned view is the layout root itself, which bind requires; attaching is
        // done next when asked.
        View root = inflater.inflate(R.layout.lang_item, parent, false);
        // parent is dereferenced here, so it must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LangItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        // With both langFlag and progressBar_download absent, only langFlag is reported, since
        // langFlag is checked first and the block exits there.
        missingId: {
            id = R.id.langBack;
            View langBack = ViewBindings.findChildViewById(rootView, id);
            if (langBack == null) {
                break missingId;
            }

            id = R.id.langCheck;
            ImageView langCheck = ViewBindings.findChildViewById(rootView, id);
            if (langCheck == null) {
                break missingId;
            }

            id = R.id.langFlag;
            FrameLayout langFlag = ViewBindings.findChildViewById(rootView, id);
            if (langFlag == null) {
                break missingId;
            }

            id = R.id.langFlagImage;
            ImageView langFlagImage = ViewBindings.findChildViewById(rootView, id);
            if (langFlagImage == null) {
                break missingId;
            }

            id = R.id.langName;
            TextView langName = ViewBindings.findChildViewById(rootView, id);
            if (langName == null) {
                break missingId;
            }

            id = R.id.progressBar_download;
            ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
            if (progressBarDownload == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException even when all six children exist.
            return new LangItemBinding((ConstraintLayout) rootView, langBack, langCheck, langFlag,
                    langFlagImage, langName, progressBarDownload);
        }
        // getResourceName converts the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
