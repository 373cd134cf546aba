package app.ads2;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.logging.AdActionLogger;

import java.util.Arrays;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logs the SDK initialization status, then one line for each adapter with its state, description
 * and latency.
 */
public final class AdmobInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Lazy logger = AdActionLogger.storeHolder;
        AdActionLogger.logSimpleAction("Admob SDK initialized " + initializationStatus);
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        Intrinsics.checkNotNullExpressionValue(statusMap, "initializationStatus.adapterStatusMap");
        for (String str : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(str);
            Lazy logger2 = AdActionLogger.storeHolder;
            AdapterStatus.State state = status != null ? status.getInitializationState() : null;
            // A null adapter status throws here, even though state was already read as null above.
            Intrinsics.checkNotNull(status);
            // Latency is formatted with %d, for example "Latency: 120".
            AdActionLogger.logSimpleAction(String.format("Adapter name: %s, State: %s, Description: %s, Latency: %d",
                    Arrays.copyOf(new Object[]{str, state, status.getDescription(), Integer.valueOf(status.getLatency())}, 4)));
        }
    }
}
