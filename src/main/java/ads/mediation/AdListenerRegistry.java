/*
 * Keeps one-shot result callbacks per ad id. addListener appends to the list stored under getId(),
 * and notifyListeners calls that list in order and then drops it. The map is created on first use
 * through HashMapSupplier.
 */
package ads.mediation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AdListenerRegistry {

    public final Lazy listeners = LazyKt.lazy(HashMapSupplier.INSTANCE);

    public final void notifyListeners(AdGms adGms, boolean success) {
        Lazy listeners = this.listeners;
        // In a debuggable build getId returns the type's test id, so entries of one type share one
        // listener list.
        ArrayList<AdResultListener> list = (ArrayList<AdResultListener>) ((HashMap) listeners.getValue()).get(adGms.getId());
        if (list != null) {
            for (AdResultListener listener : list) {
                listener.onResult(adGms, success);
            }
        }
        ((HashMap) listeners.getValue()).remove(adGms.getId());
    }

    public final void addListener(AdGms adGms, AdResultListener callback) {
        Map<String, ArrayList<AdResultListener>> map = (Map) this.listeners.getValue();
        ArrayList<AdResultListener> list = map.get(adGms.getId());
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(callback);
        map.put(adGms.getId(), list);
    }
}
