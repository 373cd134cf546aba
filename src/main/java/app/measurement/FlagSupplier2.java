/*
 * Supplier whose result depends on the type fixed at construction. Type 0 returns k5_2.y.a().c().
 * Type 1 returns b() of the N4_2 value from M4_2.y.x. Any other type returns G4_2.y.a().W(). The
 * three shared instances cover types 0, 1 and 2.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.M4_2;
import com.google.android.gms.internal.measurement.N4_2;
import com.google.android.gms.internal.measurement.k5_2;

import java.util.List;

public final class FlagSupplier2 implements Supplier {
    public static final FlagSupplier2 CONFIG_LOOKUP = new FlagSupplier2(0);
    public static final FlagSupplier2 CONFIG_DEFAULT = new FlagSupplier2(1);
    public static final FlagSupplier2 CONFIG_FALLBACK = new FlagSupplier2(2);
    public final int type;

    public FlagSupplier2(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                List list = ServiceConstants.flags;
                return k5_2.y.a().c();
            case 1:
                List list2 = ServiceConstants.flags;
                return ((N4_2) M4_2.y.x.a()).b();
            // Reached for every type other than 0 and 1, including CONFIG_FALLBACK's 2.
            default:
                List list3 = ServiceConstants.flags;
                return G4_2.y.a().W();
        }
    }
}
