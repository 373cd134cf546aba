/*
 * Holds typed references to the views of the voice translator layout, whose root is a
 * MotionLayout, so callers reach each widget through a final field instead of repeated id lookups.
 * Either inflate overload turns the layout resource into a view tree and hands its root to bind.
 * bind looks up each required child by id and passes them all to the private constructor. If any
 * lookup comes back empty, bind throws a NullPointerException naming the first missing id, so a
 * binding object exists only when every one of its view fields is non-null. The instance keeps no
 * other state, and getRoot returns the same root the lookups ran against.
 */
package com.brinotix.utranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.utranslate.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each field is assigned once and never changes, so a binding stays tied to the one view tree it
 * was built from.
 */
public final class FragmentVoiceTranslatorBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object held in the public motion
   * field.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View bottomBack;

  @NonNull
  public final ImageView bottomExpandButton;

  @NonNull
  public final View bottomSlideBack;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnOffline;

  @NonNull
  public final ImageView change;

  @NonNull
  public final ImageView clearTranslate;

  @NonNull
  public final View firstLangClickArea;

  /**
   * The first and second language each have a matching set of views in a Top and a Bottom variant:
   * a FrameLayout, an ImageView and a TextView, each found through its own id.
   */
  @NonNull
  public final FrameLayout firstLangFlagBottom;

  @NonNull
  public final ImageView firstLangFlagBottomImage;

  @NonNull
  public final FrameLayout firstLangFlagTop;

  @NonNull
  public final ImageView firstLangFlagTopImage;

  @NonNull
  public final TextView firstLangTextBottom;

  @NonNull
  public final TextView firstLangTextTop;

  @NonNull
  public final ImageView history;

  @NonNull
  public final EditText inputText;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it always refers to the same
   * MotionLayout as rootView.
   */
  @NonNull
  public final MotionLayout motion;

  /**
   * Typed as FrameLayout, a ViewGroup, so callers can add or remove child views through this field
   * and nativeHolder2.
   */
  @NonNull
  public final FrameLayout nativeHolder1;

  @NonNull
  public final FrameLayout nativeHolder2;

  @NonNull
  public final TextView outText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View secondLangClickArea;

  @NonNull
  public final FrameLayout secondLangFlagBottom;

  @NonNull
  public final ImageView secondLangFlagBottomImage;

  @NonNull
  public final FrameLayout secondLangFlagTop;

  @NonNull
  public final ImageView secondLangFlagTopImage;

  @NonNull
  public final TextView secondLangTextBottom;

  @NonNull
  public final TextView secondLangTextTop;

  @NonNull
  public final ImageView speachIconBottom;

  @NonNull
  public final ImageView speachIconTop;

  @NonNull
  public final View topBack;

  @NonNull
  public final ImageView topExpandButton;

  @NonNull
  public final View topSlideBack;

  /**
   * The five translateItem and three translatedItem views are separate fields with separate ids
   * and are not grouped into an array, so adding one means a new field, constructor parameter,
   * lookup and constructor argument.
   */
  @NonNull
  public final ImageView translateItem1;

  @NonNull
  public final ImageView translateItem2;

  @NonNull
  public final ImageView translateItem3;

  @NonNull
  public final ImageView translateItem4;

  @NonNull
  public final ImageView translateItem5;

  @NonNull
  public final ImageView translatedItem1;

  @NonNull
  public final ImageView translatedItem2;

  @NonNull
  public final ImageView translatedItem3;

  @NonNull
  public final TextView tvTile;

  @NonNull
  public final View view;

  @NonNull
  public final View view5;

  @NonNull
  public final View view56;

  @NonNull
  public final View voiceInputButtom;

  @NonNull
  public final ImageView voiceInputIcon;

  /**
   * Only stores the references it is given and runs no checks; the non-null guarantee comes from
   * bind, which calls it only after every lookup succeeds. Parameter order must match the argument
   * order in bind, where many neighbouring parameters share a type, so a swap would still compile.
   */
  private FragmentVoiceTranslatorBinding(@NonNull MotionLayout rootView, @NonNull ImageView back,
      @NonNull View bottomBack, @NonNull ImageView bottomExpandButton, @NonNull View bottomSlideBack,
      @NonNull ImageView btnBack, @NonNull ImageView btnOffline, @NonNull ImageView change,
      @NonNull ImageView clearTranslate, @NonNull View firstLangClickArea,
      @NonNull FrameLayout firstLangFlagBottom, @NonNull ImageView firstLangFlagBottomImage,
      @NonNull FrameLayout firstLangFlagTop, @NonNull ImageView firstLangFlagTopImage,
      @NonNull TextView firstLangTextBottom, @NonNull TextView firstLangTextTop,
      @NonNull ImageView history, @NonNull EditText inputText, @NonNull MotionLayout motion,
      @NonNull FrameLayout nativeHolder1, @NonNull FrameLayout nativeHolder2,
      @NonNull TextView outText, @NonNull ProgressBar progressBar,
      @NonNull View secondLangClickArea, @NonNull FrameLayout secondLangFlagBottom,
      @NonNull ImageView secondLangFlagBottomImage, @NonNull FrameLayout secondLangFlagTop,
      @NonNull ImageView secondLangFlagTopImage, @NonNull TextView secondLangTextBottom,
      @NonNull TextView secondLangTextTop, @NonNull ImageView speachIconBottom,
      @NonNull ImageView speachIconTop, @NonNull View topBack, @NonNull ImageView topExpandButton,
      @NonNull View topSlideBack, @NonNull ImageView translateItem1,
      @NonNull ImageView translateItem2, @NonNull ImageView translateItem3,
      @NonNull ImageView translateItem4, @NonNull ImageView translateItem5,
      @NonNull ImageView translatedItem1, @NonNull ImageView translatedItem2,
      @NonNull ImageView translatedItem3, @NonNull TextView tvTile, @NonNull View view,
      @NonNull View view5, @NonNull View view56, @NonNull View voiceInputButtom,
      @NonNull ImageView voiceInputIcon) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBack = bottomBack;
    this.bottomExpandButton = bottomExpandButton;
    this.bottomSlideBack = bottomSlideBack;
    this.btnBack = btnBack;
    this.btnOffline = btnOffline;
    this.change = change;
    this.clearTranslate = clearTranslate;
    this.firstLangClickArea = firstLangClickArea;
    this.firstLangFlagBottom = firstLangFlagBottom;
    this.firstLangFlagBottomImage = firstLangFlagBottomImage;
    this.firstLangFlagTop = firstLangFlagTop;
    this.firstLangFlagTopImage = firstLangFlagTopImage;
    this.firstLangTextBottom = firstLangTextBottom;
    this.firstLangTextTop = firstLangTextTop;
    this.history = history;
    this.inputText = inputText;
    this.motion = motion;
    this.nativeHolder1 = nativeHolder1;
    this.nativeHolder2 = nativeHolder2;
    this.outText = outText;
    this.progressBar = progressBar;
    this.secondLangClickArea = secondLangClickArea;
    this.secondLangFlagBottom = secondLangFlagBottom;
    this.secondLangFlagBottomImage = secondLangFlagBottomImage;
    this.secondLangFlagTop = secondLangFlagTop;
    this.secondLangFlagTopImage = secondLangFlagTopImage;
    this.secondLangTextBottom = secondLangTextBottom;
    this.secondLangTextTop = secondLangTextTop;
    this.speachIconBottom = speachIconBottom;
    this.speachIconTop = speachIconTop;
    this.topBack = topBack;
    this.topExpandButton = topExpandButton;
    this.topSlideBack = topSlideBack;
    this.translateItem1 = translateItem1;
    this.translateItem2 = translateItem2;
    this.translateItem3 = translateItem3;
    this.translateItem4 = translateItem4;
    this.translateItem5 = translateItem5;
    this.translatedItem1 = translatedItem1;
    this.translatedItem2 = translatedItem2;
    this.translatedItem3 = translatedItem3;
    this.tvTile = tvTile;
    this.view = view;
    this.view5 = view5;
    this.view56 = view56;
    this.voiceInputButtom = voiceInputButtom;
    this.voiceInputIcon = voiceInputIcon;
  }

  /**
   * Returns the root typed as MotionLayout rather than View, so callers need no cast to use it as
   * one.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not generated from any container
   * and the view is left detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentVoiceTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with true it would return the parent instead of
    // the layout's root, and bind would then search the wrong view. Passing parent still lets the
    // inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_voice_translator, parent, false);
    // Attaching is done here by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so an inflated layout that lacks a required view fails the same way
    // as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere from the same layout; once the earlier lookups pass, the
   * root must be a MotionLayout or the cast below throws a ClassCastException.
   */
  @NonNull
  public static FragmentVoiceTranslatorBinding bind(@NonNull View rootView) {
    // Holds the id being searched; it is assigned before each lookup so that, on a break, it still
    // names the view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path below, and
    // only the final return leaves bind normally, so the checks run in this fixed order and stop
    // at the first gap. Example: if back is found but bottomBack is not, id holds R.id.bottomBack
    // at the break and none of the later ids are searched.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's child views for the id and yields null when none
      // matches; its generic return lets the result be assigned to ImageView directly, so a view
      // of an unrelated class under this id would fail with a ClassCastException at this
      // assignment.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomBack;
      // Declared as plain View, so any view class the layout uses for this id is accepted and only
      // its presence is checked.
      View bottomBack = ViewBindings.findChildViewById(rootView, id);
      if (bottomBack == null) {
        break missingId;
      }

      id = R.id.bottomExpandButton;
      ImageView bottomExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomExpandButton == null) {
        break missingId;
      }

      id = R.id.bottomSlideBack;
      View bottomSlideBack = ViewBindings.findChildViewById(rootView, id);
      if (bottomSlideBack == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_offline;
      ImageView btnOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnOffline == null) {
        break missingId;
      }

      id = R.id.change;
      ImageView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.clear_translate;
      ImageView clearTranslate = ViewBindings.findChildViewById(rootView, id);
      if (clearTranslate == null) {
        break missingId;
      }

      id = R.id.firstLangClickArea;
      View firstLangClickArea = ViewBindings.findChildViewById(rootView, id);
      if (firstLangClickArea == null) {
        break missingId;
      }

      id = R.id.firstLangFlagBottom;
      FrameLayout firstLangFlagBottom = ViewBindings.findChildViewById(rootView, id);
      if (firstLangFlagBottom == null) {
        break missingId;
      }

      id = R.id.firstLangFlagBottomImage;
      ImageView firstLangFlagBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (firstLangFlagBottomImage == null) {
        break missingId;
      }

      id = R.id.firstLangFlagTop;
      FrameLayout firstLangFlagTop = ViewBindings.findChildViewById(rootView, id);
      if (firstLangFlagTop == null) {
        break missingId;
      }

      id = R.id.firstLangFlagTopImage;
      ImageView firstLangFlagTopImage = ViewBindings.findChildViewById(rootView, id);
      if (firstLangFlagTopImage == null) {
        break missingId;
      }

      id = R.id.firstLangTextBottom;
      TextView firstLangTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (firstLangTextBottom == null) {
        break missingId;
      }

      id = R.id.firstLangTextTop;
      TextView firstLangTextTop = ViewBindings.findChildViewById(rootView, id);
      if (firstLangTextTop == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not reassigned here; this cast is where a root that is
      // not a MotionLayout fails, with a ClassCastException rather than the missing-view error.
      MotionLayout motion = (MotionLayout) rootView;

      id = R.id.nativeHolder1;
      FrameLayout nativeHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeHolder1 == null) {
        break missingId;
      }

      id = R.id.nativeHolder2;
      FrameLayout nativeHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (nativeHolder2 == null) {
        break missingId;
      }

      id = R.id.outText;
      TextView outText = ViewBindings.findChildViewById(rootView, id);
      if (outText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.secondLangClickArea;
      View secondLangClickArea = ViewBindings.findChildViewById(rootView, id);
      if (secondLangClickArea == null) {
        break missingId;
      }

      id = R.id.secondLangFlagBottom;
      FrameLayout secondLangFlagBottom = ViewBindings.findChildViewById(rootView, id);
      if (secondLangFlagBottom == null) {
        break missingId;
      }

      id = R.id.secondLangFlagBottomImage;
      ImageView secondLangFlagBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (secondLangFlagBottomImage == null) {
        break missingId;
      }

      id = R.id.secondLangFlagTop;
      FrameLayout secondLangFlagTop = ViewBindings.findChildViewById(rootView, id);
      if (secondLangFlagTop == null) {
        break missingId;
      }

      id = R.id.secondLangFlagTopImage;
      ImageView secondLangFlagTopImage = ViewBindings.findChildViewById(rootView, id);
      if (secondLangFlagTopImage == null) {
        break missingId;
      }

      id = R.id.secondLangTextBottom;
      TextView secondLangTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (secondLangTextBottom == null) {
        break missingId;
      }

      id = R.id.secondLangTextTop;
      TextView secondLangTextTop = ViewBindings.findChildViewById(rootView, id);
      if (secondLangTextTop == null) {
        break missingId;
      }

      id = R.id.speachIconBottom;
      ImageView speachIconBottom = ViewBindings.findChildViewById(rootView, id);
      if (speachIconBottom == null) {
        break missingId;
      }

      id = R.id.speachIconTop;
      ImageView speachIconTop = ViewBindings.findChildViewById(rootView, id);
      if (speachIconTop == null) {
        break missingId;
      }

      id = R.id.topBack;
      View topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.topExpandButton;
      ImageView topExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (topExpandButton == null) {
        break missingId;
      }

      id = R.id.topSlideBack;
      View topSlideBack = ViewBindings.findChildViewById(rootView, id);
      if (topSlideBack == null) {
        break missingId;
      }

      id = R.id.translateItem1;
      ImageView translateItem1 = ViewBindings.findChildViewById(rootView, id);
      if (translateItem1 == null) {
        break missingId;
      }

      id = R.id.translateItem2;
      ImageView translateItem2 = ViewBindings.findChildViewById(rootView, id);
      if (translateItem2 == null) {
        break missingId;
      }

      id = R.id.translateItem3;
      ImageView translateItem3 = ViewBindings.findChildViewById(rootView, id);
      if (translateItem3 == null) {
        break missingId;
      }

      id = R.id.translateItem4;
      ImageView translateItem4 = ViewBindings.findChildViewById(rootView, id);
      if (translateItem4 == null) {
        break missingId;
      }

      id = R.id.translateItem5;
      ImageView translateItem5 = ViewBindings.findChildViewById(rootView, id);
      if (translateItem5 == null) {
        break missingId;
      }

      id = R.id.translatedItem1;
      ImageView translatedItem1 = ViewBindings.findChildViewById(rootView, id);
      if (translatedItem1 == null) {
        break missingId;
      }

      id = R.id.translatedItem2;
      ImageView translatedItem2 = ViewBindings.findChildViewById(rootView, id);
      if (translatedItem2 == null) {
        break missingId;
      }

      id = R.id.translatedItem3;
      ImageView translatedItem3 = ViewBindings.findChildViewById(rootView, id);
      if (translatedItem3 == null) {
        break missingId;
      }

      // Layout ids with underscores become camelCase fields, so tv_tile is stored as tvTile, just
      // as btn_back and clear_translate become btnBack and clearTranslate.
      id = R.id.tv_tile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // These three views are checked like all the rest: a layout edit that drops any of them
      // makes bind throw even if no caller reads the field.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view56;
      View view56 = ViewBindings.findChildViewById(rootView, id);
      if (view56 == null) {
        break missingId;
      }

      id = R.id.voiceInputButtom;
      View voiceInputButtom = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputButtom == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every lookup in the block found its view.
      id = R.id.voiceInputIcon;
      ImageView voiceInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputIcon == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already cast into motion,
      // so both fields hold one reference.
      return new FragmentVoiceTranslatorBinding((MotionLayout) rootView, back, bottomBack,
          bottomExpandButton, bottomSlideBack, btnBack, btnOffline, change, clearTranslate,
          firstLangClickArea, firstLangFlagBottom, firstLangFlagBottomImage, firstLangFlagTop,
          firstLangFlagTopImage, firstLangTextBottom, firstLangTextTop, history, inputText, motion,
          nativeHolder1, nativeHolder2, outText, progressBar, secondLangClickArea,
          secondLangFlagBottom, secondLangFlagBottomImage, secondLangFlagTop,
          secondLangFlagTopImage, secondLangTextBottom, secondLangTextTop, speachIconBottom,
          speachIconTop, topBack, topExpandButton, topSlideBack, translateItem1, translateItem2,
          translateItem3, translateItem4, translateItem5, translatedItem1, translatedItem2,
          translatedItem3, tvTile, view, view5, view56, voiceInputButtom, voiceInputIcon);
    }
    // This is reached only through a break. The message carries the full resource name of the
    // missing id in package:type/entry form, for example "com.brinotix.utranslate:id/back".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported even when several are absent, so restoring it can
    // expose the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
