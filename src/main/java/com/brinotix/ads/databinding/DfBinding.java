/*
 * Wraps the root of the df layout in a holder that exposes it as a ConstraintLayout, with no child
 * views bound by ID. Inflation goes through bind, which only null-checks and casts the root.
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

public final class DfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DfBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, inflate returns the df root itself, and parent is used only for layout params.
    View root = inflater.inflate(R.layout.df, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView"; a root of another
    // type fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new DfBinding((ConstraintLayout) rootView);
  }
}
