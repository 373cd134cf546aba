/*
 * On each call, wraps a new ConfigLookup for the held store and name in a new M5_2, so separate
 * calls never share a lookup.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.M5_2;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {
    public final ConfigStore host;
    public final String name;

    public ServiceCallable(ConfigStore host, String name) {
        this.host = host;
        this.name = name;
    }

    @Override
    public final Object call() {
        return new M5_2(new ConfigLookup(this.host, this.name));
    }
}
