/*
 * Static helpers for the logging code: a shared IO coroutine scope, a debuggable-build check used
 * by LoggerConfig, and a connectivity check. The scope is built on a SupervisorJob, so a failing
 * child does not cancel the others launched in it.
 */
package app.logging;

import app.ads2.SupremoImp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.content.pm.ApplicationInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;



public final class NetworkUtils {
    public static final kotlinx.coroutines.CoroutineScope scope;

    static {
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getIO();
        CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        defaultDispatcher.getClass();
        scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(defaultDispatcher.plus(job));
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        CompletableJob mainJob = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        mainDispatcher.getClass();
        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(mainJob));
    }

    /** Returns false only when the app is known to be built without the debuggable flag. */
    public static boolean isDebuggable() {
        SupremoImp supremoImp = SupremoImp.instance;
        boolean isRelease = false;
        if (supremoImp != null) {
            Context context = supremoImp.context;
            if (context != null) {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE; only a present context whose flags
                // have that bit clear is treated as a release build.
                if (applicationInfo != null && (applicationInfo.flags & 2) == 0) {
                    isRelease = true;
                }
            }
        }
        return !isRelease;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkCapabilities networkCapabilities;
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Any exception here, such as a SecurityException when network-state permission is
            // missing, is caught below and reported as no network.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager != null) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                boolean z = false;
                if (activeNetwork != null && (networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)) != null) {
                    // Transports 1, 0 and 3 are Wi-Fi, cellular and Ethernet. An active network on
                    // another transport, such as Bluetooth, returns false, and actual internet
                    // reachability is not checked.
                    if (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3)) {
                        z = true;
                    }
                    return z;
                }
                return false;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
