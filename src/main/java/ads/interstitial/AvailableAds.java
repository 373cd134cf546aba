/*
 * Collects, from the unit list held in delegate, the ad entries that still have no loaded ad, and
 * orders them by priority. getAvailableItems walks each eligible unit and keeps entries whose ad
 * object for the unit's type is absent. It then sorts the result with AdPriceComparator, so
 * entries with higher priority values come first.
 */
package ads.interstitial;

import ads.mediation.AdConfig;
import ads.mediation.AdGms;
import ads.mediation.AdLoader;
import ads.mediation.AdUnitModel;
import ads.mediation.CatchStrategy;
import ads.util.PriorityUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class AvailableAds extends AdLoader {
    public AvailableAds() {
        super(0);
    }

    public final ArrayList<AdGms> getAvailableItems() {
        List<AdUnitModel> units = (List<AdUnitModel>) delegate;
        ArrayList<AdGms> out = new ArrayList();
        for (AdUnitModel unit : units) {
            ArrayList<AdGms> tmp = new ArrayList();
            // Units with catch strategy NONE are skipped once matched; units with any other
            // strategy are always considered.
            if (unit.catchStrategy == CatchStrategy.NONE ? !unit.matched : true) {
                if (unit.isEnable) {
                    // While shouldUseTestAds() returns true, no entries are collected, so the
                    // result is an empty list.
                    if (!AdConfig.Companion.shouldUseTestAds()) {
                        List<AdGms> ads = unit.gmsList.items;
                        for (AdGms gms : ads) {
                            // Only units without a loaded ad of their type are collected.
                            switch (unit.adUnitType) {
                                case NATIVE:
                                    // A native entry whose ad has been invalidated is collected
                                    // again even though its ad object is still set.
                                    if (gms.getNativeAd() != null && !gms.invalidated) continue;
                                    tmp.add(gms);
                                    break;
                                case OPEN:
                                    if (gms.getAppOpenAd() != null) continue;
                                    tmp.add(gms);
                                    break;
                                case INTERSTITIAL:
                                    if (gms.getInterstitialAd() != null) continue;
                                    tmp.add(gms);
                                    break;
                                case REWARD:
                                    if (gms.getRewardAd() != null) continue;
                                    tmp.add(gms);
                                    break;
                                case REWARD_INTER:
                                    if (gms.getBannerAd() != null) continue;
                                    tmp.add(gms);
                                    break;
                            }
                        }
                    }
                }
            }
            out.addAll(tmp);
        }
        // Kotlin's sortedWith is stable, so entries of equal priority keep unit order and list
        // order; the sorted result is copied into a new ArrayList.
        return new ArrayList<>(CollectionsKt.sortedWith(out, new AdPriceComparator()));
    }

    public AvailableAds(int type, Object data) {
        super(type, data);
    }

    /**
     * Orders ads by priority, highest first.
     */
    public static final class AdPriceComparator implements Comparator<AdGms> {
        /**
         * The arguments are swapped to sort in descending order: for priority values 3 (a) and 1
         * (b) this computes compareValues(1, 3), which is negative, so a sorts first.
         */
        @Override
        public int compare(AdGms a, AdGms b) {
            return ComparisonsKt.compareValues(PriorityUtils.priorityValue(b.priority), PriorityUtils.priorityValue(a.priority));
        }
    }
}
