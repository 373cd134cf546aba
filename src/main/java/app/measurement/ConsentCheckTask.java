/*
 * Runnable that checks dispatcher's j().i(): when that is empty it hands the stored Bundle and
 * timestamp to dispatcher.t with 0, otherwise it only logs that developer consent alone is used.
 */
package app.measurement;

import B7.W1_2;
import B7.d1_2;
import B7.v0_2;

import android.os.Bundle;
import android.text.TextUtils;

public final class ConsentCheckTask implements Runnable {
    public final W1_2 dispatcher;
    public final Bundle extras;
    public final long timestamp;

    public ConsentCheckTask(W1_2 eventDispatcher, Bundle bundle, long time) {
        this.dispatcher = eventDispatcher;
        this.extras = bundle;
        this.timestamp = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        W1_2 eventDispatcher = dispatcher;
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(((d1_2) eventDispatcher.y).j().i())) {
            eventDispatcher.t(extras, 0, timestamp);
            return;
        }
        v0_2 diagnosticsLogs = ((d1_2) eventDispatcher.y).G;
        // d1_2.f is called on the log holder before it is used.
        d1_2.f(diagnosticsLogs);
        diagnosticsLogs.J.a("Using developer consent only; google app id found");
    }
}
