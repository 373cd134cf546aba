/*
 * Supplies one of three service values, chosen by the kind fixed at construction. The three shared
 * instances cover kinds 0, 1 and 2, and each branch touches the service registry before its read.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.P4_2;
import com.google.android.gms.internal.measurement.Q4_2;
import com.google.android.gms.internal.measurement.V4_2;
import com.google.android.gms.internal.measurement.W4_2;

import java.util.List;

public final class ServiceValueSupplier implements Supplier {
    public static final ServiceValueSupplier FIRST = new ServiceValueSupplier(0);
    public static final ServiceValueSupplier SECOND = new ServiceValueSupplier(1);
    public static final ServiceValueSupplier THIRD = new ServiceValueSupplier(2);
    /**
     * Kinds 0 and 1 have their own branches; any other number takes the default branch.
     */
    public final int kind;

    public ServiceValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Reading the registry makes sure it is initialized first.
                List list = ServiceConstants.entries;
                return G4_2.y.a().a();
            case 1:
                List list2 = ServiceConstants.entries;
                // Kinds 1 and 2 cast an accessor's result before reading, while kind 0 chains the
                // calls directly.
                return ((Q4_2) P4_2.y.x.a()).b();
            default:
                List list3 = ServiceConstants.entries;
                return ((W4_2) V4_2.y.x.a()).b();
        }
    }
}
