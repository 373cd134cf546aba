/*
 * Groups AdGms entries of one ad type and selects the entries whose cached ad slot is still empty.
 * Factory.create turns parallel lists of api and local ids into such a group and numbers the
 * entries by position.
 */
package ads.mediation;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AdGmsList {

    public final ArrayList<AdGms> items;
    public final AdUnitType adUnitType;

    public AdGmsList(ArrayList<AdGms> items, AdUnitType adUnitType) {
        this.items = items;
        this.adUnitType = adUnitType;
    }

    /** Entries that still need an ad loaded; banner types are always included. */
    public ArrayList<AdGms> filterAvailable() {
        ArrayList<AdGms> result = new ArrayList<>();
        for (AdGms gms : items) {
            boolean include;
            // Switches on the list's type, not on each entry's type. For example, in an OPEN list
            // whose first entry has a cached AppOpenAd and whose second has none, only the second
            // is returned. REWARD_INTER checks the cache through getBannerAd.
            switch (adUnitType) {
                case NATIVE:
                    include = gms.getNativeAd() == null;
                    break;
                case OPEN:
                    include = gms.getAppOpenAd() == null;
                    break;
                case INTERSTITIAL:
                    include = gms.getInterstitialAd() == null;
                    break;
                case REWARD:
                    include = gms.getRewardAd() == null;
                    break;
                case REWARD_INTER:
                    include = gms.getBannerAd() == null;
                    break;
                case BANNER:
                case BANNER_COLLAPSIBLE:
                case BANNER_ADAPTIVE:
                    include = true;
                    break;
                default:
                    include = false;
                    break;
            }
            if (include) {
                result.add(gms);
            }
        }
        return result;
    }

    public String toString() {
        return "GmsList(list=" + this.items + ", adUnitType=" + this.adUnitType + ")";
    }

    public static final class Factory {
        /**
         * Builds one AdGms per api id, with index set to its position. Every entry shares
         * adUnitType, priority and key. When localIds is null or has no id at that
         * index, the api id is used as the local id.
         */
        public static AdGmsList create(List gmsId,
                        List localIds,
                        AdUnitType adUnitType,
                        String key,
                        int priority) {
            ArrayList<AdGms> result = new ArrayList<>();
            int index = 0;
            // Elements are cast to String, so a non-String element throws ClassCastException.
            for (Object o : gmsId) {
                int next = index + 1;
                // index turns negative only after int overflow past Integer.MAX_VALUE elements.
                // throwIndexOverflow then throws, and throw null stops the loop if that call ever
                // returned.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String id = (String) o;
                String localId;
                // getOrNull returns null past the end of the list, and a null element also falls
                // back to the api id. For example, ids [a, b] with localIds [x] give local ids x
                // and b.
                if (localIds == null || (localId = (String) kotlin.collections.CollectionsKt.getOrNull(localIds, index)) == null) {
                    localId = id;
                }
                result.add(new AdGms(index, id, localId, adUnitType, priority, key));
                index = next;
            }
            return new AdGmsList(result, adUnitType);
        }
    }
}
