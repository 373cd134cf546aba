/*
 * Acts as one callback object for several unrelated interfaces, and each method casts the two
 * stored objects to the types it needs. reportEvents records every per-session count in a map as
 * dropped events on an uploader's recorder. onSessionReady closes a capture session, releases a
 * surface handle and returns the session's release future. attachCompleter stores a completer in
 * an atomic reference and returns a label. logInit schedules a deferred init task for an app id at
 * most once. An instance works only with the method its creator pairs it with; any other call
 * fails its cast with ClassCastException.
 */
package camera.control;

import adapter.FutureAdapter;

import camera2.SessionImpl;

import chain.AsyncTransform;

import com.facebook.internal.l_2;

import config.DeferredTask;
import config.SurfaceHandle;

import app.camera.TextUtils2;

import crashshield.CrashGuard;

import eventlogging.InitTracker;
import eventlogging.LoginInitHelper;

import future.ObservableFuture;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import metrics.DroppedEvent;

import runtime.Intrinsics;

import sdk.SdkState;
import sdk.UserSettings;

import sync.SyncGuard;

import transport.EventUploader;

public final class AnalyticsCallback
        implements FutureAdapter.Resolver,
        SyncGuard.Section,
        AsyncTransform,
        LoginInitHelper.Callback {

    /**
     * Its type depends on the method called: an uploader, capture session, atomic reference or
     * settings object, which may be null in logInit.
     */
    public final Object owner;
    /**
     * Depending on the method called: a map from session id to count, a surface handle, a label
     * prefix or an app id.
     */
    public final Object data;

    public AnalyticsCallback(
            Object owner,
            Object data) {

        this.owner = owner;
        this.data = data;
    }

    @Override
    public Object reportEvents() {

        EventUploader adapter =
                (EventUploader) owner;
        // Throws NullPointerException on a null owner before any entry is recorded.
        adapter.getClass();

        Map<String, Integer> counts =
                (Map<String, Integer>) data;

        for (Map.Entry<String, Integer> entry :
                counts.entrySet()) {

            // Unboxes the Integer and widens it to long; a null count in the map throws
            // NullPointerException.
            long count =
                    entry.getValue();

            // Every entry is recorded with this same reason; only the count and session id vary.
            DroppedEvent.Reason reason =
                    DroppedEvent.Reason.INVALID_PAYLOD;

            String sessionId =
                    entry.getKey();

            adapter.recorder.recordDropped(
                    count,
                    reason,
                    sessionId
            );
        }

        return null;
    }

    @Override
    public ObservableFuture onSessionReady(
            Object input) {

        // The cast only checks the input's type; its value is not used.
        Void ignore = (Void) input;

        SessionImpl session =
                (SessionImpl) owner;

        // The session is closed before its surface is released, and the caller gets the session's
        // release future to wait on.
        session.close();

        ((SurfaceHandle) data).release();

        return session.releaseFuture();
    }

    @Override
    public Object attachCompleter(
            FutureAdapter.Completer completer) {

        ((AtomicReference<FutureAdapter.Completer<Void>>) owner)
                .set(completer);

        // The label is built from data followed by "-status".
        return TextUtils2.concat(
                new StringBuilder(),
                (String) data,
                "-status");
    }

    @Override
    public void logInit() {

        String appId =
                (String) data;

        // If the guard already flags InitTracker, the whole method does nothing.
        if (CrashGuard.isObjectCrashing(
                InitTracker.class)) {
            return;
        }

        try {

            Intrinsics.checkNotNullParameter(appId, "$appId");

            l_2 settings =
                    (l_2) owner;

            // A null settings object counts as false, so nothing is scheduled.
            boolean shouldDoLoginInitCall =
                    settings != null
                            && settings.h;

            SdkState sdkState =
                    SdkState.INSTANCE;

            UserSettings userSettings =
                    UserSettings.INSTANCE;

            boolean autoLogEnabled =
                    false;

            // autoLogEnabled stays false if UserSettings is flagged or its check throws, and the
            // method then returns at the check below.
            if (!CrashGuard.isObjectCrashing(UserSettings.class)) {
                try {
                    UserSettings.INSTANCE.ensureInitialized();
                    autoLogEnabled = UserSettings.autoLogEvents.isEnabled();
                } catch (Throwable th) {
                    CrashGuard.handleThrowable(
                            UserSettings.class,
                            th
                    );
                }
            }

            // The init task runs only when both the settings flag and automatic event logging are
            // on.
            if (!shouldDoLoginInitCall
                    || !autoLogEnabled) {
                return;
            }

            InitTracker tracker =
                    InitTracker.INSTANCE;
            tracker.getClass();

            if (CrashGuard.isObjectCrashing(tracker)) {
                return;
            }

            try {

                // This flag keeps the task from being scheduled more than once.
                if (InitTracker.initialized) {
                    return;
                }

                // The flag is set before execute, so a second call returns early even if
                // submitting the task throws.
                InitTracker.initialized = true;

                Executor executor =
                        SdkState.getExecutor();

                executor.execute(
                        new DeferredTask(3, appId));

            } catch (Throwable th) {

                // The inner catch reports to the guard under the tracker instance, and the outer
                // catch under the InitTracker class.
                CrashGuard.handleThrowable(
                        tracker,
                        th
                );
            }

        } catch (Throwable th) {

            CrashGuard.handleThrowable(
                    InitTracker.class,
                    th
            );
        }
    }
}
