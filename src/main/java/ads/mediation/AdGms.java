/*
 * Describes one ad unit entry of a placement: its position, its api and local ids, its type, its
 * priority and its placement key. Loaded ads are not stored in the entry itself. Each getter and
 * setter goes to the AdCache returned by SupremoImp.SupremoProvider.getSupremoData() and uses
 * gmsIdApi as the map key. getId picks the id to request: the type's test id in a debuggable
 * build, otherwise the api id, with the local id as fallback.
 */
package ads.mediation;

import app.ads2.SupremoImp;

import app.logging.NetworkUtils;

import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public final class AdGms {

    public final int index;

    public final String gmsIdApi;
    public final String gmsIdLocal;

    public final AdUnitType adUnitType;

    public final int priority;

    public final String key;

    /**
     * Cleared by setNativeAd and set by AdLoader.resetGms.
     */
    public boolean invalidated;

    public AppOpenAd getAppOpenAd() {
        SupremoImp.SupremoProvider providerHolder = SupremoImp.providerHolder;
        AdCache cache = SupremoImp.SupremoProvider.getSupremoData();
        // Returns null when nothing has been stored under gmsIdApi. A null gmsIdApi is a valid
        // HashMap key, so all entries without an api id share one slot.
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

    public String getId() {
        CoroutineScope scope = NetworkUtils.scope;
        boolean useTestId;
        // The type's test id replaces the configured ids only when NetworkUtils.isDebuggable()
        // returns true.
        if (NetworkUtils.isDebuggable()) {
            boolean testMode = AdConfig.testMode;
            useTestId = NetworkUtils.isDebuggable();
        } else {
            useTestId = false;
        }
        String id;
        if (useTestId) {
            id = adUnitType.testAdUnitId;
        } else {
            id = gmsIdApi;
            // A null or empty api id falls back to the local id. For example, gmsIdApi "" with
            // gmsIdLocal "b" returns "b".
            if (id == null || id.length() == 0) {
                id = gmsIdLocal;
            }
        }
        return id;
    }

    public InterstitialAd getInterstitialAd() {
        SupremoImp.SupremoProvider providerHolder = SupremoImp.providerHolder;
        AdCache cache = SupremoImp.SupremoProvider.getSupremoData();
        return cache.interstitialAds.get(gmsIdApi);
    }

    public RewardedAd getRewardAd() {
        SupremoImp.SupremoProvider providerHolder = SupremoImp.providerHolder;
        AdCache cache = SupremoImp.SupremoProvider.getSupremoData();
        return cache.rewardAds.get(gmsIdApi);
    }

    public RewardedInterstitialAd getBannerAd() {
        SupremoImp.SupremoProvider providerHolder = SupremoImp.providerHolder;
        AdCache cache = SupremoImp.SupremoProvider.getSupremoData();
        return cache.bannerAds.get(gmsIdApi);
    }

    public NativeAd getNativeAd() {
        SupremoImp.SupremoProvider providerHolder = SupremoImp.providerHolder;
        AdCache cache = SupremoImp.SupremoProvider.getSupremoData();
        return cache.nativeAds.get(gmsIdApi);
    }

    public void setAppOpenAd(AppOpenAd value) {
        SupremoImp.SupremoProvider providerHolder = SupremoImp.providerHolder;
        AdCache cache = SupremoImp.SupremoProvider.getSupremoData();
        // Putting null keeps the key in the map with a null value, and the getters then return
        // null just as they do for an absent key.
        cache.appOpenAds.put(gmsIdApi, value);
    }

    public void setInterstitialAd(InterstitialAd value) {
        SupremoImp.SupremoProvider providerHolder = SupremoImp.providerHolder;
        AdCache cache = SupremoImp.SupremoProvider.getSupremoData();
        cache.interstitialAds.put(gmsIdApi, value);
    }

    public void setNativeAd(NativeAd value) {
        // Storing any native ad, null included, clears invalidated.
        invalidated = false;
        SupremoImp.SupremoProvider providerHolder = SupremoImp.providerHolder;
        AdCache cache = SupremoImp.SupremoProvider.getSupremoData();
        cache.nativeAds.put(gmsIdApi, value);
    }

    public void setRewardAd(RewardedAd value) {
        SupremoImp.SupremoProvider providerHolder = SupremoImp.providerHolder;
        AdCache cache = SupremoImp.SupremoProvider.getSupremoData();
        cache.rewardAds.put(gmsIdApi, value);
    }

    public void setBannerAd(RewardedInterstitialAd value) {
        SupremoImp.SupremoProvider providerHolder = SupremoImp.providerHolder;
        AdCache cache = SupremoImp.SupremoProvider.getSupremoData();
        cache.bannerAds.put(gmsIdApi, value);
    }

    public String toString() {
        // Reads the cache and getId on every call, so the text reflects the ads cached right now
        // and the current build type. The banner slot is not printed.
        return "AdGms(index=" + index + ", gmsIdApi='" + gmsIdApi + "', gmsIdLocal='" + gmsIdLocal + '\'' + ", adUnitType=" + adUnitType + ", key='" + key + "', interstitialAd=" + getInterstitialAd() + ", rewardAd=" + getRewardAd() + ", appOpenAd=" + getAppOpenAd() + ", nativeAd=" + getNativeAd() + ", id=" + getId() + ")";
    }
}
