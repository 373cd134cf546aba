/*
 * Supplies one of three values from the measurement flag classes, chosen by the kind fixed at
 * construction. The three shared instances cover kinds 0, 1 and 2, and each read first touches the
 * service registry.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.A5_2;
import com.google.android.gms.internal.measurement.B5_2;
import com.google.android.gms.internal.measurement.G4_2;

import java.util.List;

public final class FlagValueSupplier implements Supplier {
    public static final FlagValueSupplier FIRST = new FlagValueSupplier(0);
    public static final FlagValueSupplier SECOND = new FlagValueSupplier(1);
    public static final FlagValueSupplier THIRD = new FlagValueSupplier(2);
    /**
     * Selects the branch in get(): 0 and 1 have their own sources, and every other number falls to
     * the default branch.
     */
    public final int kind;

    public FlagValueSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * Returns true for the same reference, including two nulls, and false when only the first is
     * null. Otherwise the first's equals() decides, so ("a", null) gives false.
     */
    public static boolean equalsNullSafe(Object first, Object second) {
        if (first == second) {
            return true;
        }
        if (first == null || !first.equals(second)) {
            return false;
        }
        return true;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                // Reading the registry makes sure it is initialized first.
                List list = ServiceConstants.entries;
                return G4_2.y.a().p();
            case 1:
                List list2 = ServiceConstants.entries;
                return ((B5_2) A5_2.y.x.a()).b();
            default:
                List list3 = ServiceConstants.entries;
                // The default result is cast to int and returned boxed as an Integer.
                return (int) G4_2.y.a().e();
        }
    }
}
