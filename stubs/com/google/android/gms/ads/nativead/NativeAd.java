// Stand-in for Google Mobile Ads (not rebuilt): only the members the app's ad code calls.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import java.util.Collections;
import java.util.List;

/** A loaded native ad with plain texts and no images. */
public class NativeAd {
    public String getHeadline() { return "Ad"; }
    public String getBody() { return "Sponsored"; }
    public String getCallToAction() { return "Open"; }
    public List<Image> getImages() { return Collections.emptyList(); }
    public Double getStarRating() { return null; }
    public void destroy() { }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
