/*
 * Binds the baner layout to typed fields, a LinearLayout root holding the adHolderB FrameLayout
 * and the nativeHolder view. Both inflate overloads end in bind, which looks up each child by ID
 * and builds the holder only when every one is found. Otherwise it throws an exception that names
 * the absent ID.
 */
package com.brinotix.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.ads.R;

public final class BanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adHolderB;

  @NonNull
  public final View nativeHolder;

  private BanerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adHolderB,
      @NonNull View nativeHolder) {
    this.rootView = rootView;
    this.adHolderB = adHolderB;
    this.nativeHolder = nativeHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BanerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, while parent
    // still supplies layout params; the root is attached by hand below.
    View root = inflater.inflate(R.layout.baner, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BanerBinding bind(@NonNull View rootView) {
    // On a missing child view, "id" holds the ID that was not found.
    int id;
    // Lookups run in order and the first miss leaves the block, so id names only that view; e.g.
    // adHolderB found but nativeHolder absent leaves R.id.nativeHolder.
    missingId: {
      id = R.id.adHolderB;
      FrameLayout adHolderB = ViewBindings.findChildViewById(rootView, id);
      if (adHolderB == null) {
        break missingId;
      }

      id = R.id.nativeHolder;
      View nativeHolder = ViewBindings.findChildViewById(rootView, id);
      if (nativeHolder == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new BanerBinding((LinearLayout) rootView, adHolderB, nativeHolder);
    }
    // Reached only through a break; the int ID is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
