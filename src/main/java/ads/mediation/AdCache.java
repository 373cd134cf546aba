/*
 * Holds the loaded ad objects that the AdGms getters and setters read and write, with one HashMap
 * per ad kind. Entries that share the same gmsIdApi therefore share one cached ad of each kind.
 */
package ads.mediation;

import java.util.HashMap;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/**
 * Cache of loaded ads per ad type, keyed by gmsIdApi.
 */
public final class AdCache {

    public final HashMap<String, InterstitialAd> interstitialAds = new HashMap<>();
    public final HashMap<String, RewardedAd> rewardAds = new HashMap<>();
    /**
     * Holds RewardedInterstitialAd objects, which are reached through AdGms.getBannerAd and
     * setBannerAd.
     */
    public final HashMap<String, RewardedInterstitialAd> bannerAds = new HashMap<>();
    public final HashMap<String, AppOpenAd> appOpenAds = new HashMap<>();
    public final HashMap<String, NativeAd> nativeAds = new HashMap<>();
}
