package ads.mediation;

import java.util.HashMap;

import appopen.LoadedAppOpenAd;
import interstitial.LoadedInterstitialAd;
import nativead.LoadedNativeAd;
import rewarded.LoadedRewardedAd;
import rewardedinterstitial.LoadedRewardedInterstitialAd;

/**
 * Cache of loaded ads per ad type, keyed by gmsIdApi.
 */
public final class AdCache {

    /**
     * Every map is keyed by an entry's gmsIdApi, so entries with the same gmsIdApi share one
     * cached ad per type.
     */
    public final HashMap<String, LoadedInterstitialAd> interstitialAds = new HashMap<>();
    public final HashMap<String, LoadedRewardedAd> rewardAds = new HashMap<>();
    public final HashMap<String, LoadedRewardedInterstitialAd> bannerAds = new HashMap<>();
    public final HashMap<String, LoadedAppOpenAd> appOpenAds = new HashMap<>();
    public final HashMap<String, LoadedNativeAd> nativeAds = new HashMap<>();
}
