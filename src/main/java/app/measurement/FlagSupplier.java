/*
 * Supplier that returns one of three int config values, chosen by kind. Kind 1 reads through J4_2.
 * Kind 0 and any kind other than 1 read from G4_2.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.J4_2;
import com.google.android.gms.internal.measurement.K4_2;

import java.util.List;

public final class FlagSupplier implements Supplier {
    public static final FlagSupplier INT_INSTANCE = new FlagSupplier(0);
    public static final FlagSupplier INT_INSTANCE_B = new FlagSupplier(1);
    public static final FlagSupplier OTHER_INSTANCE = new FlagSupplier(2);
    public final int kind;

    public FlagSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        int i2 = this.kind;
        if (i2 == 0) {
            List list = ServiceConstants.FLAGS;
            return Integer.valueOf((int) G4_2.y.a().c());
        } else if (i2 != 1) {
            List list2 = ServiceConstants.FLAGS;
            return Integer.valueOf((int) G4_2.y.a().Z());
        } else {
            // Kind 1, used by INT_INSTANCE_B, reaches this else branch. Every branch casts its
            // result to int.
            List list3 = ServiceConstants.FLAGS;
            return Integer.valueOf((int) ((K4_2) J4_2.y.x.a()).a());
        }
    }
}
