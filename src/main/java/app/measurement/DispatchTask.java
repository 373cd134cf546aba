/*
 * Runs one deferred job per instance, chosen by the integer kind and applied to the two objects
 * held in target and arg. Kind 0 finishes a service connection under the connection state's lock,
 * kind 1 shows an ad overlay, and kind 2 hands a string to a single call. Kind 3 starts a periodic
 * monitor once and appends an exposure event record to its buffer. Kind 4 and every other kind
 * flush one bucket of timing values from a metrics collector, summarizing each key into a mean and
 * percentiles and submitting each summary on a shared executor. The constructors fix the kind,
 * which decides the casts run() applies, so kind, target and arg must match.
 */
package app.measurement;

import android.os.Build;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.AM;
import com.google.android.gms.internal.ads.Ag;
import com.google.android.gms.internal.ads.Al;
import com.google.android.gms.internal.ads.An;
import com.google.android.gms.internal.ads.DM;
import com.google.android.gms.internal.ads.DZ;
import com.google.android.gms.internal.ads.EM;
import com.google.android.gms.internal.ads.HM;
import com.google.android.gms.internal.ads.IM;
import com.google.android.gms.internal.ads.Mo;
import com.google.android.gms.internal.ads.py;
import com.google.android.gms.internal.ads.tM;
import com.google.android.gms.internal.ads.tc_2;
import com.google.android.gms.internal.ads.wM;
import com.google.android.gms.internal.ads.yM;
import com.google.android.gms.internal.ads.zM;
import com.google.android.gms.internal.ads.zzbtx;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import compat.MetricOptions;
import config.MetricSpec;
import core.GlobalServices;
import device.DeviceInfoProvider;
import identity.AppIdProvider;
import metrics.CollectionType;
import metrics.MetricKind;
import metrics.MetricSample;
import metrics.MetricValue;
import metrics.MetricsBucket;
import metrics.MetricsCollector;
import metrics.PercentileSummary;
import metrics.Reporter;
import metrics.ResultBuilder;
import metrics.SubmitTask;
import overlay.OverlayHelper;
import proto.ProtoBuilder;
import settings.AdSettings;
import threads.Executors2;

import custom.CustomBucket;
import custom.CustomBuilder;
import custom.CustomCollectionType;
import custom.CustomMetricKind;
import custom.CustomMetricsCollector;
import custom.CustomReporter;
import custom.CustomSample;
import custom.CustomStats;
import custom.CustomSummary;
import custom.CustomValue;

// Runs one of several deferred tasks, selected by kind.
public final class DispatchTask implements Runnable {

	/**
	 * Selects the branch in run(); the collector constructors set 4 and 5, and any value outside 0
	 * to 4 runs the custom collector branch.
	 */
	public final int kind;
	/**
	 * Cast per kind in run(): for kind 0 arg is the ConnectionState and target the service, and
	 * for kind 4 and above target is the collector and arg the metric kind key of the bucket to
	 * flush.
	 */
	public final Object target;
	public final Object arg;

	/**
	 * Stores the second parameter in target and the third in arg, the reverse of the order the
	 * other general constructor uses.
	 */
	public DispatchTask(final int kt, final Object arg, final Object tgt, final boolean ur) {
		this.kind = kt;
		this.target = arg;
		this.arg = tgt;
	}

	/**
	 * Takes arg first and target last; the caller's kind must match the casts run() applies to
	 * them.
	 */
	public DispatchTask(final Object arg, final int kind, final Object target) {
		this.kind = kind;
		this.arg = arg;
		this.target = target;
	}

	/**
	 * Builds a kind 4 task that flushes the aggregated on-device object inference bucket of the
	 * given collector.
	 */
	public DispatchTask(final MetricsCollector collector, final MetricSpec spec) {
		this.kind = 4;
		this.target = collector;
		this.arg = MetricKind.AGGREGATED_ON_DEVICE_OBJECT_INFERENCE;
	}

	/**
	 * Builds a kind 5 task, handled by the default branch, that flushes the aggregated custom
	 * object inference bucket of the given collector.
	 */
	public DispatchTask(final CustomMetricsCollector collector, final MetricOptions options) {
		this.kind = 5;
		this.target = collector;
		this.arg = CustomMetricKind.AGGREGATED_CUSTOM_OBJECT_INFERENCE;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				// Holds the connection state's monitor for the whole step, so the flag reset and
				// the service install happen as one step for threads that lock the same object.
				synchronized (((ConnectionState) this.arg)) {
					ConnectionState appMeasurementService = ((ConnectionState) this.arg);
					// Cleared before the check, so the state stops showing a connection in
					// progress whether or not the service is installed.
					appMeasurementService.connecting = false;
					// The service is installed only when the client reports no connection;
					// otherwise this task leaves the client unchanged.
					if (!((ConnectionState) this.arg).client.isConnected()) {
						Logger2 logger = ((MeasurementApp) ((ConnectionState) this.arg).client.app).logger;
						MeasurementApp.ensureInitialized(logger);
						logger.verbose.log("Connected to remote service");
						MeasurementServiceClient client = ((ConnectionState) this.arg).client;
						InstanceIdClient service = (InstanceIdClient) this.target;
						client.checkThread();
						// The service is assigned before flushPending and startIdleTimer run, so
						// both calls see the new service.
						client.service = service;
						client.flushPending();
						client.startIdleTimer();
					}
				}
				return;
			}
			case 1: {
				OverlayHelper.showOverlay(((zzbtx) this.arg).a, ((AdOverlayInfoParcel) this.target), true);
				return;
			}
			case 2: {
				((An) this.target).i0(((String) this.arg));
				return;
			}
			case 3: {
				final wM videoEventReporter = (wM) this.target;
				final tM exposureEvent = (tM) this.arg;
				// getClass() throws NullPointerException here if the reporter is null, before any
				// lock is taken.
				videoEventReporter.getClass();

				// Starts the periodic monitor once
				synchronized (wM.I) {
					// F is set under wM.I before scheduling, so concurrent tasks schedule the
					// monitor at most once; because F is set even when wM.a() is false, a later
					// task does not schedule it either.
					if (!videoEventReporter.F) {
						videoEventReporter.F = true;
						if (wM.a()) {
							try {
								// A failure reading the app id is reported and leaves B unchanged;
								// setup continues with the version code.
								videoEventReporter.B = AppIdProvider.getAppIdFromManifest(videoEventReporter.x);
							} catch (RemoteException remoteException) {
								GlobalServices.instance.errorReporter.h("CuiMonitor.gettingAppIdFromManifest", remoteException);
							}
							DeviceInfoProvider.instance.getClass();
							videoEventReporter.C = DeviceInfoProvider.getVersionCode(videoEventReporter.x);
							// R7 gives both the first delay and the period in milliseconds; with
							// 60000 the monitor first runs after one minute and then about once
							// per minute.
							int intValue = (Integer) AdSettings.instance.flags.a(tc_2.R7);
							// Sa picks fixed delay, which counts each period from the end of the
							// previous run, over fixed rate, which counts from the scheduled start
							// times.
							if(((Boolean)AdSettings.instance.flags.a(tc_2.Sa)).booleanValue()) {
								Al.d.scheduleWithFixedDelay(videoEventReporter, (long) intValue, (long) intValue, TimeUnit.MILLISECONDS);
							} else {
								Al.d.scheduleAtFixedRate(videoEventReporter, (long) intValue, (long) intValue, TimeUnit.MILLISECONDS);
							}
						}
					}
				}

				// Records the event while the buffer is below its limit
				if (wM.a() && exposureEvent != null) {
					// wM.H makes the size check and the append one step; with an S7 limit of 100,
					// an event is recorded when the buffer holds 99 entries and dropped when it
					// holds 100.
					synchronized (wM.H) {
						if (((IM) videoEventReporter.A.y).E() < ((Integer)AdSettings.instance.flags.a(tc_2.S7)).intValue()) {
							// Builds one event record from the exposure event, the reporter's
							// client id, app id and version code, and the device's Android release
							// and SDK level; each field write is preceded by k() on the builder, a
							// pairing every write here keeps.
							final DZ eventBuilder = EM.E();
							final yM eventType = exposureEvent.a;
							eventBuilder.k();
							EM.M((EM) eventBuilder.y, eventType);
							final boolean eventFlag = exposureEvent.c;
							eventBuilder.k();
							EM.N((EM) eventBuilder.y, eventFlag);
							final long eventTime = exposureEvent.b;
							eventBuilder.k();
							EM.O((EM) eventBuilder.y, eventTime);
							eventBuilder.k();
							EM.Q((EM) eventBuilder.y);
							final String clientId = videoEventReporter.y.x;
							eventBuilder.k();
							EM.R((EM) eventBuilder.y, clientId);
							final String appId = videoEventReporter.B;
							eventBuilder.k();
							EM.S((EM) eventBuilder.y, appId);
							final String release = Build.VERSION.RELEASE;
							eventBuilder.k();
							EM.T((EM) eventBuilder.y, release);
							final int sdkInt = Build.VERSION.SDK_INT;
							eventBuilder.k();
							EM.U((EM) eventBuilder.y, sdkInt);
							final AM eventState = exposureEvent.e;
							eventBuilder.k();
							EM.W((EM) eventBuilder.y, eventState);
							final int eventCode = exposureEvent.f;
							eventBuilder.k();
							EM.X((EM) eventBuilder.y, eventCode);
							final long versionCode = videoEventReporter.C;
							eventBuilder.k();
							EM.Y((EM) eventBuilder.y, versionCode);
							final zM eventCategory = exposureEvent.d;
							eventBuilder.k();
							EM.Z((EM) eventBuilder.y, eventCategory);
							final String primaryText = exposureEvent.g;
							eventBuilder.k();
							EM.a0((EM) eventBuilder.y, primaryText);
							final String secondaryText = exposureEvent.h;
							eventBuilder.k();
							EM.b0((EM) eventBuilder.y, secondaryText);
							final String lookupKey = exposureEvent.i;
							eventBuilder.k();
							EM.F((EM) eventBuilder.y, lookupKey);
							// The lookup key i selects an entry in D; its b value becomes the info
							// string, or the empty string when there is no entry or b is null.
							final py entry = videoEventReporter.D.a(exposureEvent.i);
							String infoString;
							if (entry != null && (entry.b) != null) {
								infoString = (entry.b).toString();
							} else {
								infoString = "";
							}
							eventBuilder.k();
							EM.G((EM) eventBuilder.y, infoString);
							final String extraText = exposureEvent.j;
							eventBuilder.k();
							EM.H((EM) eventBuilder.y, extraText);
							final DM eventMode = exposureEvent.k;
							eventBuilder.k();
							EM.L((EM) eventBuilder.y, eventMode);
							final String sourceText = exposureEvent.n;
							eventBuilder.k();
							EM.K((EM) eventBuilder.y, sourceText);
							final String originText = exposureEvent.l;
							eventBuilder.k();
							EM.I((EM) eventBuilder.y, originText);
							final String targetText = exposureEvent.m;
							eventBuilder.k();
							EM.J((EM) eventBuilder.y, targetText);
							final long elapsed = exposureEvent.o;
							eventBuilder.k();
							EM.P((EM) eventBuilder.y, elapsed);
							// The reporter's collection E is attached only while flag W7 is on.
							if (((Boolean) AdSettings.instance.flags.a(tc_2.W7)).booleanValue()) {
								final AbstractCollection collection = videoEventReporter.E;
								eventBuilder.k();
								EM.V((EM) eventBuilder.y, collection);
							}
							// The finished event is wrapped in an entry record and appended to
							// builder A, the same buffer whose count was checked above.
							final DZ monitorBuilder = videoEventReporter.A;
							final DZ entryBuilder = HM.E();
							entryBuilder.k();
							HM.F((HM) entryBuilder.y, (EM) eventBuilder.i());
							monitorBuilder.k();
							IM.H((IM) monitorBuilder.y, (HM) entryBuilder.i());
						}
					}
				}
				return;
			}
			case 4: {
				final MetricsCollector collector = (MetricsCollector)this.target;
				final HashMap<MetricKind, MetricsBucket> map = collector.buckets;
				final MetricKind metricKind = (MetricKind)this.arg;
				// When the collector holds no bucket for this metric kind, nothing is submitted
				// and nothing is removed.
				final MetricsBucket bucket = map.get(metricKind);
				if (bucket != null) {
					final Iterator iterator = bucket.keys().iterator();
					while (iterator.hasNext()) {
						final Object key = iterator.next();
						// Copies the key's values so that sorting reorders only this local list,
						// not the bucket's own collection.
						final ArrayList values = new ArrayList(bucket.values(key));
						// Percentiles are read from this ascending order; values 30, 10, 20 become
						// 10, 20, 30.
						Collections.sort((List<Comparable>)values);
						final Mo stats = new Mo();
						// Each key must hold at least one value, since the sum is divided by the
						// count and a zero count throws ArithmeticException; values 10, 20 and 40
						// sum to 70, and 70 / 3 truncates to 23.
						long sum = 0L;
						for (final Long value : (ArrayList<Long>) values) {
							sum += value;
						}
						final long average = sum / values.size();
						// Masking with Long.MAX_VALUE clears the sign bit, so every stored
						// statistic is non-negative; a non-negative result passes unchanged, while
						// -1 would become Long.MAX_VALUE.
						final long meanValue = average & Long.MAX_VALUE;
						stats.A = meanValue;
						// Percentile 100 goes to x and percentile 0 to y, with 75, 50 and 25 in D,
						// C and B, the same order the custom branch stores as max, p75, p50, p25
						// and min.
						stats.x = (MetricsCollector.computePercentile(values, 100.0) & Long.MAX_VALUE);
						stats.D = (MetricsCollector.computePercentile(values, 75.0) & Long.MAX_VALUE);
						stats.C = (MetricsCollector.computePercentile(values, 50.0) & Long.MAX_VALUE);
						stats.B = (MetricsCollector.computePercentile(values, 25.0) & Long.MAX_VALUE);
						stats.y = (MetricsCollector.computePercentile(values, 0.0) & Long.MAX_VALUE);
						final PercentileSummary summary = new PercentileSummary(stats);
						final int count = values.size();
						final MetricSample sample = (MetricSample) key;
						final ResultBuilder result = new ResultBuilder();
						result.collectionType = CollectionType.TYPE_THICK;
						final ProtoBuilder proto = new ProtoBuilder();
						// The value count is masked to a non-negative int the same way.
						proto.count = (count & Integer.MAX_VALUE);
						proto.sample = sample;
						proto.summary = summary;
						result.value = new MetricValue(proto);
						final Reporter reporter = new Reporter(result, 0);
						final String sessionId = collector.sessionId();
						// Each key's summary becomes its own submission on the shared executor,
						// tagged with the collector's session id and with 0 for this branch, where
						// the custom branch passes 1.
						Executors2.INSTANCE.execute(new SubmitTask(collector, reporter, metricKind, sessionId, 0));
					}
					// The bucket is removed only after every key is submitted, so a later flush of
					// the same kind finds no bucket and submits nothing.
					collector.buckets.remove(this.arg);
				}
				return;
			}
			default: {
				// Any kind other than 0 to 4 lands here, so target must be a custom collector and
				// arg a custom metric kind; the steps mirror kind 4 with the custom types.
				final CustomMetricsCollector collector = (CustomMetricsCollector)this.target;
				final HashMap<CustomMetricKind, CustomBucket> map = collector.buckets;
				final CustomMetricKind metricKind = (CustomMetricKind)this.arg;
				final CustomBucket bucket = map.get(metricKind);
				if (bucket != null) {
					final Iterator iterator = bucket.keys().iterator();
					while (iterator.hasNext()) {
						final Object key = iterator.next();
						final ArrayList values = new ArrayList(bucket.values(key));
						Collections.sort((List<Comparable>)values);
						final CustomStats stats = new CustomStats();
						long sum = 0L;
						for (final Long value : (ArrayList<Long>) values) {
							sum += value;
						}
						// The same precondition holds: an empty value list makes this division
						// throw ArithmeticException.
						final long average = sum / values.size();
						final long meanValue = average & Long.MAX_VALUE;
						stats.mean = meanValue;
						stats.max = (CustomMetricsCollector.computePercentile(values, 100.0) & Long.MAX_VALUE);
						stats.p75 = (CustomMetricsCollector.computePercentile(values, 75.0) & Long.MAX_VALUE);
						stats.p50 = (CustomMetricsCollector.computePercentile(values, 50.0) & Long.MAX_VALUE);
						stats.p25 = (CustomMetricsCollector.computePercentile(values, 25.0) & Long.MAX_VALUE);
						stats.min = (CustomMetricsCollector.computePercentile(values, 0.0) & Long.MAX_VALUE);
						final CustomSummary summary = new CustomSummary(stats);
						final int count = values.size();
						final CustomSample sample = (CustomSample) key;
						final CustomBuilder result = new CustomBuilder();
						result.collectionType = CustomCollectionType.TYPE_THICK;
						final Ag proto = new Ag();
						proto.y = (count & Integer.MAX_VALUE);
						proto.x = sample;
						proto.A = summary;
						result.value = new CustomValue(proto);
						final CustomReporter reporter = new CustomReporter(result, 0);
						final String sessionId = collector.sessionId();
						// The final 1 marks submissions that come from the custom branch.
						Executors2.INSTANCE.execute(new SubmitTask(collector, reporter, metricKind, sessionId, 1));
					}
					// Removes the flushed bucket once every one of its keys has been submitted.
					map.remove(metricKind);
				}
				return;
			}
		}
	}

}
