// Stand-in for Google Mobile Ads (not rebuilt): only the members the app's ad code calls.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() { }
    public void onAdFailedToShowFullScreenContent(AdError error) { }
    public void onAdShowedFullScreenContent() { }
}
