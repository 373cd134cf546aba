/*
 * Binds the menu_fragment_ad_item layout, a ConstraintLayout root with a single required
 * FrameLayout child, nativeHolder. Both inflate overloads end in bind, which finds nativeHolder by
 * id and either builds the binding or throws NullPointerException naming the id. A returned
 * binding therefore always has a non-null nativeHolder.
 */
package com.brinotix.utranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.R;

public final class MenuFragmentAdItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout nativeHolder;

    private MenuFragmentAdItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout nativeHolder) {
        this.rootView = rootView;
        this.nativeHolder = nativeHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuFragmentAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuFragmentAdItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives parent-based layout params while still
        // returning the layout root for bind. When attachToParent is true, parent must be non-null
        // because it is dereferenced next.
        View root = inflater.inflate(R.layout.menu_fragment_ad_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuFragmentAdItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        // With only one lookup, a break here can only mean nativeHolder is absent.
        missingId: {
            id = R.id.nativeHolder;
            FrameLayout nativeHolder = ViewBindings.findChildViewById(rootView, id);
            if (nativeHolder == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new MenuFragmentAdItemBinding((ConstraintLayout) rootView, nativeHolder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
