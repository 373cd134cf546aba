package app.rating;

import app.core.LazyValue;
import app.core.Unit;
import app.functions.Factory;
import app.remote.RemoteConfigs;
import app.remoteconfig.RemoteConfig;
import app.remoteconfig.RemoteConfigSettings;
import app.remoteconfig.SettingsUpdate;
import app.runtime.Lambda;
import app.support.Lazies;
import app.tasks.Tasks;

public final class RateVariantManager {
    /**
     * Static and shared by all instances. It holds SupportVariant until a fetch yields a matching
     * id.
     */
    public static RateDialogVariant selectedVariant = RateDialogVariant.SupportVariant.INSTANCE;
    public final LazyValue remoteConfig;

    public static final class RemoteConfigProvider extends Lambda implements Factory {
        public static final RemoteConfigProvider INSTANCE = new RemoteConfigProvider(0);

        public RemoteConfigProvider(int arity) {
            super(arity);
        }

        @Override
        public final Object create() {
            return RemoteConfigs.getInstance();
        }
    }

    public RateVariantManager() {
        // The provider runs on the first getValue, which happens within this constructor.
        LazyValue lazyConfig = Lazies.lazy(RemoteConfigProvider.INSTANCE);
        this.remoteConfig = lazyConfig;
        RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
        // 3600 seconds, so a fetch is allowed at most once an hour.
        builder.setMinimumFetchInterval(3600L);
        Unit unit = Unit.INSTANCE;
        RemoteConfigSettings settings = new RemoteConfigSettings(builder);
        RemoteConfig config = (RemoteConfig) lazyConfig.getValue();
        SettingsUpdate callable = new SettingsUpdate(config, 0, settings);
        // The settings are applied on the config's executor, so they may not be active yet when
        // the fetches below start.
        Tasks.call(config.executor, callable);
        ((RemoteConfig) lazyConfig.getValue()).fetchAndActivate();
        ((RemoteConfig) lazyConfig.getValue()).fetchAndActivate().addOnCompleteListener(new RemoteConfigCallback(this));
    }
}
