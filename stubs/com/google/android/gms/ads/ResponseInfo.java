// Stand-in for Google Mobile Ads (not rebuilt): only the members the app's ad code calls.
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() { return "AdMobAdapter"; }
}
