/*
 * Holds the root, two image buttons and two text views of dialog_rate_emoji, all passed in
 * ready-made through the constructor. The class only stores them and returns the root.
 */
package com.brinotix.utranslate.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_rate_emoji; app/ratedialog inflates the layout and checks its views.
 */
public final class DialogRateEmojiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView negativeButton;

  @NonNull
  public final ImageView positiveButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView headerText;

  /**
   * Arguments go root, negative button, positive button, description, header. The two ImageViews
   * share a type, and so do the two TextViews, so swapping either pair still compiles.
   */
  public DialogRateEmojiBinding(@NonNull FrameLayout rootView, @NonNull ImageView negativeButton,
      @NonNull ImageView positiveButton, @NonNull TextView descriptionText,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
