// Stand-in for Google Mobile Ads (not rebuilt): only the members the app's ad code calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner view: loadAd shows a placeholder banner and reports loaded and then an impression. */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener paidListener;

    public AdView(Context context) { super(context); }

    public void setAdUnitId(String id) { this.adUnitId = id; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdSize(AdSize size) { this.adSize = size; }
    public AdSize getAdSize() { return adSize; }
    public void setAdListener(AdListener listener) { this.adListener = listener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.paidListener = listener; }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The loaded banner: a plain box of the ad size's height, labelled "Ad".
            TextView banner = new TextView(getContext());
            banner.setText("Ad");
            banner.setGravity(Gravity.CENTER);
            banner.setBackgroundColor(0xFFE0E0E0);
            banner.setTextColor(0xFF424242);
            float height = (adSize != null ? adSize.getHeight() : 50) * getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(height)));
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }

    public void destroy() { }
}
