/*
 * Supplies the G4_2 value from b(), cast to int and boxed as an Integer; INSTANCE is one shared
 * instance.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.G4_2;

import java.util.List;

public final class ConfigFlagIntSupplier implements Supplier {
    public static final ConfigFlagIntSupplier INSTANCE = new ConfigFlagIntSupplier();

    @Override
    public final Object get() {
        List list = ServiceConstants.FLAGS;
        return (int) G4_2.y.a().b();
    }
}
