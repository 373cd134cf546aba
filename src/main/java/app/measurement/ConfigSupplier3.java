/*
 * Supplier whose result depends on the type fixed at construction. Type 0 returns G4_2.y.a().f()
 * narrowed to int and boxed as an Integer. Type 1 returns a() of the B4_2 value from A4_2.y.x. Any
 * other type returns G4_2.y.a().S(). The three shared instances cover types 0, 1 and 2.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.A4_2;
import com.google.android.gms.internal.measurement.B4_2;
import com.google.android.gms.internal.measurement.G4_2;

import java.util.List;

public final class ConfigSupplier3 implements Supplier {
    public static final ConfigSupplier3 CONFIG_LOOKUP = new ConfigSupplier3(0);
    public static final ConfigSupplier3 CONFIG_DEFAULT = new ConfigSupplier3(1);
    public static final ConfigSupplier3 CONFIG_FALLBACK = new ConfigSupplier3(2);
    public final int type;

    public ConfigSupplier3(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                List list = ServiceConstants.flags;
                // The int cast narrows f()'s result before boxing, so callers always receive an
                // Integer.
                return Integer.valueOf((int) G4_2.y.a().f());
            case 1:
                List list2 = ServiceConstants.flags;
                return ((B4_2) A4_2.y.x.a()).a();
            // Reached for every type other than 0 and 1, including CONFIG_FALLBACK's 2.
            default:
                List list3 = ServiceConstants.flags;
                return G4_2.y.a().S();
        }
    }
}
