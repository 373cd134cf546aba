package app.rating;

import app.core.Unit;
import app.remote.RemoteConfigs;
import app.remoteconfig.RemoteConfig;
import app.remoteconfig.RemoteConfigSettings;
import app.remoteconfig.SettingsUpdate;
import app.tasks.Tasks;

/**
 * Starts a remote config fetch on construction. The result lands asynchronously in the static
 * flag.
 */
public final class HalloweenModeManager {
    public final RemoteConfig remoteConfig;
    /**
     * Stays false until a successful fetch resolves it.
     */
    public static boolean halloweenEnabled;

    public HalloweenModeManager() {
        this.remoteConfig = RemoteConfigs.getInstance();
        RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
        // 3600 seconds, so at most one fetch an hour.
        builder.setMinimumFetchInterval(3600L);
        Unit unit = Unit.INSTANCE;
        RemoteConfigSettings settings = new RemoteConfigSettings(builder);
        SettingsUpdate settingsUpdate = new SettingsUpdate(this.remoteConfig, 0, settings);
        Tasks.call(this.remoteConfig.executor, settingsUpdate);
        this.remoteConfig.fetchAndActivate();
        // Index 0 routes the result to the halloween handler.
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(new ConfigActionListener(0, this));
    }
}
