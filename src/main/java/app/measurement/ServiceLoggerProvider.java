/*
 * Holds a context and resolves the shared controller's logger from it on every call, ensuring the
 * logger is initialized before it is returned.
 */
package app.measurement;

import android.content.Context;

import U6.n_2;

public final class ServiceLoggerProvider {
    public final Context context;

    public ServiceLoggerProvider(Context context) {
        n_2.i(context);
        this.context = context;
    }

    public final Logger2 getLogger() {
        Logger2 logger = AppController.getInstance(this.context, null, null).logger;
        AppController.ensureInitialized(logger);
        return logger;
    }
}
