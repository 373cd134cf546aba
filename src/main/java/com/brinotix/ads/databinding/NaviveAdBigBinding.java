/*
 * Binds the navive_ad_big layout to typed fields: a CardView root holding a NativeAdView with
 * headline, body, icon, media, call-to-action text and button views. inflate builds the view tree
 * unattached, optionally adds it to parent, and hands the root to bind. bind looks up each
 * required child by ID in a fixed order and builds the immutable holder only if all are present.
 * The root card is exposed twice, through getRoot and through adHolder2.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinotix.ads.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NaviveAdBigBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, because bind casts the root itself instead of searching for a
   * child.
   */
  @NonNull
  public final CardView adHolder2;

  @NonNull
  public final ConstraintLayout adRootView;

  @NonNull
  public final TextView callToActionText;

  @NonNull
  public final CardView cardView;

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
  public final TextView textView11;

  @NonNull
  public final NativeAdView unifiedNativeAdView;

  private NaviveAdBigBinding(@NonNull CardView rootView, @NonNull CardView adHolder2,
      @NonNull ConstraintLayout adRootView, @NonNull TextView callToActionText,
      @NonNull CardView cardView, @NonNull TextView nativeBody, @NonNull View nativeButton,
      @NonNull TextView nativeHeadline, @NonNull ImageView nativeIcon,
      @NonNull MediaView nativeMedia, @NonNull TextView textView11,
      @NonNull NativeAdView unifiedNativeAdView) {
    this.rootView = rootView;
    this.adHolder2 = adHolder2;
    this.adRootView = adRootView;
    this.callToActionText = callToActionText;
    this.cardView = cardView;
    this.nativeBody = nativeBody;
    this.nativeButton = nativeButton;
    this.nativeHeadline = nativeHeadline;
    this.nativeIcon = nativeIcon;
    this.nativeMedia = nativeMedia;
    this.textView11 = textView11;
    this.unifiedNativeAdView = unifiedNativeAdView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NaviveAdBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaviveAdBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's root rather than parent, so bind always gets the
    // card; parent only supplies layout params.
    View root = inflater.inflate(R.layout.navive_ad_big, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NaviveAdBigBinding bind(@NonNull View rootView) {
    // On a missing child view, "id" holds the ID that was not found.
    int id;
    missingId: {
      // adHolder2 needs no lookup because it is the root; the cast throws ClassCastException
      // before any child is searched if the root is not a CardView.
      CardView adHolder2 = (CardView) rootView;

      // Each step sets id before the lookup, so a break leaves id on the view that failed; e.g.
      // with ad_root_view through nativeBody found but nativeButton absent, id ends as
      // R.id.nativeButton and the later views are never searched.
      id = R.id.ad_root_view;
      ConstraintLayout adRootView = ViewBindings.findChildViewById(rootView, id);
      if (adRootView == null) {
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
      // The lookup is generic, so a view with this ID that is not a MediaView fails with
      // ClassCastException at this assignment rather than returning null.
      MediaView nativeMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeMedia == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.unifiedNativeAdView;
      // Any view found under this ID that is not a NativeAdView fails the assignment with
      // ClassCastException.
      NativeAdView unifiedNativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (unifiedNativeAdView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field and is the same card as adHolder2.
      return new NaviveAdBigBinding((CardView) rootView, adHolder2, adRootView, callToActionText,
          cardView, nativeBody, nativeButton, nativeHeadline, nativeIcon, nativeMedia, textView11,
          unifiedNativeAdView);
    }
    // Runs only after a break; getResourceName turns the int ID into its full package:type/entry
    // name so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
