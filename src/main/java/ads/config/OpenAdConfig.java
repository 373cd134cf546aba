package ads.config;

import ads.mediation.AdConfig;
import ads.mediation.AdUnitModel;
import ads.mediation.AdUnitType;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * What the show paths of the interstitial, rewarded and app-open ads check before a show: the
 * config, the probability checker, the activities on which no app-open ad shows and the count of
 * app-open ads still to skip.
 */
public final class OpenAdConfig {
    public final Context context;
    public final AdConfig supremoData;
    public final Lazy<ProbabilityChecker> probabilityChecker;
    /** App-open ads still to skip; AdManager.setCount sets it. */
    public int count;
    public final List<Class<?>> excludedClasses;
    public final List<String> excludedNames;
    /** The first OPEN unit of the config. */
    public final Lazy<AdUnitModel> adUnitModel;

    public OpenAdConfig(Context context, AdConfig supremoData) {
        this.context = context;
        this.supremoData = supremoData;
        this.probabilityChecker = LazyKt.lazy(() -> new ProbabilityChecker(context));
        this.excludedClasses = supremoData.adClasses != null ? supremoData.adClasses : new ArrayList<>();
        this.excludedNames = supremoData.blockedActivities != null ? supremoData.blockedActivities : new ArrayList<>();
        this.adUnitModel = LazyKt.lazy(() -> {
            ArrayList<AdUnitModel> units = supremoData.getUnitsByType(AdUnitType.OPEN);
            return units.isEmpty() ? null : units.get(0);
        });
    }

    /** Full-screen ads are shown only once consent allows ads to be requested. */
    public static boolean isEnabled() {
        return AdConfig.initialized;
    }

    /** The app-open ad is shown only once consent allows ads to be requested. */
    public static boolean isAllowed() {
        return AdConfig.initialized;
    }
}
