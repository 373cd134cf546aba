/*
 * Supplies one of three configuration values, each read from a different flag source, through the
 * shared FIRST, SECOND and THIRD instances.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.S4_2;
import com.google.android.gms.internal.measurement.T4_2;
import com.google.android.gms.internal.measurement.q5_2;

import java.util.List;

public final class ConfigSupplier implements Supplier {
    public static final ConfigSupplier FIRST = new ConfigSupplier(0);
    public static final ConfigSupplier SECOND = new ConfigSupplier(1);
    public static final ConfigSupplier THIRD = new ConfigSupplier(2);
    public final int kind;

    public ConfigSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kind 0 reads m() from G4_2's holder, kind 1 reads b() from S4_2's, and any other kind,
        // not only 2, reads b() from q5_2's; nothing is cached here, so each get() reads again.
        switch (this.kind) {
            case 0:
                List list = ServiceConstants.entries;
                return G4_2.y.a().m();
            case 1:
                List list2 = ServiceConstants.entries;
                return ((T4_2) S4_2.y.x.a()).b();
            default:
                List list3 = ServiceConstants.entries;
                return q5_2.y.a().b();
        }
    }
}
