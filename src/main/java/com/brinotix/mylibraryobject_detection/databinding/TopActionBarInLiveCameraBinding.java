/*
 * Wraps the top_action_bar_in_live_camera layout, whose only bound view is its ConstraintLayout
 * root. bind does no id lookups; it checks for null and casts, so relativeLayout2 and getRoot
 * return the same object.
 */
package com.brinotix.mylibraryobject_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brinotix.mylibraryobject_detection.R;

public final class TopActionBarInLiveCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  private TopActionBarInLiveCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout relativeLayout2) {
    this.rootView = rootView;
    this.relativeLayout2 = relativeLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopActionBarInLiveCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopActionBarInLiveCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.top_action_bar_in_live_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopActionBarInLiveCameraBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored, because there is no child
    // lookup to fail first; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other layout type.
    ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

    return new TopActionBarInLiveCameraBinding((ConstraintLayout) rootView, relativeLayout2);
  }
}
