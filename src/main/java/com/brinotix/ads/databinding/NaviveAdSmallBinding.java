/*
 * Binds the navive_ad_small layout to typed fields: a CardView root holding a NativeAdView, a
 * layout guideline, and views for headline, body, icon, media, call-to-action text and a button.
 * Both inflate overloads inflate the layout without attaching it, add it to parent on request, and
 * then call bind. bind searches for each required child by ID in declaration order, and it
 * constructs the holder only when all eleven are found. The root card doubles as adHolder4.
 */
package com.brinotix.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.ads.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NaviveAdSmallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a separate child: bind fills it with the root view itself, so it and getRoot return the
   * same card.
   */
  @NonNull
  public final CardView adHolder4;

  @NonNull
  public final ConstraintLayout adRootView4;

  @NonNull
  public final TextView callToActionText;

  @NonNull
  public final CardView cardView;

  /**
   * Looked up like the other views, so a missing guideline makes bind throw even though it only
   * shapes the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView nativeBody;

  @NonNull
  public final View nativeButton;

  @NonNull
  public final TextView nativeHeadline;

  @NonNull
  public final ImageView nativeIcon;

  @NonNull
  public final MediaView nativeMedia;

  @NonNull
  public final TextView textView114;

  @NonNull
  public final NativeAdView unifiedNativeAdView;

  private NaviveAdSmallBinding(@NonNull CardView rootView, @NonNull CardView adHolder4,
      @NonNull ConstraintLayout adRootView4, @NonNull TextView callToActionText,
      @NonNull CardView cardView, @NonNull Guideline guideline, @NonNull TextView nativeBody,
      @NonNull View nativeButton, @NonNull TextView nativeHeadline, @NonNull ImageView nativeIcon,
      @NonNull MediaView nativeMedia, @NonNull TextView textView114,
      @NonNull NativeAdView unifiedNativeAdView) {
    this.rootView = rootView;
    this.adHolder4 = adHolder4;
    this.adRootView4 = adRootView4;
    this.callToActionText = callToActionText;
    this.cardView = cardView;
    this.guideline = guideline;
    this.nativeBody = nativeBody;
    this.nativeButton = nativeButton;
    this.nativeHeadline = nativeHeadline;
    this.nativeIcon = nativeIcon;
    this.nativeMedia = nativeMedia;
    this.textView114 = textView114;
    this.unifiedNativeAdView = unifiedNativeAdView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NaviveAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaviveAdSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as this layout's root instead of parent, so bind receives the card;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.navive_ad_small, parent, false);
    if (attachToParent) {
      // Only with attachToParent true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NaviveAdSmallBinding bind(@NonNull View rootView) {
    // On a missing child view, "id" holds the ID that was not found.
    int id;
    missingId: {
      // The root is cast directly; a root of another type throws ClassCastException here, before
      // any lookup runs.
      CardView adHolder4 = (CardView) rootView;

      // id is updated before each lookup so that a break leaves it naming the failed view; e.g. if
      // guideline is absent, id stays R.id.guideline and nativeBody onward are never searched.
      id = R.id.ad_root_view4;
      ConstraintLayout adRootView4 = ViewBindings.findChildViewById(rootView, id);
      if (adRootView4 == null) {
        break missingId;
      }

      id = R.id.callToActionText;
      TextView callToActionText = ViewBindings.findChildViewById(rootView, id);
      if (callToActionText == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.nativeBody;
      TextView nativeBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeBody == null) {
        break missingId;
      }

      id = R.id.nativeButton;
      View nativeButton = ViewBindings.findChildViewById(rootView, id);
      if (nativeButton == null) {
        break missingId;
      }

      id = R.id.nativeHeadline;
      TextView nativeHeadline = ViewBindings.findChildViewById(rootView, id);
      if (nativeHeadline == null) {
        break missingId;
      }

      id = R.id.nativeIcon;
      ImageView nativeIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeIcon == null) {
        break missingId;
      }

      id = R.id.nativeMedia;
      // The generic lookup casts at assignment, so a view under this ID that is not a MediaView
      // throws ClassCastException instead of producing null.
      MediaView nativeMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedia == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = ViewBindings.findChildViewById(rootView, id);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.unifiedNativeAdView;
      NativeAdView unifiedNativeAdView = ViewBindings.findChildViewById(rootView, id);
      // The final lookup, so a view that is missing here is reported only after all ten earlier
      // views were found.
      if (unifiedNativeAdView == null) {
        break missingId;
      }

      // Built only after every lookup succeeded; the root is cast once more for the private field
      // and is the same object as adHolder4.
      return new NaviveAdSmallBinding((CardView) rootView, adHolder4, adRootView4, callToActionText,
          cardView, guideline, nativeBody, nativeButton, nativeHeadline, nativeIcon, nativeMedia,
          textView114, unifiedNativeAdView);
    }
    // Reached only through a break; the full resource name of the failed ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
