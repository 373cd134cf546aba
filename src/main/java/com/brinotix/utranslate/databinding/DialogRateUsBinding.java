/*
 * Stores the FrameLayout root and the two image buttons of dialog_rate_us exactly as the
 * constructor receives them, and looks nothing up itself.
 */
package com.brinotix.utranslate.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_rate_us; app/ratedialog inflates the layout and checks its views.
 */
public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView negativeButton;

  @NonNull
  public final ImageView positiveButton;

  /**
   * The two buttons have the same type, so the compiler does not check their order.
   */
  public DialogRateUsBinding(@NonNull FrameLayout rootView, @NonNull ImageView negativeButton,
      @NonNull ImageView positiveButton) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
