/*
 * Ends one exposure of an ad unit on the tracker by decrementing that unit's open exposure count.
 * When the count reaches zero, it logs the unit's exposure duration; when no unit remains open, it
 * also logs the overall ad exposure duration measured from the first exposure. Durations are
 * endTime minus stored start times, and a missing start time or an unknown id only produces an
 * error log.
 */
package app.measurement;

import collect.CounterMap;
import util.Preconditions;

public final class EndExposureTask implements Runnable {

	public final String str;
	public final AdExposureTracker tracker;
	/**
	 * Time the exposure ended, in the same units as the stored start times it is subtracted from.
	 */
	public final long endTime;

	public EndExposureTask(final AdExposureTracker tracker, final String str, final long endTime) {
		this.tracker = tracker;
		this.str = str;
		this.endTime = endTime;
	}

	@Override
	public final void run() {
		// checkThread runs before any tracker state is read or changed.
		this.tracker.checkThread();
		final AdExposureTracker tracker = this.tracker;
		final String adUnitId = this.str;
		final long endTime = this.endTime;
		Preconditions.checkNotEmpty(adUnitId);
		final CounterMap counterMap = tracker.exposureCounts;
		final Integer value = (Integer) counterMap.get(adUnitId);
		final MeasurementApp measurementApp = (MeasurementApp)tracker.app;

		if (value != null) {
			final SessionManager sessionManager = measurementApp.sessionManager;
			MeasurementApp.ensureActive(sessionManager);
			// The session is fetched before the count is examined, so both logging calls below use
			// the same one.
			final ExposureSession exposureSession = sessionManager.currentSession(false);
			// A count of 2 becomes 1 and is stored back with nothing logged; a count of 1 becomes
			// 0 and ends the unit's exposure.
			final int intValue = value - 1;
			if (intValue == 0) {
				counterMap.remove(adUnitId);

				final CounterMap map = tracker.exposureStartTimes;
				final Long startTime = (Long) map.get(adUnitId);

				if (startTime != null) {
					map.remove(adUnitId);
					tracker.logAdUnitExposure(adUnitId, endTime - startTime, exposureSession);
				} else {
					Logger2 logger = measurementApp.logger;
					MeasurementApp.ensureInitialized(logger);
					logger.error.log("First ad unit exposure time was never set");
				}

				if (counterMap.isEmpty()) {
					final long firstExposure = tracker.firstExposureTime;
					// A value of zero marks an unset first exposure time; it is reset to zero
					// after logging, so the next exposure starts a fresh total.
					if (firstExposure != 0) {
						tracker.logAdExposure(endTime - firstExposure, exposureSession);
						tracker.firstExposureTime = 0L;
						return;
					}
					Logger2 logger = measurementApp.logger;
					MeasurementApp.ensureInitialized(logger);
					logger.error.log("First ad exposure time was never set");
					return;
				}
			} else {
				counterMap.put(adUnitId, intValue);
			}
		} else {
			Logger2 logger = measurementApp.logger;
			MeasurementApp.ensureInitialized(logger);
			logger.error.logValue(adUnitId, "Call to endAdUnitExposure for unknown ad unit id");
		}
	}

}
