package app.rating;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

/**
 * Index 0 handles the halloween config result; the other callbacks that shared this class belonged
 * to library code and are left out.
 */
public final class ConfigActionListener implements OnCompleteListener {
    public final Object primaryValue;
    // selects which callback this instance serves
    public final int index;

    public ConfigActionListener(int index, Object primaryValue) {
        this.index = index;
        this.primaryValue = primaryValue;
    }

    @Override
    public void onComplete(Task configResult) {
        switch (this.index) {
            case 0: {
                HalloweenModeManager halloweenModeManager = (HalloweenModeManager) this.primaryValue;
                Intrinsics.checkNotNullParameter(halloweenModeManager, "this$0");
                Intrinsics.checkNotNullParameter(configResult, "it");
                // A failed fetch leaves halloweenEnabled at its previous value.
                if (configResult.isSuccessful()) {
                    // A missing or unreadable value reads as the default false, so the mode is off.
                    // A static flag, so every reader sees the latest resolved value.
                    HalloweenModeManager.halloweenEnabled = halloweenModeManager.remoteConfig.getBoolean("halloween_mode");
                }
                return;
            }
            default:
                return;
        }
    }
}
