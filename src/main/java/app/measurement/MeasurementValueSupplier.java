/*
 * Supplies one of three measurement values, chosen by the kind fixed at construction. The three
 * shared instances cover kinds 0, 1 and 2, and each read first touches the service registry.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.q5_2;

import java.util.List;

public final class MeasurementValueSupplier implements Supplier {
    public static final MeasurementValueSupplier FIRST = new MeasurementValueSupplier(0);
    public static final MeasurementValueSupplier SECOND = new MeasurementValueSupplier(1);
    public static final MeasurementValueSupplier THIRD = new MeasurementValueSupplier(2);
    /**
     * Kinds 0 and 1 read through the same accessor via different methods; every other number uses
     * the default branch.
     */
    public final int kind;

    public MeasurementValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Reading the registry makes sure it is initialized first.
                List list = ServiceConstants.entries;
                return G4_2.y.a().G();
            case 1:
                List list2 = ServiceConstants.entries;
                return G4_2.y.a().U();
            default:
                List list3 = ServiceConstants.entries;
                return q5_2.y.a().m();
        }
    }
}
