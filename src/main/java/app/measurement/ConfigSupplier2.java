/*
 * Supplier whose kind picks one of three config reads. Kind 0 returns its value unchanged. Kind 1
 * takes the final branch. Kind 2, or any other value, takes the middle branch.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.x5_2;
import com.google.android.gms.internal.measurement.y5_2;

import java.util.List;

public final class ConfigSupplier2 implements Supplier {
    public static final ConfigSupplier2 INT_INSTANCE = new ConfigSupplier2(0);
    public static final ConfigSupplier2 LONG_INSTANCE = new ConfigSupplier2(1);
    public static final ConfigSupplier2 OTHER_INSTANCE = new ConfigSupplier2(2);
    public final int kind;

    public ConfigSupplier2(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        int i2 = this.kind;
        if (i2 == 0) {
            List list = ServiceConstants.FLAGS;
            return G4_2.y.a().L();
        } else if (i2 != 1) {
            List list2 = ServiceConstants.FLAGS;
            // The int cast keeps only the low 32 bits, so a long beyond int range wraps.
            return Integer.valueOf((int) G4_2.y.a().y());
        } else {
            List list3 = ServiceConstants.FLAGS;
            return ((y5_2) x5_2.y.x.a()).a();
        }
    }
}
