/*
 * Runs one of three jobs chosen by kind. It can submit a conditional user property built from a
 * Bundle, send a JSON payload under the AFMA_updateActiveView name, or pass a value to an emitter
 * while catching anything it throws.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.ads.Wt;
import com.google.android.gms.internal.ads.mn;

import org.json.JSONObject;

import s6.q_2;
import w6.U_2;
import U6.n_2;

public final class MultiTask implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public MultiTask(EventDispatcher eventDispatcher, Bundle bundle) {
        this.kind = 0;
        this.first = eventDispatcher;
        this.second = bundle;
    }

    /**
     * In this general form the first argument is stored in second and the third in first, so
     * callers pass the target before the payload.
     */
    public MultiTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EventDispatcher eventDispatcher = (EventDispatcher) this.first;
                eventDispatcher.checkOnWorker();
                eventDispatcher.checkActive();
                Bundle bundle = (Bundle) this.second;
                n_2.i(bundle);
                String string = bundle.getString("name");
                n_2.e(string);
                AppController appController = (AppController) eventDispatcher.host;
                // With measurement disabled, the request is dropped after a verbose log entry and
                // nothing reaches the connector.
                if (!appController.isEnabled()) {
                    Logger2 logger = appController.logger;
                    AppController.ensureInitialized(logger);
                    logger.verbose.log("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                // Only the name comes from the bundle; the property's value is an empty string and
                // its timestamp is 0.
                UserAttribute eventParams = new UserAttribute(0L, null, string, "");
                EventParcel expiredEvent;
                // If building the expiry event throws IllegalArgumentException, the whole request
                // is dropped without logging.
                try {
                    ConditionalPropertyStore store = appController.propertyStore;
                    AppController.ensureCreated(store);
                    bundle.getString("app_id");
                    expiredEvent = store.createEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
                } catch (IllegalArgumentException unused) {
                    return;
                }
                // Keys absent from the bundle read as null for strings, 0 for longs and false for
                // booleans, per Bundle's getters.
                ConditionalUserProperty conditionalUserProperty = new ConditionalUserProperty(bundle.getString("app_id"), "", eventParams, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
                appController.getServiceConnector().setConditionalProperty(conditionalUserProperty);
                return;
            case 1:
                ((mn) this.second).a0("AFMA_updateActiveView", (JSONObject) this.first);
                return;
            default:
                Wt obj = (Wt) this.second;
                try {
                    obj.e(this.first);
                    return;
                } catch (Throwable th) {
                    q_2.A.g.g("EventEmitter.notify", th);
                    U_2.l("Event emitter exception.", th);
                    return;
                }
        }
    }
}
