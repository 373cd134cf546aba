/*
 * Gives typed access to the views of the dialog_request_update layout. Either inflate method
 * builds the view tree and passes its root to bind. bind looks up each required child by ID and
 * returns a binding holding all seven views, or throws naming the first one missing.
 */
package com.brinotix.utranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.R;

public final class DialogRequestUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView later;

  @NonNull
  public final TextView lbl1;

  @NonNull
  public final TextView newAppVersion;

  @NonNull
  public final TextView skip;

  @NonNull
  public final Button updateBtn;

  @NonNull
  public final View view31;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogRequestUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView later, @NonNull TextView lbl1,
      @NonNull TextView newAppVersion, @NonNull TextView skip, @NonNull Button updateBtn,
      @NonNull View view31) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.later = later;
    this.lbl1 = lbl1;
    this.newAppVersion = newAppVersion;
    this.skip = skip;
    this.updateBtn = updateBtn;
    this.view31 = view31;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand, so the returned root is the inflated
    // layout, not the parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_request_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestUpdateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each failed lookup breaks out at once, so later views are not searched. The error then names
    // only the first missing view.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.later;
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.lbl1;
      TextView lbl1 = ViewBindings.findChildViewById(rootView, id);
      if (lbl1 == null) {
        break missingId;
      }

      id = R.id.new_app_version;
      TextView newAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (newAppVersion == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.update_btn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogRequestUpdateBinding((ConstraintLayout) rootView, constraintLayout, later,
          lbl1, newAppVersion, skip, updateBtn, view31);
    }
    // Turns the failing ID into its full resource name, such as "com.brinotix.utranslate:id/skip"
    // when the skip view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
