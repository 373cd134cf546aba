// Stand-in for Google Mobile Ads (not rebuilt): only the members the app's ad code calls.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Shared part of the full-screen stand-ins: a load succeeds; show() reports shown, then dismissed. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    protected static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }
    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.paidListener = listener; }
    public ResponseInfo getResponseInfo() { return new ResponseInfo(); }

    protected void showThen(Runnable whileShown) {
        post(() -> {
            FullScreenContentCallback cb = callback;
            if (cb != null) cb.onAdShowedFullScreenContent();
            if (whileShown != null) whileShown.run();
            if (paidListener != null) paidListener.onPaidEvent(new AdValue());
            if (cb != null) cb.onAdDismissedFullScreenContent();
        });
    }

    public void show(Activity activity) { showThen(null); }
}
