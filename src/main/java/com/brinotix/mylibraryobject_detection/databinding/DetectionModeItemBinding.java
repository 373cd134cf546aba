/*
 * Wraps the detection_mode_item layout so callers get its LinearLayout root and its two TextViews
 * as typed fields instead of repeating id lookups. Both inflate overloads lead into bind, which
 * looks up each required child once and then either builds the binding or throws, naming the first
 * id it could not find.
 */
package com.brinotix.mylibraryobject_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.mylibraryobject_detection.R;

public final class DetectionModeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView modeSubtitle;

  @NonNull
  public final TextView modeTitle;

  private DetectionModeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView modeSubtitle,
      @NonNull TextView modeTitle) {
    this.rootView = rootView;
    this.modeSubtitle = modeSubtitle;
    this.modeTitle = modeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectionModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectionModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // left to the next step; attachToParent true therefore requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.detection_mode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectionModeItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in order, so if mode_subtitle exists but mode_title does not, the break happens
    // with id set to R.id.mode_title and the message names that one.
    missingId: {
      id = R.id.mode_subtitle;
      TextView modeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (modeSubtitle == null) {
        break missingId;
      }

      id = R.id.mode_title;
      TextView modeTitle = ViewBindings.findChildViewById(rootView, id);
      if (modeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new DetectionModeItemBinding((LinearLayout) rootView, modeSubtitle, modeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
