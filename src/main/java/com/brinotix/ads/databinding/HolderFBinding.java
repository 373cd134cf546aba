/*
 * Holds the root of the holder_f layout as a ConstraintLayout and binds no child views by ID. Both
 * inflate overloads inflate the layout unattached, optionally add it to parent, and then pass the
 * root to bind.
 */
package com.brinotix.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brinotix.ads.R;

import java.util.Objects;

public final class HolderFBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HolderFBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_f, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFBinding bind(@NonNull View rootView) {
    // A null rootView fails here with NullPointerException; a root that is not a ConstraintLayout
    // throws ClassCastException in the next line.
    Objects.requireNonNull(rootView, "rootView");

    return new HolderFBinding((ConstraintLayout) rootView);
  }
}
