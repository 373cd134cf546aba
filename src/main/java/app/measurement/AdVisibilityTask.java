/*
 * Records one sighting of a key in the owner's shared counts map. A known key gets its count
 * raised by one, and a new key starts at 1 with this task's timestamp stored in the owner's
 * timestamps map.
 */
package app.measurement;

public final class AdVisibilityTask implements Runnable {
    public final AdExposureTracker owner;
    public final String key;
    public final long timestamp;

    public AdVisibilityTask(AdExposureTracker adExposureTracker, String str, long j) {
        this.owner = adExposureTracker;
        this.key = str;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        AdExposureTracker adExposureTracker = this.owner;
        adExposureTracker.verify();
        String str = this.key;
        U6.n_2.e(str);
        Z.O_2 counterMap = adExposureTracker.counts;
        // This runs before any add, so only a key entering an empty map sets the owner's
        // lastTimestamp.
        if (counterMap.isEmpty()) {
            adExposureTracker.lastTimestamp = this.timestamp;
        }
        Integer count = (Integer) counterMap.get(str);
        if (count != null) {
            counterMap.put(str, Integer.valueOf(count.intValue() + 1));
            return;
        }
        // Only unseen keys reach here. Once counterMap.A is 100 or more, the key is not added and
        // only an info message is logged.
        if (counterMap.A >= 100) {
            DiagnosticsLogs logs = ((AppController) adExposureTracker.controller).diagnostics;
            AppController.requireInitialized(logs);
            logs.infoLog.log("Too many ads visible");
        } else {
            counterMap.put(str, 1);
            adExposureTracker.timestamps.put(str, this.timestamp);
        }
    }
}
