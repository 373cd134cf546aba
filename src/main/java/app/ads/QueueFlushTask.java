/*
 * A Runnable that, when run, flushes two deques through its QueueManager with the same log: first
 * pendingTo under the label "to", then pendingOf under "of", in that order.
 */
package app.ads;

import com.google.android.gms.internal.ads.Ly;

import java.util.ArrayDeque;

public final class QueueFlushTask implements Runnable {
    public final QueueManager owner;
    public final Ly log;
    public final ArrayDeque pendingTo;
    public final ArrayDeque pendingOf;

    public QueueFlushTask(QueueManager owner, Ly log, ArrayDeque pendingTo, ArrayDeque pendingOf) {
        this.owner = owner;
        this.log = log;
        this.pendingTo = pendingTo;
        this.pendingOf = pendingOf;
    }

    @Override
    public final void run() {
        owner.flushQueue(log, pendingTo, "to");
        owner.flushQueue(log, pendingOf, "of");
    }
}
