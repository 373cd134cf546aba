/*
 * Wraps the activity_live_object layout so that callers get typed access to eighteen views under a
 * CoordinatorLayout root. Among them are a camera preview, several image, frame, text and plain
 * views, a card, a constraint container and a scrim. The bottom-sheet child is exposed as its own
 * nested ProductBottomSheetBinding rather than as a raw view. inflate parses the layout and hands
 * the root to bind. bind looks up every id in a fixed order, nests the sheet binding and then
 * calls the private constructor. The first id it cannot find stops the chain and is reported by
 * name in a NullPointerException.
 */
package com.brinotix.mylibraryobject_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.R;
import com.brinotix.mylibraryobject_detection.camera.CameraSourcePreview;
import com.brinotix.mylibraryobject_detection.productsearch.BottomSheetScrimView;

public final class ActivityLiveObjectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Holds the nested binding built from the bottom_sheet view, so that sheet's children are
   * reached through it rather than through this class.
   */
  @NonNull
  public final ProductBottomSheetBinding bottomSheet;

  @NonNull
  public final BottomSheetScrimView bottomSheetScrimView;

  @NonNull
  public final CardView cameraBack;

  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final ImageView change;

  @NonNull
  public final ImageView firstFlag;

  @NonNull
  public final FrameLayout firstLangBack;

  /**
   * Declared as plain View, so only View methods are available here without a cast; the same holds
   * for the other click area and both transition views.
   */
  @NonNull
  public final View firstLangClickArea;

  @NonNull
  public final TextView firstLangTextTop;

  @NonNull
  public final ConstraintLayout langHolder;

  @NonNull
  public final ImageView secondFlag;

  @NonNull
  public final FrameLayout secondLangBack;

  @NonNull
  public final View secondLangClickArea;

  @NonNull
  public final TextView secondLangTextTop;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View transitionView;

  @NonNull
  public final View transitionView1;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; no field is ever
   * null on a returned binding.
   */
  private ActivityLiveObjectBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull ProductBottomSheetBinding bottomSheet,
      @NonNull BottomSheetScrimView bottomSheetScrimView, @NonNull CardView cameraBack,
      @NonNull CameraSourcePreview cameraPreview, @NonNull ImageView change,
      @NonNull ImageView firstFlag, @NonNull FrameLayout firstLangBack,
      @NonNull View firstLangClickArea, @NonNull TextView firstLangTextTop,
      @NonNull ConstraintLayout langHolder, @NonNull ImageView secondFlag,
      @NonNull FrameLayout secondLangBack, @NonNull View secondLangClickArea,
      @NonNull TextView secondLangTextTop, @NonNull TextView textView,
      @NonNull View transitionView, @NonNull View transitionView1) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSheet = bottomSheet;
    this.bottomSheetScrimView = bottomSheetScrimView;
    this.cameraBack = cameraBack;
    this.cameraPreview = cameraPreview;
    this.change = change;
    this.firstFlag = firstFlag;
    this.firstLangBack = firstLangBack;
    this.firstLangClickArea = firstLangClickArea;
    this.firstLangTextTop = firstLangTextTop;
    this.langHolder = langHolder;
    this.secondFlag = secondFlag;
    this.secondLangBack = secondLangBack;
    this.secondLangClickArea = secondLangClickArea;
    this.secondLangTextTop = secondLangTextTop;
    this.textView = textView;
    this.transitionView = transitionView;
    this.transitionView1 = transitionView1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params while attachToRoot stays false; the add is done
    // by hand below. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveObjectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block before the constructor call and falls through to the error path
    // below. Reaching the return means all eighteen lookups found their view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      // Fetched as plain View because it is only used to build the nested binding on the next
      // step.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before the scrim and the later lookups
      // are attempted.
      ProductBottomSheetBinding bindingBottomSheet = ProductBottomSheetBinding.bind(bottomSheet);

      id = R.id.bottom_sheet_scrim_view;
      BottomSheetScrimView bottomSheetScrimView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetScrimView == null) {
        break missingId;
      }

      id = R.id.camera_back;
      CardView cameraBack = ViewBindings.findChildViewById(rootView, id);
      if (cameraBack == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      CameraSourcePreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.change;
      ImageView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.firstFlag;
      ImageView firstFlag = ViewBindings.findChildViewById(rootView, id);
      if (firstFlag == null) {
        break missingId;
      }

      id = R.id.firstLangBack;
      FrameLayout firstLangBack = ViewBindings.findChildViewById(rootView, id);
      if (firstLangBack == null) {
        break missingId;
      }

      id = R.id.firstLangClickArea;
      View firstLangClickArea = ViewBindings.findChildViewById(rootView, id);
      if (firstLangClickArea == null) {
        break missingId;
      }

      id = R.id.firstLangTextTop;
      TextView firstLangTextTop = ViewBindings.findChildViewById(rootView, id);
      if (firstLangTextTop == null) {
        break missingId;
      }

      id = R.id.lang_holder;
      ConstraintLayout langHolder = ViewBindings.findChildViewById(rootView, id);
      if (langHolder == null) {
        break missingId;
      }

      id = R.id.secondFlag;
      ImageView secondFlag = ViewBindings.findChildViewById(rootView, id);
      if (secondFlag == null) {
        break missingId;
      }

      id = R.id.secondLangBack;
      FrameLayout secondLangBack = ViewBindings.findChildViewById(rootView, id);
      if (secondLangBack == null) {
        break missingId;
      }

      id = R.id.secondLangClickArea;
      View secondLangClickArea = ViewBindings.findChildViewById(rootView, id);
      if (secondLangClickArea == null) {
        break missingId;
      }

      id = R.id.secondLangTextTop;
      TextView secondLangTextTop = ViewBindings.findChildViewById(rootView, id);
      if (secondLangTextTop == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.transitionView;
      View transitionView = ViewBindings.findChildViewById(rootView, id);
      if (transitionView == null) {
        break missingId;
      }

      id = R.id.transitionView1;
      View transitionView1 = ViewBindings.findChildViewById(rootView, id);
      if (transitionView1 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // four ImageViews and the four plain Views, so a swap would still compile and would bind the
      // wrong view to a field.
      return new ActivityLiveObjectBinding((CoordinatorLayout) rootView, back, bindingBottomSheet,
          bottomSheetScrimView, cameraBack, cameraPreview, change, firstFlag, firstLangBack,
          firstLangClickArea, firstLangTextTop, langHolder, secondFlag, secondLangBack,
          secondLangClickArea, secondLangTextTop, textView, transitionView, transitionView1);
    }
    // Example: if back and bottom_sheet are found but bottom_sheet_scrim_view is not, id still
    // equals R.id.bottom_sheet_scrim_view at the break. The message names that id, and no later
    // lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
