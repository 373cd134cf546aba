/*
 * Describes one ad placement: its type, its group of AdGms entries, its key, its selection
 * settings and its load bookkeeping. findFirstAvailable scans the group for the first entry with a
 * cached ad, the inverse of AdGmsList.filterAvailable. equals and hashCode compare every
 * constructor field and ignore the mutable loadCount and matched.
 */
package ads.mediation;


import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;



public final class AdUnitModel {

    public final AdUnitType adUnitType;

    public final AdGmsList gmsList;

    public final String key;

    public final int probability;

    public final boolean isEnable;

    public final CatchStrategy catchStrategy;

    public final boolean startActionWithAds;

    public int loadCount;

    /**
     * Set by AdLoader.updateGms when a unit with this key is found.
     */
    public boolean matched;

    public final int priority;

    public AdUnitModel(AdUnitType adUnitType, AdGmsList gmsList, String key, int probability, boolean isEnable, CatchStrategy catchStrategy, int priority, boolean startActionWithAds) {
        this.adUnitType = adUnitType;
        this.gmsList = gmsList;
        this.key = key;
        this.probability = probability;
        this.isEnable = isEnable;
        this.catchStrategy = catchStrategy;
        this.priority = priority;
        this.startActionWithAds = startActionWithAds;
    }

    public AdGms findFirstAvailable() {
        AdGmsList list = this.gmsList;
        Iterator<AdGms> it = list.items.iterator();
        while (it.hasNext()) {
            AdGms gms = it.next();
            boolean available;
            // Uses the group's type, which can differ from adUnitType. For banner types the first
            // entry is returned whenever the group is not empty, and an empty group gives null.
            switch (list.adUnitType) {
                case NATIVE:
                    available = gms.getNativeAd() != null;
                    break;
                case OPEN:
                    available = gms.getAppOpenAd() != null;
                    break;
                case INTERSTITIAL:
                    available = gms.getInterstitialAd() != null;
                    break;
                case REWARD:
                    available = gms.getRewardAd() != null;
                    break;
                case REWARD_INTER:
                    available = gms.getBannerAd() != null;
                    break;
                case BANNER:
                case BANNER_COLLAPSIBLE:
                case BANNER_ADAPTIVE:
                    // banner units are always treated as available
                    available = true;
                    break;
                default:
                    available = false;
                    break;
            }
            if (available) {
                return gms;
            }
        }
        return null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdUnitModel)) {
            return false;
        }
        AdUnitModel needGms = (AdUnitModel) obj;
        if (adUnitType != needGms.adUnitType) {
            return false;
        }
        // AdGmsList does not override equals, so this compares by reference: two models are equal
        // only when they share one group instance.
        if (!Intrinsics.areEqual(gmsList, needGms.gmsList)) {
            return false;
        }
        if (!Intrinsics.areEqual(key, needGms.key)) {
            return false;
        }
        if (probability != needGms.probability) {
            return false;
        }
        if (isEnable != needGms.isEnable) {
            return false;
        }
        if (catchStrategy != needGms.catchStrategy) {
            return false;
        }
        if (priority != needGms.priority) {
            return false;
        }
        return startActionWithAds == needGms.startActionWithAds;
    }

    public int hashCode() {
        // Accumulates the fields in equals order as (previous + field) * 31. adUnitType, gmsList
        // and catchStrategy must be non-null or this throws NullPointerException, while a null key
        // adds 0.
        int iHashCode = this.adUnitType.hashCode() * 31;
        int iHashCode2 = (this.gmsList.hashCode() + iHashCode) * 31;
        int keyHash = ((key == null ? 0 : key.hashCode()) + iHashCode2) * 31;
        int probabilityHash = (Integer.hashCode(probability) + keyHash) * 31;
        int i = (probabilityHash + (isEnable ? 1 : 0)) * 31;
        int strategyHash = (catchStrategy.hashCode() + i) * 31;
        int priorityHash = (Integer.hashCode(priority) + strategyHash) * 31;
        return priorityHash + (startActionWithAds ? 1 : 0);
    }

    public String toString() {
        // Prints gmsList under the label gmsId and leaves out priority, loadCount and matched.
        return "AdUnitModel(adUnitType=" + this.adUnitType + ", gmsId='" + this.gmsList + "', key='" + this.key + "', probability=" + this.probability + ", isEnable=" + this.isEnable + ", catchStrategy=" + this.catchStrategy + ", startActionWithAds=" + this.startActionWithAds + ")";
    }
}
