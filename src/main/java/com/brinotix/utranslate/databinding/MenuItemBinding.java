/*
 * Binds one menu_item layout, rooted in a ConstraintLayout, to typed references for its six
 * required children: two ImageViews, one TextView and three plain Views. The inflate overloads
 * create the tree and pass its root to bind. bind checks each id in order and only then calls the
 * private constructor, so no field of a returned binding is null. A missing id ends bind with a
 * NullPointerException that names it.
 */
package com.brinotix.utranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.R;

public final class MenuItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView itemAd;

    public final View itemClickArea;

    public final ImageView itemLogo;

    public final TextView itemText;

    public final View view3;

    public final View view4;

    /**
     * Private: only bind calls it, after every argument has been found.
     */
    private MenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemAd,
            @NonNull View itemClickArea, @NonNull ImageView itemLogo, @NonNull TextView itemText,
            @NonNull View view3, @NonNull View view4) {
        this.rootView = rootView;
        this.itemAd = itemAd;
        this.itemClickArea = itemClickArea;
        this.itemLogo = itemLogo;
        this.itemText = itemText;
        this.view3 = view3;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate gets the parent for layout params but attachToRoot false, so it returns the
        // layout root that bind needs. A true attachToParent then requires a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        // Checks follow field order, so with itemLogo and view4 both absent, only itemLogo is
        // reported; itemAd and itemClickArea pass first, and view4 is never reached.
        missingId: {
            id = R.id.itemAd;
            ImageView itemAd = ViewBindings.findChildViewById(rootView, id);
            if (itemAd == null) {
                break missingId;
            }

            id = R.id.itemClickArea;
            View itemClickArea = ViewBindings.findChildViewById(rootView, id);
            if (itemClickArea == null) {
                break missingId;
            }

            id = R.id.itemLogo;
            ImageView itemLogo = ViewBindings.findChildViewById(rootView, id);
            if (itemLogo == null) {
                break missingId;
            }

            id = R.id.itemText;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException here,
            // after all six lookups have passed.
            return new MenuItemBinding((ConstraintLayout) rootView, itemAd, itemClickArea, itemLogo,
                    itemText, view3, view4);
        }
        // The failing integer id is resolved to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
