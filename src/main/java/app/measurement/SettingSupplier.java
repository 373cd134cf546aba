/*
 * Supplier whose result depends on the type fixed at construction. Type 0 returns k5_2.y.a().i().
 * Any other type returns d() of the N4_2 value from M4_2.y.x. The two shared instances cover types
 * 0 and 1.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.M4_2;
import com.google.android.gms.internal.measurement.N4_2;
import com.google.android.gms.internal.measurement.k5_2;

import java.util.List;

public final class SettingSupplier implements Supplier {
    public static FlagHelper cachedHelper;
    public static final SettingSupplier CONFIG_LOOKUP = new SettingSupplier(0);
    public static final SettingSupplier CONFIG_DEFAULT = new SettingSupplier(1);
    public final int type;

    public SettingSupplier(int type) {
        this.type = type;
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 0:
                List list = ServiceConstants.flags;
                return k5_2.y.a().i();
            // Reached for every type other than 0, including CONFIG_DEFAULT's 1.
            default:
                List list2 = ServiceConstants.flags;
                return ((N4_2) M4_2.y.x.a()).d();
        }
    }
}
