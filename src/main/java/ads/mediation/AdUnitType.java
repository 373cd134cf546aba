/*
 * Lists the ad types, each with a numeric id, a display name and the ad unit id that AdGms.getId
 * uses in debuggable builds. Also builds a lookup from display name to type.
 */
package ads.mediation;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public enum AdUnitType {
    NATIVE(1, "Native", "ca-app-pub-3940256099942544/1044960115"),
    OPEN(2, "Open app ad", "ca-app-pub-3940256099942544/9257395921"),
    INTERSTITIAL(3, "Interstitial", "ca-app-pub-3940256099942544/1033173712"),
    REWARD(4, "Rewarded", "ca-app-pub-3940256099942544/5224354917"),
    REWARD_INTER(6, "Inter Reward", "ca-app-pub-3940256099942544/5354046379"),
    /**
     * The three banner types share id 5 and the display name Banner.
     */
    BANNER(5, "Banner", "ca-app-pub-3940256099942544/6300978111"),
    BANNER_COLLAPSIBLE(5, "Banner", "ca-app-pub-3940256099942544/2014213617"),
    BANNER_ADAPTIVE(5, "Banner", "ca-app-pub-3940256099942544/2014213617"),
    ;

    public static final LinkedHashMap<String, AdUnitType> byName;
    public final int id;
    public final String displayName;
    public final String testAdUnitId;

    AdUnitType(int id, String displayName, String testAdUnitId) {
        this.id = id;
        this.displayName = displayName;
        this.testAdUnitId = testAdUnitId;
    }

    static {
        AdUnitType[] types = values();
        int capacity = MapsKt.mapCapacity(types.length);
        int minCapacity = 16;
        // the id map is built but not kept
        Map<Integer, AdUnitType> idMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (AdUnitType type : types) {
            // Later puts replace earlier ones, so id 5 ends up mapped to BANNER_ADAPTIVE.
            idMap.put(type.id, type);
        }

        AdUnitType[] allTypes = values();
        int nameCapacity = MapsKt.mapCapacity(allTypes.length);
        LinkedHashMap<String, AdUnitType> nameMap = new LinkedHashMap<>(nameCapacity >= 16 ? nameCapacity : minCapacity);
        for (AdUnitType type : allTypes) {
            // Later types replace earlier ones under a shared name, while LinkedHashMap keeps the
            // key's first position. byName therefore has 6 entries, and Banner maps to
            // BANNER_ADAPTIVE.
            nameMap.put(type.displayName, type);
        }
        byName = nameMap;
    }
}
