/*
 * Static helpers read a type-checked value from a Bundle and store a value under the key "value".
 * get supplies one of two values chosen by type: 0 takes the G4_2 path and any other number the
 * q5_2 path.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.q5_2;

import java.util.List;

public final class BundleValueSupplier implements Supplier {
    public static final BundleValueSupplier ZERO_SUPPLIER = new BundleValueSupplier(0);
    public static final BundleValueSupplier ONE_SUPPLIER = new BundleValueSupplier(1);
    public final int type;

    public BundleValueSupplier(int type) {
        this.type = type;
    }

    /**
     * Returns obj when the key is absent or maps to null, and returns the stored value when it is
     * an instance of cls. Otherwise it throws, naming the key and both types; for example, an
     * Integer read as Long.class throws.
     */
    public static Object getBundleValue(Bundle bundle, String str, Class cls, Object obj) {
        Object value = bundle.get(str);
        if (value == null) {
            return obj;
        }
        if (cls.isAssignableFrom(value.getClass())) {
            return value;
        }
        throw new IllegalStateException("Invalid conditional user property field type. '" + str + "' expected [" + cls.getCanonicalName() + "] but was [" + value.getClass().getCanonicalName() + "]");
    }

    /**
     * Doubles and Longs keep their numeric type, while any other object, an Integer included, is
     * stored as its toString text.
     */
    public static void putBundleValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }

    @Override
    public Object get() {
        if (this.type == 0) {
            List list = ServiceConstants.FLAGS;
            return G4_2.y.a().o();
        }
        List list2 = ServiceConstants.FLAGS;
        return q5_2.y.a().c();
    }
}
