package inter;

import ads.mediation.AdGms;
import java.util.HashSet;

/** The ad ids that are loading now, so one id is not requested twice at a time. */
public final class LoaderConfig {
    private final HashSet<String> loading = new HashSet<>();

    public synchronized boolean isLoading(AdGms gms) {
        return loading.contains(gms.getId());
    }

    public synchronized void markLoading(AdGms gms) {
        loading.add(gms.getId());
    }

    public synchronized void markDone(AdGms gms) {
        loading.remove(gms.getId());
    }
}
