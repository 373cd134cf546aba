package app.rating;

import android.content.Intent;

import java.util.regex.Pattern;

import app.adapter.FutureAdapter;
import app.async.ListenableFuture;
import app.camera.CapturePipeline;
import app.configstore.ConfigCache;
import app.configstore.ConfigGetter;
import app.futures.AsyncFunction;
import app.futures.Futures;
import app.intents.IntentProcessor;
import app.runtime.Intrinsics;
import app.tasks.OnCompleteListener;
import app.tasks.Task;
import app.utils.ResolverAction;

/**
 * One class serves several callbacks. Index 0 handles the halloween config result, any other index
 * treats primaryValue as an Intent, and prepareRequest treats it as a TorchTask.
 */
public final class ConfigActionListener implements OnCompleteListener, AsyncFunction {
    public final Object primaryValue;
    // selects which callback this instance serves
    public final int index;

    public ConfigActionListener(int index, Object primaryValue) {
        this.index = index;
        this.primaryValue = primaryValue;
    }

    @Override
    public ListenableFuture prepareRequest(Object obj) {
        CapturePipeline.TorchTask torchTask = (CapturePipeline.TorchTask) this.primaryValue;
        // Only an executed torch task gets a metering future. Otherwise an already-completed null
        // future is returned.
        return torchTask.executed ? FutureAdapter.getFuture(new ResolverAction(3, torchTask.cameraControl.meteringControl)) : Futures.ImmediateFuture.NULL_FUTURE;
    }

    @Override
    public void onConfigFetched(Task configResult) {
        switch (this.index) {
            case 0: {
                HalloweenModeManager halloweenModeManager = (HalloweenModeManager) this.primaryValue;
                Intrinsics.checkNotNullParameter(halloweenModeManager, "this$0");
                Intrinsics.checkNotNullParameter(configResult, "it");
                // A failed fetch leaves halloweenEnabled at its previous value.
                if (configResult.isSuccessful()) {
                    ConfigGetter getter = halloweenModeManager.remoteConfig.valueGetter;
                    ConfigCache primaryCache = getter.primaryCache;
                    String value = ConfigGetter.getString(primaryCache, "halloween_mode");
                    Pattern falsePattern = ConfigGetter.FALSE_PATTERN;
                    Pattern truePattern = ConfigGetter.TRUE_PATTERN;
                    // Starts true, so a true match in either cache leaves it enabled.
                    boolean enabled = true;
                    resolve: {
                        // A primary value that matches neither pattern falls through to the
                        // fallback cache, the same as a missing one.
                        if (value != null) {
                            if (truePattern.matcher(value).matches()) {
                                getter.notifyListeners("halloween_mode", ConfigGetter.getContainer(primaryCache));
                                break resolve;
                            }
                            if (falsePattern.matcher(value).matches()) {
                                getter.notifyListeners("halloween_mode", ConfigGetter.getContainer(primaryCache));
                                enabled = false;
                                break resolve;
                            }
                        }
                        // no usable primary value, use the fallback cache
                        String fallbackValue = ConfigGetter.getString(getter.fallbackCache, "halloween_mode");
                        if (fallbackValue != null) {
                            // In the fallback, a true match keeps it enabled. A false match
                            // disables it silently, and any other value disables it and logs.
                            if (!truePattern.matcher(fallbackValue).matches()) {
                                if (!falsePattern.matcher(fallbackValue).matches()) {
                                    ConfigGetter.logMissingValue("halloween_mode", "Boolean");
                                }
                                enabled = false;
                            }
                        } else {
                            // The key is absent from both caches, so the mode defaults to off.
                            ConfigGetter.logMissingValue("halloween_mode", "Boolean");
                            enabled = false;
                        }
                    }
                    // A static flag, so every reader sees the latest resolved value.
                    HalloweenModeManager.halloweenEnabled = enabled;
                }
                return;
            }
            default:
                // Any index other than 0 takes this path.
                IntentProcessor.process((Intent) this.primaryValue);
                return;
        }
    }
}
