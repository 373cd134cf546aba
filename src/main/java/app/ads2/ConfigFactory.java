/*
 * Zero-argument factory whose shared INSTANCE builds a new LoaderConfig the first time
 * ServiceLocator reads configLazy.
 */
package app.ads2;

import inter.LoaderConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigFactory extends Lambda implements Function0 {
    public static final ConfigFactory INSTANCE = new ConfigFactory(0);

    public ConfigFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new LoaderConfig();
    }
}
