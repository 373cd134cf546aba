/*
 * Supplies one of three provider values, chosen by the kind fixed at construction. The three
 * shared instances cover kinds 0, 1 and 2, and each branch touches the service registry before
 * reading its source.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.G5_2;
import com.google.android.gms.internal.measurement.H5_2;
import com.google.android.gms.internal.measurement.q5_2;

import java.util.List;

public final class ProviderValueSupplier implements Supplier {
    public static final ProviderValueSupplier FIRST = new ProviderValueSupplier(0);
    public static final ProviderValueSupplier SECOND = new ProviderValueSupplier(1);
    public static final ProviderValueSupplier THIRD = new ProviderValueSupplier(2);
    /**
     * Kinds 0 and 1 have their own branches; any other number, not just 2, takes the default
     * branch.
     */
    public final int kind;

    public ProviderValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Reading the registry makes sure it is initialized first.
                List list = ServiceConstants.entries;
                return G4_2.y.a().C();
            case 1:
                List list2 = ServiceConstants.entries;
                // This accessor's result is cast before the read, unlike the plain chained calls
                // in the other two branches.
                return ((H5_2) G5_2.y.x.a()).a();
            default:
                List list3 = ServiceConstants.entries;
                return q5_2.y.a().k();
        }
    }
}
