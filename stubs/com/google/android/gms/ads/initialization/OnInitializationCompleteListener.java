// Stand-in for Google Mobile Ads (not rebuilt): only the members the app's ad code calls.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
