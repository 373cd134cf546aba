/*
 * Wraps the product_item layout, a ConstraintLayout holding image views, text views, two flag
 * frames, a progress bar and a plain View, each exposed as a final field. inflate builds the tree
 * and hands it to bind, which resolves thirteen children by id in a fixed order. bind stops at the
 * first child that is absent and throws a NullPointerException with that id's resource name. The
 * root is stored twice, as rootView and as relativeLayout, and both refer to the same object.
 */
package com.brinotix.mylibraryobject_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.R;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bt1;

  @NonNull
  public final ImageView bt2;

  @NonNull
  public final ImageView bt3;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView engLang;

  @NonNull
  public final ImageView firstFlag;

  @NonNull
  public final FrameLayout firstFlagFrame;

  @NonNull
  public final TextView pr;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final ImageView secondFlag;

  @NonNull
  public final FrameLayout secondFlagFrame;

  @NonNull
  public final ProgressBar translatePrograss;

  @NonNull
  public final View view;

  /**
   * Takes every child already resolved; bind is the only caller, so a binding never holds a null
   * field.
   */
  private ProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bt1,
      @NonNull ImageView bt2, @NonNull ImageView bt3, @NonNull TextView cardText,
      @NonNull TextView cardTitle, @NonNull TextView engLang, @NonNull ImageView firstFlag,
      @NonNull FrameLayout firstFlagFrame, @NonNull TextView pr,
      @NonNull ConstraintLayout relativeLayout, @NonNull ImageView secondFlag,
      @NonNull FrameLayout secondFlagFrame, @NonNull ProgressBar translatePrograss,
      @NonNull View view) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.cardText = cardText;
    this.cardTitle = cardTitle;
    this.engLang = engLang;
    this.firstFlag = firstFlag;
    this.firstFlagFrame = firstFlagFrame;
    this.pr = pr;
    this.relativeLayout = relativeLayout;
    this.secondFlag = secondFlag;
    this.secondFlagFrame = secondFlagFrame;
    this.translatePrograss = translatePrograss;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and never attaches here; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Order decides what gets reported: if both cardText and view are missing, the block breaks at
    // cardText, the earlier lookup, and view is never searched for.
    missingId: {
      id = R.id.bt1;
      ImageView bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      ImageView bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      ImageView bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.cardText;
      TextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.engLang;
      TextView engLang = ViewBindings.findChildViewById(rootView, id);
      if (engLang == null) {
        break missingId;
      }

      id = R.id.firstFlag;
      ImageView firstFlag = ViewBindings.findChildViewById(rootView, id);
      if (firstFlag == null) {
        break missingId;
      }

      id = R.id.firstFlagFrame;
      FrameLayout firstFlagFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFlagFrame == null) {
        break missingId;
      }

      id = R.id.pr;
      TextView pr = ViewBindings.findChildViewById(rootView, id);
      if (pr == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given and searches only its children, so the root
      // is taken by a cast instead. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.secondFlag;
      ImageView secondFlag = ViewBindings.findChildViewById(rootView, id);
      if (secondFlag == null) {
        break missingId;
      }

      id = R.id.secondFlagFrame;
      FrameLayout secondFlagFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFlagFrame == null) {
        break missingId;
      }

      id = R.id.translatePrograss;
      ProgressBar translatePrograss = ViewBindings.findChildViewById(rootView, id);
      if (translatePrograss == null) {
        break missingId;
      }

      // Checked last; reaching the constructor means all thirteen lookups returned non-null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ProductItemBinding((ConstraintLayout) rootView, bt1, bt2, bt3, cardText, cardTitle,
          engLang, firstFlag, firstFlagFrame, pr, relativeLayout, secondFlag, secondFlagFrame,
          translatePrograss, view);
    }
    // Reached only by a break, so id is always one of the thirteen child ids and never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
