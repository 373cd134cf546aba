/*
 * Supplier whose result depends on the type fixed at construction. Type 0 returns G4_2.y.a().l().
 * Type 1 returns a() of the E4_2 value from D4_2.y.x. Any other type returns G4_2.y.a().s(). The
 * three shared instances cover types 0, 1 and 2.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.D4_2;
import com.google.android.gms.internal.measurement.E4_2;
import com.google.android.gms.internal.measurement.G4_2;

import java.util.List;

public final class MeasurementSupplier implements Supplier {
    public static final MeasurementSupplier CONFIG_LOOKUP = new MeasurementSupplier(0);
    public static final MeasurementSupplier CONFIG_DEFAULT = new MeasurementSupplier(1);
    public static final MeasurementSupplier CONFIG_FALLBACK = new MeasurementSupplier(2);
    public final int type;

    public MeasurementSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                List list = ServiceConstants.flags;
                return G4_2.y.a().l();
            case 1:
                List list2 = ServiceConstants.flags;
                return ((E4_2) D4_2.y.x.a()).a();
            // Reached for every type other than 0 and 1, including CONFIG_FALLBACK's 2.
            default:
                List list3 = ServiceConstants.flags;
                return G4_2.y.a().s();
        }
    }
}
