/*
 * Reports whether the device has an active, connected network, using the Context held by the
 * measurement object in the inherited field y.
 */
package app.measurement;

import B7.X2_2;
import B7.d1_2;
import B7.e3_2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityChecker extends X2_2 {
    public ConnectivityChecker(e3_2 appMeasurement) {
        super(appMeasurement);
    }

    @Override // B7.X2_2
    public final void f() {
    }

    public final boolean isNetworkConnected() {
        d();
        Context context = ((d1_2) this.y).x;
        NetworkInfo activeNetworkInfo = null;
        // Any failure path below yields false: no service, a SecurityException when network-state
        // permission is missing, no active network, or one not connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            try {
                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException ignored) {
            }
        }
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return false;
        }
        return true;
    }
}
