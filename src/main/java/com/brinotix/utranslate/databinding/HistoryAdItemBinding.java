/*
 * Binds the history_ad_item layout, a ConstraintLayout root holding one required FrameLayout,
 * exposed as nativeHolder. Inflation feeds bind, which looks up the holder by id and throws a
 * NullPointerException naming the id if it is absent.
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

public final class HistoryAdItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout nativeHolder;

  private HistoryAdItemBinding(@NonNull ConstraintLayout rootView,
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
  public static HistoryAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with true it would return the parent rather than
    // this layout's root. parent is used only for the root's layout params.
    View root = inflater.inflate(R.layout.history_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryAdItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nativeHolder;
      FrameLayout nativeHolder = ViewBindings.findChildViewById(rootView, id);
      if (nativeHolder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class fails here with a ClassCastException
      // after the holder is found.
      return new HistoryAdItemBinding((ConstraintLayout) rootView, nativeHolder);
    }
    // Reached only when the single lookup fails, so id is always R.id.nativeHolder here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
