package ads.mediation;

import app.ads2.AdsManager;

import app.logging.NetworkUtils;

import appopen.LoadedAppOpenAd;

import concurrency.WorkScope;

import interstitial.LoadedInterstitialAd;

import nativead.LoadedNativeAd;

import rewarded.LoadedRewardedAd;

import rewardedinterstitial.LoadedRewardedInterstitialAd;

/**
 * One ad unit id within a placement. Loaded ads are not kept on the object; the getters and
 * setters read and write the shared AdCache under gmsIdApi.
 */
public final class AdGms {

    public final int index;

    public final String gmsIdApi;
    public final String gmsIdLocal;

    public final AdUnitType adUnitType;

    public final int priority;

    public final String key;

    /**
     * AdLoader.resetGms sets this flag, and within this class only setNativeAd clears it.
     */
    public boolean invalidated;

    /**
     * Returns null when no ad of this type is cached under gmsIdApi.
     */
    public LoadedAppOpenAd getAppOpenAd() {
        AdsManager.Companion providerHolder = AdsManager.companion;
        AdCache cache = AdsManager.Companion.getAdCache();
        return cache.appOpenAds.get(gmsIdApi);
    }

    public AdGms(int index, String apiGmsId, String localGmsId, AdUnitType adUnitType, int priority, String placementKey) {
        this.index = index;
        gmsIdApi = apiGmsId;
        gmsIdLocal = localGmsId;
        this.adUnitType = adUnitType;
        this.priority = priority;
        this.key = placementKey;
    }

    /**
     * In a test environment this returns the ad type's test unit id. Otherwise it returns
     * gmsIdApi, falling back to gmsIdLocal when gmsIdApi is null or empty.
     */
    public String getId() {
        WorkScope scope = NetworkUtils.scope;
        boolean useTestId;
        if (NetworkUtils.isTestEnvironment()) {
            boolean testMode = AdConfig.testMode;
            useTestId = NetworkUtils.isTestEnvironment();
        } else {
            useTestId = false;
        }
        String id;
        if (useTestId) {
            id = adUnitType.testAdUnitId;
        } else {
            id = gmsIdApi;
            if (id == null || id.length() == 0) {
                id = gmsIdLocal;
            }
        }
        return id;
    }

    public LoadedInterstitialAd getInterstitialAd() {
        AdsManager.Companion providerHolder = AdsManager.companion;
        AdCache cache = AdsManager.Companion.getAdCache();
        return cache.interstitialAds.get(gmsIdApi);
    }

    public LoadedRewardedAd getRewardAd() {
        AdsManager.Companion providerHolder = AdsManager.companion;
        AdCache cache = AdsManager.Companion.getAdCache();
        return cache.rewardAds.get(gmsIdApi);
    }

    public LoadedRewardedInterstitialAd getBannerAd() {
        AdsManager.Companion providerHolder = AdsManager.companion;
        AdCache cache = AdsManager.Companion.getAdCache();
        return cache.bannerAds.get(gmsIdApi);
    }

    public LoadedNativeAd getNativeAd() {
        AdsManager.Companion providerHolder = AdsManager.companion;
        AdCache cache = AdsManager.Companion.getAdCache();
        return cache.nativeAds.get(gmsIdApi);
    }

    /**
     * Passing null stores a null value, which the getters report the same way as a missing ad.
     */
    public void setAppOpenAd(LoadedAppOpenAd value) {
        AdsManager.Companion providerHolder = AdsManager.companion;
        AdCache cache = AdsManager.Companion.getAdCache();
        cache.appOpenAds.put(gmsIdApi, value);
    }

    public void setInterstitialAd(LoadedInterstitialAd value) {
        AdsManager.Companion providerHolder = AdsManager.companion;
        AdCache cache = AdsManager.Companion.getAdCache();
        cache.interstitialAds.put(gmsIdApi, value);
    }

    public void setNativeAd(LoadedNativeAd value) {
        // Storing a native ad, even a null one, clears invalidated; the other setters leave it
        // unchanged.
        invalidated = false;
        AdsManager.Companion providerHolder = AdsManager.companion;
        AdCache cache = AdsManager.Companion.getAdCache();
        cache.nativeAds.put(gmsIdApi, value);
    }

    public void setRewardAd(LoadedRewardedAd value) {
        AdsManager.Companion providerHolder = AdsManager.companion;
        AdCache cache = AdsManager.Companion.getAdCache();
        cache.rewardAds.put(gmsIdApi, value);
    }

    public void setBannerAd(LoadedRewardedInterstitialAd value) {
        AdsManager.Companion providerHolder = AdsManager.companion;
        AdCache cache = AdsManager.Companion.getAdCache();
        cache.bannerAds.put(gmsIdApi, value);
    }

    public String toString() {
        // Reads the shared cache and the environment check, so the text changes with the cache
        // state and the environment.
        return "AdGms(index=" + index + ", gmsIdApi='" + gmsIdApi + "', gmsIdLocal='" + gmsIdLocal + '\'' + ", adUnitType=" + adUnitType + ", key='" + key + "', interstitialAd=" + getInterstitialAd() + ", rewardAd=" + getRewardAd() + ", appOpenAd=" + getAppOpenAd() + ", nativeAd=" + getNativeAd() + ", id=" + getId() + ")";
    }
}
