// Stand-in for ML Kit's MlKitContext: initialisation only records that it happened.
package com.google.mlkit.common.sdkinternal;

import android.content.Context;

public class MlKitContext {
    private static MlKitContext instance;

    public static synchronized MlKitContext initializeIfNeeded(Context context) {
        if (instance == null) {
            // The context argument is ignored here and nothing is set up.
            instance = new MlKitContext();
        }
        return instance;
    }

    public static synchronized MlKitContext getInstance() {
        if (instance == null) {
            throw new IllegalStateException("MlKitContext has not been initialized");
        }
        return instance;
    }
}
