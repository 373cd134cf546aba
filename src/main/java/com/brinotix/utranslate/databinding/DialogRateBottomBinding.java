/*
 * Holds the root and the two image buttons of dialog_rate_bottom. The public constructor takes
 * views that were already found, and nothing here looks them up.
 */
package com.brinotix.utranslate.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_rate_bottom; app/ratedialog inflates the layout and checks its views.
 */
public final class DialogRateBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView negativeButton;

  @NonNull
  public final ImageView positiveButton;

  public DialogRateBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView negativeButton,
      @NonNull ImageView positiveButton) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
