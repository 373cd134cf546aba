/*
 * Adapter around one untyped delegate whose type depends on the constructor used. The delegate may
 * be a list of device quirks, an AppMeasurement upload owner, a scheme map, a key string,
 * Resources, or an ad or API client. Each method casts the delegate to the type it needs, so
 * calling a method that doesn't match the delegate fails with ClassCastException. The largest
 * path, onComplete, finishes a bundle upload. It updates the timers, deletes the sent queue rows
 * in one transaction, and then starts or schedules the next upload.
 */
package app.measurement;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.Cl;
import com.google.android.gms.internal.ads.d6_2;
import com.google.android.gms.internal.ads.h6_2;
import com.google.android.gms.internal.ads.oO;
import com.google.android.gms.internal.clearcut.L1_2;
import com.google.android.gms.internal.clearcut.e_2;
import com.google.android.gms.internal.clearcut.i_2;

import adservices.AdClient;
import api.ApiClient;
import common.Preconditions;
import common.ServiceCallback;
import drawable.LazyDrawableResource;
import engine.CachedResource;
import net.Host;
import options.DecodeOptions;
import quirks.DeviceQuirk;
import scheme.ProtocolScheme;
import text.Strings;
import transcode.ResourceConverter;
import util.DefaultClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CompositeAdapter implements EventListener, ResponseCallback, ServiceCallback, i_2, ResourceConverter, oO, d6_2 {
    /**
     * The no-argument constructor leaves this null, and any method that then uses it throws.
     */
    public Object delegate;

    public CompositeAdapter(AppMeasurement measurement, String origin) {
        this.delegate = measurement;
    }

    public CompositeAdapter(Object obj) {
        this.delegate = obj;
    }

    /**
     * Copies into a new ArrayList, so later changes to the caller's list do not affect lookups.
     */
    public CompositeAdapter(List list) {
        this.delegate = new ArrayList(list);
    }

    public CompositeAdapter() {
    }

    /**
     * Joins the quirks' simple class names with " | ". For example, quirks of classes A and B give
     * "A | B", and an empty list gives "".
     */
    public static String describe(CompositeAdapter adapter) {
        ArrayList<String> names = new ArrayList<>();
        for (DeviceQuirk quirk : (ArrayList<DeviceQuirk>) adapter.delegate) {
            names.add(quirk.getClass().getSimpleName());
        }
        return String.join(" | ", names);
    }

    @Override
    public boolean a() {
        return ((ApiClient) this.delegate).isConnected();
    }

    @Override
    public void b(h6_2 h6_2) {
        ((Cl) this.delegate).b(h6_2);
    }

    /**
     * The duration is the wall-clock time since j. For example, a j taken 1000 ms ago records 1000
     * with code i.
     */
    @Override
    public void recordLatency(long j, int i) {
        ((AdClient) this.delegate).latency.recordDuration(System.currentTimeMillis() - j, i);
    }

    @Override
    public void onEvent(String str, Bundle bundle) {
        EventDispatcher dispatcher = (EventDispatcher) this.delegate;
        // Only a null or empty name is accepted, and it is logged as an auto-origin _err event
        // with the bundle. Any other name throws.
        if (!TextUtils.isEmpty(str)) {
            dispatcher.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((MeasurementApp) dispatcher.app).clock.getClass();
        dispatcher.dispatchEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * Uses isAssignableFrom, so subclasses of cls also match, unlike findByClass, which needs the
     * exact class.
     */
    public boolean hasInstanceOf(Class cls) {
        for (DeviceQuirk quirk : (ArrayList<DeviceQuirk>) this.delegate) {
            if (cls.isAssignableFrom(quirk.getClass())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onComplete(String str, int i, IOException iOException, byte[] bArr, Map map) {
        // Must run on the worker thread. pendingUploads holds the queue row ids of this upload. It
        // must be non-null and is cleared before the response is handled.
        AppMeasurement measurement = (AppMeasurement) this.delegate;
        measurement.getTaskRunner().assertWorkerThread();
        measurement.assertInitialized();
        try {
            if (bArr == null) {
                // A null body is treated as empty so its length can be logged below.
                bArr = new byte[0];
            }
            ArrayList list = measurement.pendingUploads;
            Preconditions.checkNotNull(list);
            measurement.pendingUploads = null;
            // Only 200 or 204 with no IOException counts as success. A 304, or a 200 with an
            // exception, takes the failure path.
            if ((i != 200 && i != 204) || iOException != null) {
                measurement.getLogger().info.log(Integer.valueOf(i), iOException, "Network upload failed. Will retry later. code, error");
                ((DefaultClock) measurement.getClock()).getClass();
                measurement.uploadTimers.retryTime.set(System.currentTimeMillis());
                // Only 503 and 429 also stamp the backoff time, on top of the retry time.
                if (i == 503 || i == 429) {
                    ((DefaultClock) measurement.getClock()).getClass();
                    measurement.uploadTimers.backoffTime.set(System.currentTimeMillis());
                }
                DatabaseHelper db2 = measurement.database;
                AppMeasurement.checkInitialized(db2);
                // Releases the failed rows back in the database so they can be sent again, then
                // schedules another upload.
                db2.releaseAll(list);
                measurement.scheduleUpload();
                return;
            }
            try {
                ((DefaultClock) measurement.getClock()).getClass();
                measurement.uploadTimers.lastSuccessTime.set(System.currentTimeMillis());
                // On success, the time is recorded and the retry time zeroed before any rows are
                // deleted.
                measurement.uploadTimers.retryTime.set(0L);
                measurement.scheduleUpload();
                measurement.getLogger().info.log(Integer.valueOf(i), Integer.valueOf(bArr.length), "Successful upload. Got network response. code, size");
                DatabaseHelper db3 = measurement.database;
                AppMeasurement.checkInitialized(db3);
                db3.beginTransaction();
                try {
                    // Each row must be deleted exactly once. A count other than 1 raises
                    // SQLiteException, which is logged and rethrown.
                    for (Long l : (ArrayList<Long>) list) {
                        try {
                            AppMeasurement.checkInitialized(db3);
                            long longValue = l.longValue();
                            db3.assertWorkerThread();
                            db3.assertOpen();
                            SQLiteDatabase sQLiteDatabase = db3.getWritableDatabase();
                            try {
                                if (sQLiteDatabase.delete("queue", "rowid=?", new String[]{String.valueOf(longValue)}) != 1) {
                                    throw new SQLiteException("Deleted fewer rows from queue than expected");
                                }
                            } catch (SQLiteException e) {
                                Logger2 logger = ((MeasurementApp) db3.app).logger;
                                MeasurementApp.requireInitialized(logger);
                                logger.error.log(e, "Failed to delete a bundle in a queue table");
                                throw e;
                            }
                        } catch (SQLiteException e) {
                            // A delete failure is ignored only for ids also listed in
                            // pendingRetry. Any other failure leaves the loop before
                            // setTransactionSuccessful, so the transaction ends unmarked and the
                            // outer catch handles the error.
                            ArrayList list2 = measurement.pendingRetry;
                            if (list2 == null || !list2.contains(l)) {
                                throw e;
                            }
                        }
                    }
                    AppMeasurement.checkInitialized(db3);
                    db3.setTransactionSuccessful();
                } finally {
                    AppMeasurement.checkInitialized(db3);
                    db3.endTransaction();
                }
                measurement.pendingRetry = null;
                ConnectivityChecker connectivity = measurement.connectivity;
                AppMeasurement.checkInitialized(connectivity);
                // With a connection and network available, the next upload starts at once.
                // Otherwise retryDelay goes back to -1 and a later upload is scheduled.
                if (connectivity.isNetworkConnected() && measurement.isNetworkAvailable()) {
                    measurement.uploadNow();
                } else {
                    measurement.retryDelay = -1L;
                    measurement.scheduleUpload();
                }
                measurement.lastFailureTime = 0L;
            } catch (SQLiteException e2) {
                measurement.getLogger().error.log(e2, "Database error while trying to delete uploaded bundles");
                ((DefaultClock) measurement.getClock()).getClass();
                measurement.lastFailureTime = SystemClock.elapsedRealtime();
                measurement.getLogger().info.log(Long.valueOf(measurement.lastFailureTime), "Disable upload, time");
            }
        } finally {
            // Runs on every exit, including the early return on failure, so the uploading flag is
            // cleared and onUploadFinished is called each time.
            measurement.uploading = false;
            measurement.onUploadFinished();
        }
    }

    @Override
    public void logTiming(String str, long j, int i) {
        ((AdClient) this.delegate).latency.recordTiming(i, System.currentTimeMillis() - j, null, null, str);
    }

    @Override
    public CachedResource transform(CachedResource resource, DecodeOptions options) {
        if (resource == null) {
            return null;
        }
        return new LazyDrawableResource((Resources) this.delegate, resource);
    }

    public DeviceQuirk findByClass(Class cls) {
        for (DeviceQuirk quirk : (ArrayList<DeviceQuirk>) this.delegate) {
            // Needs an exact class match and returns the first matching quirk, or null if none
            // matches.
            if (quirk.getClass() == cls) {
                return quirk;
            }
        }
        return null;
    }

    /**
     * Synchronized on this, like getScheme and register, so lookups and registration on the shared
     * map do not interleave.
     */
    public synchronized ProtocolScheme getRegistryForHost(Host host) {
        if (host == null) {
            throw new IllegalArgumentException("Host must not be null.");
        }
        return getScheme(host.schemeName);
    }

    public ProtocolScheme getScheme(String str) {
        synchronized (this) {
            if (str == null) {
                throw new IllegalArgumentException("Name must not be null.");
            }
            // An unknown name throws instead of returning null, so callers never receive a null
            // scheme.
            ProtocolScheme scheme = (ProtocolScheme) ((LinkedHashMap) this.delegate).get(str);
            if (scheme == null) {
                throw new IllegalStateException("Scheme '" + str + "' not registered.");
            }
            return scheme;
        }
    }

    public synchronized void register(ProtocolScheme scheme) {
        // A second scheme with the same name replaces the first. The LinkedHashMap keeps that
        // key's original position in iteration order.
        ProtocolScheme put = (ProtocolScheme) ((LinkedHashMap) this.delegate).put(scheme.name, scheme);
    }

    @Override
    public Object o() {
        // Reads a boolean setting for the key held in the delegate. A cached result wins.
        // Otherwise the raw string is matched: the first pattern gives true, and anything else
        // gives false.
        ContentResolver contentResolver = e_2.h.getContentResolver();
        Uri uri = L1_2.a;
        Object cacheToken;
        synchronized (L1_2.class) {
            L1_2.c(contentResolver);
            // The token is read under the class lock and passed to the cache write at the end.
            cacheToken = L1_2.k;
        }
        HashMap hashMap = L1_2.g;
        Boolean bool = Boolean.FALSE;
        String key = (String) this.delegate;
        Boolean cached = L1_2.a(hashMap, key, bool);
        boolean booleanValue;
        if (cached != null) {
            booleanValue = cached;
        } else {
            String value = L1_2.b(contentResolver, key);
            if (value != null && !value.equals("")) {
                if (L1_2.c.matcher(value).matches()) {
                    bool = Boolean.TRUE;
                    booleanValue = true;
                } else {
                    if (!L1_2.d.matcher(value).matches()) {
                        Log.w("Gservices",
                                Strings.concat("attempt to read gservices key ", key, " (value \"", value, "\") as boolean"));
                        // cached is null on this path. So an unmatched, empty or missing value
                        // hands null to the cache write. A value matching the second pattern
                        // stores FALSE, and one matching the first stores TRUE.
                        bool = cached;
                    }
                    booleanValue = false;
                }
            } else {
                bool = cached;
                booleanValue = false;
            }
            L1_2.d(cacheToken, hashMap, key, bool);
        }
        return booleanValue;
    }
}
