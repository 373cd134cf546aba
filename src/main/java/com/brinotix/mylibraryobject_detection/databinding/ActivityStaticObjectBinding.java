/*
 * Wraps the activity_static_object layout under a CoordinatorLayout root. It exposes a chip, a
 * nested bottom-sheet binding with its scrim, a RecyclerView, two FrameLayouts and an ImageView.
 * inflate parses the layout and passes the root to bind. bind looks up seven ids in a fixed order
 * and builds ProductBottomSheetBinding from the bottom_sheet view as soon as that view is found.
 * Only after every lookup succeeds does it call the private constructor. The first absent id stops
 * the chain and is named in a NullPointerException.
 */
package com.brinotix.mylibraryobject_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.mylibraryobject_detection.R;
import com.brinotix.mylibraryobject_detection.productsearch.BottomSheetScrimView;
import com.google.android.material.chip.Chip;

public final class ActivityStaticObjectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Chip bottomPromptChip;

  /**
   * A nested binding, not a view; the sheet's own children are reached through it.
   */
  @NonNull
  public final ProductBottomSheetBinding bottomSheet;

  @NonNull
  public final BottomSheetScrimView bottomSheetScrimView;

  @NonNull
  public final RecyclerView cardRecyclerView;

  @NonNull
  public final FrameLayout dotViewContainer;

  @NonNull
  public final ImageView inputImageView;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * Reached only from bind, so every field holds a found view or binding.
   */
  private ActivityStaticObjectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Chip bottomPromptChip, @NonNull ProductBottomSheetBinding bottomSheet,
      @NonNull BottomSheetScrimView bottomSheetScrimView, @NonNull RecyclerView cardRecyclerView,
      @NonNull FrameLayout dotViewContainer, @NonNull ImageView inputImageView,
      @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.bottomPromptChip = bottomPromptChip;
    this.bottomSheet = bottomSheet;
    this.bottomSheetScrimView = bottomSheetScrimView;
    this.cardRecyclerView = cardRecyclerView;
    this.dotViewContainer = dotViewContainer;
    this.inputImageView = inputImageView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaticObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaticObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it after an
    // unattached inflate.
    View root = inflater.inflate(R.layout.activity_static_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaticObjectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_prompt_chip;
      Chip bottomPromptChip = ViewBindings.findChildViewById(rootView, id);
      if (bottomPromptChip == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      // Kept as plain View because its only use is to build the nested binding on the next line.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      ProductBottomSheetBinding bindingBottomSheet = ProductBottomSheetBinding.bind(bottomSheet);

      id = R.id.bottom_sheet_scrim_view;
      BottomSheetScrimView bottomSheetScrimView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetScrimView == null) {
        break missingId;
      }

      id = R.id.card_recycler_view;
      RecyclerView cardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      id = R.id.dot_view_container;
      FrameLayout dotViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotViewContainer == null) {
        break missingId;
      }

      id = R.id.input_image_view;
      ImageView inputImageView = ViewBindings.findChildViewById(rootView, id);
      if (inputImageView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Argument order must match the constructor. dotViewContainer and loadingView are both
      // FrameLayouts, so swapping them would compile and would bind each field to the other view.
      return new ActivityStaticObjectBinding((CoordinatorLayout) rootView, bottomPromptChip,
          bindingBottomSheet, bottomSheetScrimView, cardRecyclerView, dotViewContainer,
          inputImageView, loadingView);
    }
    // Example: with the chip, sheet, scrim and card list present but dot_view_container missing,
    // id holds R.id.dot_view_container at the break. Only that id is reported, and the image and
    // loading lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
