/*
 * Keeps the rate dialog variant chosen by remote config in a static field, starting from
 * SupportVariant. The constructor configures Remote Config and starts a fetch-and-activate.
 * RemoteConfigCallback then replaces the choice when rate_us_variant holds an id from 1 to 6: 4
 * selects StoreRateVariant, while 9 keeps the current choice.
 */
package app.rating;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RateVariantManager {
    public static RateDialogVariant selectedVariant = RateDialogVariant.SupportVariant.INSTANCE;
    /**
     * Creates the Remote Config instance on its first getValue, which the constructor triggers at
     * once.
     */
    public final Lazy remoteConfig;

    public static final class RemoteConfigProvider extends Lambda implements Function0 {
        public static final RemoteConfigProvider INSTANCE = new RemoteConfigProvider(0);

        public RemoteConfigProvider(int arity) {
            super(arity);
        }

        @Override
        public final Object invoke() {
            return FirebaseRemoteConfig.getInstance();
        }
    }

    public RateVariantManager() {
        Lazy lazyConfig = LazyKt.lazy(RemoteConfigProvider.INSTANCE);
        this.remoteConfig = lazyConfig;
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // In seconds, so a network fetch happens at most once an hour.
        builder.setMinimumFetchInterval(3600L);
        Unit unit = Unit.INSTANCE;
        FirebaseRemoteConfigSettings settings = builder.build();
        FirebaseRemoteConfig config = (FirebaseRemoteConfig) lazyConfig.getValue();
        config.setConfigSettingsAsync(settings);
        ((FirebaseRemoteConfig) lazyConfig.getValue()).fetchAndActivate();
        ((FirebaseRemoteConfig) lazyConfig.getValue()).fetchAndActivate().addOnCompleteListener(new RemoteConfigCallback(this));
    }
}
