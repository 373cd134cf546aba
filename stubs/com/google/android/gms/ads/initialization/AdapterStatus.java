// Stand-in for Google Mobile Ads (not rebuilt): only the members the app's ad code calls.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State { NOT_READY, READY }
    State getInitializationState();
    String getDescription();
    int getLatency();
}
