/*
 * Supplier whose kind, fixed at construction, selects which of three config values each get call
 * returns. The three shared instances use kinds 0, 1 and 2.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.Y4_2;
import com.google.android.gms.internal.measurement.Z4_2;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.c5_2;

import java.util.List;

public final class AppSupplier implements Supplier {
    public static final AppSupplier INT_INSTANCE = new AppSupplier(0);
    public static final AppSupplier LIST_INSTANCE = new AppSupplier(1);
    public static final AppSupplier OTHER_INSTANCE = new AppSupplier(2);
    public final int kind;

    public AppSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        // Kind 0 narrows a value to int by cast. Kind 1 takes the final branch. Kind 2, like any
        // other value, takes the middle branch.
        int i2 = this.kind;
        if (i2 == 0) {
            List list = ServiceConstants.FLAGS;
            return Integer.valueOf((int) G4_2.y.a().R());
        } else if (i2 != 1) {
            List list2 = ServiceConstants.FLAGS;
            return ((c5_2) b5_2.y.x.a()).b();
        } else {
            List list3 = ServiceConstants.FLAGS;
            return ((Z4_2) Y4_2.y.x.a()).b();
        }
    }
}
