/*
 * On each call, builds a new ValueRequest bound to the held store and key. It then builds a new
 * t4_2 whose y map gets a "getValue" entry wrapping that request in a4, and returns it. Nothing is
 * cached, so every call returns a separate object.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.a4;
import com.google.android.gms.internal.measurement.t4_2;

import java.util.concurrent.Callable;

import remoteconfig.ValueRequest;

// Builds the "internal.remoteConfig" function with its "getValue" entry.
public final class RemoteConfigCallable implements Callable {
    public final ConfigStore host;
    public final String key;

    public RemoteConfigCallable(ConfigStore host, String key) {
        this.host = host;
        this.key = key;
    }

    @Override
    public final Object call() {
        ConfigStore host = this.host;
        String key = this.key;
        ValueRequest request = new ValueRequest();
        request.store = host;
        request.key = key;
        com.google.android.gms.internal.measurement.i_2 function = new t4_2("internal.remoteConfig");
        function.y.put("getValue", new a4(request));
        return function;
    }
}
