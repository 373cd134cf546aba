/*
 * Checks whether the installed Play Store package meets a minimum version code. It logs and
 * returns false when no package manager is available or the lookup throws.
 */
package app.measurement;

import com.google.android.gms.common.util.VisibleForTesting;

import pm.AppPackageManager;
import pm.PackageManagerProvider;

public final class PlayStoreVersionChecker {
    public final MeasurementApp app;

    public PlayStoreVersionChecker(AppMeasurement measurement) {
        this.app = measurement.app;
    }

    @VisibleForTesting
    public final boolean hasCompatiblePlayStore() {
        MeasurementApp app2 = this.app;
        int versionCode;
        try {
            AppPackageManager packageManager = PackageManagerProvider.get(app2.context);
            if (packageManager == null) {
                Logger2 logger = app2.logger;
                MeasurementApp.requireInitialized(logger);
                logger.info.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            // Any exception from this lookup, including one for a missing package, is caught below
            // and gives false.
            versionCode = packageManager.getPackageInfo(128, "com.android.vending").versionCode;
        } catch (Exception e) {
            Logger2 logger2 = app2.logger;
            MeasurementApp.requireInitialized(logger2);
            logger2.info.log(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        // The boundary is inclusive: a version code equal to 80837300 passes, and 80837299 fails.
        return versionCode >= 80837300;
    }
}
