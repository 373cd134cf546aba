package ads.mediation;

import android.util.SparseArray;




import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;



/**
 * A list of ad units (delegate) with lookups by key and per-entry updates of the cached ads.
 */
public class AdLoader {

    public final int variant;
    public final Object delegate;

    public AdLoader(int variant, Object delegate) {
        this.variant = variant;
        this.delegate = delegate;
    }

    /**
     * Always sets variant 8 and uses a SparseArray with initial capacity 10 as the delegate.
     */
    public AdLoader(int variant) {
        this.variant = 8;
        SparseArray array = new SparseArray<>(10);
        delegate = array;
    }

    /**
     * Requires delegate to be a List of AdUnitModel. The unit with adGms.key is marked matched
     * even when none of its entries has the same getId().
     */
    public void updateGms(AdGms adGms) {
        AdUnitModel findByKey = findUnitByKey(adGms.key);
        if (findByKey != null) {
            findByKey.matched = true;
        }
        AdGmsList AdGmsList = findByKey != null ? findByKey.gmsList : null;
        if (AdGmsList != null) {
            List<AdGms> list = AdGmsList.items;
            try {
                Iterator<AdGms> iterator = list.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(iterator.next().getId(), adGms.getId())) {
                        break;
                    }
                    index++;
                }
                // With index -1, get throws and the catch below skips the copy. Because the cache
                // is keyed by gmsIdApi, cached ads only change when the matched entry's gmsIdApi
                // differs from adGms.gmsIdApi.
                list.get(index).setNativeAd(adGms.getNativeAd());
                list.get(index).setAppOpenAd(adGms.getAppOpenAd());
                list.get(index).setInterstitialAd(adGms.getInterstitialAd());
                list.get(index).setRewardAd(adGms.getRewardAd());
                list.get(index).setBannerAd(adGms.getBannerAd());
            } catch (Exception e) {
                // no entry with the same id: nothing to update
            }
        }
    }

    /**
     * Looks up the entry the same way as updateGms, matching by getId(), and stores null for every
     * ad type under that entry's gmsIdApi. Unlike updateGms, it does not set matched.
     */
    public void resetGms(AdGms adGms) {
        AdUnitModel findByKey = findUnitByKey(adGms.key);
        AdGmsList AdGmsList = findByKey != null ? findByKey.gmsList : null;
        if (AdGmsList != null) {
            List<AdGms> list = AdGmsList.items;
            try {
                Iterator<AdGms> iterator = list.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(iterator.next().getId(), adGms.getId())) {
                        break;
                    }
                    index++;
                }
                list.get(index).invalidated = true;
                list.get(index).setNativeAd(null);
                list.get(index).setAppOpenAd(null);
                list.get(index).setInterstitialAd(null);
                list.get(index).setRewardAd(null);
                list.get(index).setBannerAd(null);
            } catch (Exception e) {
                // no entry with the same id: nothing to reset
            }
        }
    }

    /**
     * Same lookup as findUnitByKey.
     */
    public AdUnitModel findEntryByKey(String key) {
        Object obj=null;
        for (Object next : (List) this.delegate) {
            if (key.equals(((AdUnitModel) next).key)) {
                obj = next;
                break;
            }
        }
        return (AdUnitModel) obj;
    }

    /**
     * Returns the first unit with an equal key, or null. A null key throws as soon as the list is
     * non-empty.
     */
    public AdUnitModel findUnitByKey(String key) {
        for (Object next : (List) this.delegate) {
            if (key.equals(((AdUnitModel) next).key)) {
                return (AdUnitModel) next;
            }
        }
        return null;
    }

}
