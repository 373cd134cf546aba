/*
 * Holds ad configuration: process-wide static flags, plus per-instance lists of ad units with
 * lookups that select units first by type and then by key. findUnit builds on getUnitsByType, so
 * units must be set before either is called; a null list throws NullPointerException.
 */
package ads.mediation;

import app.logging.LoggerConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AdConfig {

    public static boolean testMode;

    public static boolean debugMode;

    public String packageName;

    public static boolean adsEnabled = true;

    public static boolean initialized;

    public long lastRefreshTime;

    public static long timeoutMs = 5_000L;

    public ArrayList<AdUnitModel> units;

    public ArrayList<String> blockedActivities;

    public ArrayList groups;

    public String appId;

    public ArrayList<Class<?>> adClasses;

    public static LoggerConfig settings = new LoggerConfig(false, 3);

    /**
     * Checks every unit against every requested type, so a type passed twice adds each matching
     * unit twice. With no types the result is empty.
     */
    public ArrayList getUnitsByType(AdUnitType... types) {
        ArrayList<AdUnitModel> result = new ArrayList<>();
        for (AdUnitModel unit : units) {
            for (AdUnitType type : types) {
                if (unit.adUnitType == type) {
                    result.add(unit);
                }
            }
        }
        return result;
    }

    public AdUnitModel findUnit(String key, AdUnitType type) {
        ArrayList<AdUnitModel> byType = getUnitsByType(type);
        Object result = null;
        for (Object item : byType) {
            // areEqual is null-safe, so a null key matches the first unit of that type whose key
            // is null. When nothing matches, the method returns null.
            if (Intrinsics.areEqual(((AdUnitModel) item).key, key)) {
                result = item;
                break;
            }
        }
        return (AdUnitModel) result;
    }

    public static final class Companion {
        public static boolean shouldUseTestAds() {
            return testMode || debugMode || !adsEnabled;
        }
    }
}
