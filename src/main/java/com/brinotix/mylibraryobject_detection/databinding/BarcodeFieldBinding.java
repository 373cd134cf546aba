/*
 * Wraps the barcode_field layout, a FrameLayout root holding a label TextView and a value
 * TextView. The root is exposed twice, through getRoot and as barcodeFieldContainer, because the
 * container is the root itself. inflate parses the layout and passes the root to bind. bind takes
 * the container by cast and looks up the two text views in order. It throws a NullPointerException
 * naming the first one that is absent.
 */
package com.brinotix.mylibraryobject_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.mylibraryobject_detection.R;

public final class BarcodeFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout barcodeFieldContainer;

  @NonNull
  public final TextView barcodeFieldLabel;

  @NonNull
  public final TextView barcodeFieldValue;

  private BarcodeFieldBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout barcodeFieldContainer, @NonNull TextView barcodeFieldLabel,
      @NonNull TextView barcodeFieldValue) {
    this.rootView = rootView;
    this.barcodeFieldContainer = barcodeFieldContainer;
    this.barcodeFieldLabel = barcodeFieldLabel;
    this.barcodeFieldValue = barcodeFieldValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent; inflate itself never attaches.
    View root = inflater.inflate(R.layout.barcode_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeFieldBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the root itself, so it is taken by cast rather than looked up, since
      // findChildViewById searches only below the given view. This cast runs first, so a root that
      // is not a FrameLayout fails with ClassCastException before any lookup.
      FrameLayout barcodeFieldContainer = (FrameLayout) rootView;

      id = R.id.barcode_field_label;
      TextView barcodeFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFieldLabel == null) {
        break missingId;
      }

      id = R.id.barcode_field_value;
      TextView barcodeFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFieldValue == null) {
        break missingId;
      }

      return new BarcodeFieldBinding((FrameLayout) rootView, barcodeFieldContainer,
          barcodeFieldLabel, barcodeFieldValue);
    }
    // Example: if the label is found but the value is not, id is R.id.barcode_field_value at the
    // break, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
