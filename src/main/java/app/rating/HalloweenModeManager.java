/*
 * Reads the boolean remote config key halloween_mode into a static flag. The constructor sets the
 * fetch interval and starts a fetch-and-activate, and ConfigActionListener handles its completion.
 */
package app.rating;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;

public final class HalloweenModeManager {
    public final FirebaseRemoteConfig remoteConfig;
    /**
     * Stays false until a fetch completes successfully; it is shared by every instance.
     */
    public static boolean halloweenEnabled;

    public HalloweenModeManager() {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // In seconds, so a network fetch happens at most once an hour and cached values serve in
        // between.
        builder.setMinimumFetchInterval(3600L);
        Unit unit = Unit.INSTANCE;
        FirebaseRemoteConfigSettings settings = builder.build();
        this.remoteConfig.setConfigSettingsAsync(settings);
        this.remoteConfig.fetchAndActivate();
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(new ConfigActionListener(0, this));
    }
}
