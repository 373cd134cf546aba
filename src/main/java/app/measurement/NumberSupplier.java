/*
 * Supplies one of three numeric settings from flag sources, selected by kind through the shared
 * FIRST, SECOND and THIRD instances; any kind other than 0 or 1 behaves like THIRD.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.q5_2;

import java.util.List;

public final class NumberSupplier implements Supplier {
    public static final NumberSupplier FIRST = new NumberSupplier(0);
    public static final NumberSupplier SECOND = new NumberSupplier(1);
    public static final NumberSupplier THIRD = new NumberSupplier(2);
    public final int kind;

    public NumberSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                List list = ServiceConstants.entries;
                return G4_2.y.a().i();
            case 1:
                List list2 = ServiceConstants.entries;
                // The cast narrows F()'s result to int, so callers receive a boxed Integer here.
                return (int) G4_2.y.a().F();
            default:
                List list3 = ServiceConstants.entries;
                return q5_2.y.a().h();
        }
    }
}
