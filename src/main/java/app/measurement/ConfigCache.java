/*
 * Builds cache entries for string keys. create rejects an empty key and requires the owning store
 * to be initialized. It returns null when the store holds no config for the key, or when that
 * config's r() is 0. Otherwise it has the store apply or load the config, copies the store's cache
 * under its lock, and returns the copied entry for the key, which can still be null.
 */
package app.measurement;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import collection.BoundedCache;
import common.Preconditions;
import jvm.Intrinsics;

// Loads a config entry into the store on a cache miss and returns its copy from the store's cache.
public final class ConfigCache extends BoundedCache {
    /**
     * Supplies the config map, the initialization check, and the lock-guarded cache that create
     * reads at the end.
     */
    public final ConfigStore owner;

    public ConfigCache(ConfigStore store) {
        super(20);
        this.owner = store;
    }

    @Override
    public final Object create(Object obj) {
        String str = (String) obj;
        Preconditions.checkNotEmpty(str);
        ConfigStore store = this.owner;
        store.checkInitialized();
        Preconditions.checkNotEmpty(str);
        if (!TextUtils.isEmpty(str)) {
            com.google.android.gms.internal.measurement.i1_2 config = (com.google.android.gms.internal.measurement.i1_2) store.configs.get(str);
            // If there is no config, or its r() is 0, create returns null and no entry is made for
            // the key.
            if (config == null || config.r() == 0) {
                return null;
            }
            if (store.configs.containsKey(str) && store.configs.get(str) != null) {
                store.applyConfig(str, (com.google.android.gms.internal.measurement.i1_2) store.configs.get(str));
            } else {
                store.loadConfig(str);
            }
            BoundedCache cache = store.cache;
            LinkedHashMap linkedHashMap;
            // The entries are copied while holding the cache's lock, so the lookup below reads a
            // private copy and not the live map.
            synchronized (cache.lock) {
                Set entrySet = cache.map.backing.entrySet();
                Intrinsics.checkNotNullExpressionValue(entrySet, "map.entries");
                int size = entrySet.size();
                linkedHashMap = new LinkedHashMap<>(size);
                Set entrySet2 = cache.map.backing.entrySet();
                Intrinsics.checkNotNullExpressionValue(entrySet2, "map.entries");
                for (Map.Entry entry : (Set<Map.Entry>) entrySet2) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            return (com.google.android.gms.internal.measurement.S_2) linkedHashMap.get(str);
        }
        return null;
    }
}
