/*
 * Runs one of four tasks chosen by taskId, casting argument and receiver to whatever that task
 * expects. Task 0 prepares a component and, once off the main thread, fires a pending timer. Task
 * 1 installs a newly connected client on an instance-ID service. Task 2 fetches content from a
 * view and may queue it. Any other id passes the string argument to the VM receiver's a method.
 * The constructors only store fields, so each caller must pair an id with objects of the matching
 * types.
 */
package app.measurement;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.ads.C9_2;
import com.google.android.gms.internal.ads.D9_2;
import com.google.android.gms.internal.ads.VM;
import com.google.android.gms.internal.ads.nc_2;
import com.google.android.gms.internal.ads.tc_2;
import com.google.android.gms.internal.ads.v9_2;
import com.google.android.gms.internal.ads.w9_2;
import com.google.android.gms.internal.ads.x9_2;
import com.google.android.gms.internal.ads.z9_2;

import adsclient.AdSettings;
import adsinternal.GlobalServices;
import adsutil.AdLog;

/**
 * Runnable that performs one of several unrelated tasks, selected by {@code taskId}.
 */

public final class ContentTaskRunnable implements Runnable {
    /**
     * Selects the switch branch: 0 to 2 have their own cases, and every other value, including the
     * 3 set by the second constructor, reaches the default branch.
     */
    public final int taskId;
    public final Object argument;
    public final Object receiver;

    public ContentTaskRunnable(Object argument, int taskId, Object receiver) {
        this.taskId = taskId;
        this.argument = argument;
        this.receiver = receiver;
    }

    /**
     * Fixes taskId at 3, which has no case of its own, so run ends in the default branch and calls
     * a on this VM with level2 and null.
     */
    public ContentTaskRunnable(VM VM, String level2) {
        this.taskId = 3;
        this.receiver = VM;
        this.argument = level2;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                ((Component) receiver).prepare();
                // On the main thread the work is handed to the worker instead.
                if (ThreadCheck.isMainThread()) {
                    ((Component) receiver).worker().post(this);
                } else {
                    // The reposted runnable runs this same case on the worker, calling prepare
                    // again before reaching here. The time is cleared before fire, so a repeat run
                    // that finds 0 skips firing unless scheduledTime was set again in between.
                    boolean withinEventTimePlusOne = ((Timer2) argument).scheduledTime != 0;
                    ((Timer2) argument).scheduledTime = 0L;
                    if (withinEventTimePlusOne) {
                        ((Timer2) argument).fire();
                    }
                }
                return;
            case 1:
                // Clearing connecting and installing the client happen under one lock, so other
                // code that synchronizes on this state sees both changes together.
                synchronized ((ConnectionState) argument) {
                    ((ConnectionState) argument).connecting = false;
                    // When the service already reports a connection, only the connecting flag is
                    // cleared and this client is not stored.
                    if (!((ConnectionState) argument).service.isConnected()) {
                        Logger2 logger = ((MeasurementApp) ((ConnectionState) argument).service.app).logger;
                        MeasurementApp.checkReady(logger);
                        logger.verbose.log("Connected to service");
                        InstanceIdService service = ((ConnectionState) argument).service;
                        InstanceIdClient client = (InstanceIdClient) receiver;
                        // The client must be assigned before markActive and flushPending run, so
                        // that the flushed pending work goes out through it.
                        service.checkOnWorkerThread();
                        service.client = client;
                        service.markActive();
                        service.flushPending();
                    }
                }
                return;
            case 2:
                D9_2 fetchTask = (D9_2) argument;
                View view = (View) receiver;
                C9_2 fetchResult;
                try {
                    v9_2 content = new v9_2(fetchTask.D, fetchTask.E, fetchTask.F, fetchTask.G, fetchTask.H, fetchTask.I, fetchTask.J, fetchTask.M);
                    z9_2 contextHolder = GlobalServices.instance.contextTracker;
                    Context context = null;
                    // The tracker is read under contextHolder.y's lock. Context stays null when no
                    // tracker exists, and that skips the tag check below.
                    synchronized (contextHolder.y) {
                        x9_2 tracker = (x9_2) contextHolder.A;
                        if (tracker != null) {
                            context = tracker.y;
                        }
                    }

                    // Skip views whose tag already matches this content.
                    if (context != null && !TextUtils.isEmpty(fetchTask.K)) {
                        Resources resources = context.getResources();
                        nc_2 flag = tc_2.O;
                        // The resource id name comes from a flag value. A tag stored under that id
                        // that equals fetchTask.K marks the view as already handled, so run
                        // returns without fetching.
                        int identifier = resources.getIdentifier(
                                (String)
                                        AdSettings.instance.flags.a(flag),
                                "id", context.getPackageName());
                        String str = (String) view.getTag(identifier);
                        if (str != null && str.equals(fetchTask.K)) {
                            return;
                        }
                    }
                    fetchResult = fetchTask.a(view, content);

                    content.b();
                    // Nothing is queued when both result fields are 0. A nonzero b queues the
                    // content directly. With b at 0 and a nonzero, content is queued only if
                    // content.k is nonzero and queue.c, checked under queue.a's lock, does not
                    // already hold it. For example, a=1, b=0, k=0 drops it.
                    if (fetchResult.a != 0 || fetchResult.b != 0) {
                        int viewState = fetchResult.b;
                        if (viewState == 0) {
                            if (content.k == 0) {
                                return;
                            }

                            w9_2 queue = fetchTask.B;
                            synchronized (queue.a) {
                                if (queue.c.contains(content)) {
                                    return;
                                }
                            }
                        }
                        fetchTask.B.a(content);
                    }
                } catch (Exception e) {
                    // Any Exception is logged and also passed to the crash reporter, and run then
                    // returns normally instead of throwing.
                    AdLog.error("Exception in fetchContentOnUIThread", e);
                    GlobalServices.instance.crashReporter.h("ContentFetchTask.fetchContent", e);
                }
                return;
            default:
                ((VM) receiver).a((String) argument, null);
        }
    }
}
