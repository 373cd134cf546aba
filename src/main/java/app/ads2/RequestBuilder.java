/*
 * Builds a Google Mobile Ads AdRequest carrying an empty extras bundle for the AdMob adapter; the
 * method is static, so no instance is needed to call it.
 */
package app.ads2;

import android.os.Bundle;
import com.google.android.gms.ads.mediation.admob.AdMobAdapter;

public final class RequestBuilder {

    public static com.google.android.gms.ads.AdRequest buildRequest() {
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, new Bundle());
        return builder.build();
    }
}
