package app.translate.ui;

import ads.mediation.AdConfig;

import android.hardware.camera2.TotalCaptureResult;

import app.utils.ColorScheme;

import camera.CapturePipeline;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import components.DependencyContainer;
import components.ServiceFactory;

import events.EventListener;

import java.util.concurrent.ScheduledExecutorService;

import runtime.Launcher;

import tasks.FailureListener;

/**
 * Several unrelated callbacks in one class; no method reads or writes any state in it.
 */
public final class ModelDownloadCallback implements FailureListener, ServiceFactory, EventListener, CapturePipeline.ResultListener.Checker {

    // Levels 1 to 3 are not high, 4 and 5 are; any other level is rejected.
    public static boolean isHighLevel(int level) {
        if (level != 1 && level != 2 && level != 3) {
            if (level != 4) {
                if (level != 5) {
                    // Throwing null raises a NullPointerException, so levels outside 1 to 5 never
                    // return.
                    throw null;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    public static void appendDuration(long j, String str, StringBuilder sb) {
        sb.append((Object) ColorScheme.describe(j));
        sb.append(str);
    }

    @Override
    public boolean checkCaptureResult(TotalCaptureResult totalCaptureResult) {
        return CapturePipeline.isResultReady(totalCaptureResult, true);
    }

    @Override
    public Object create(DependencyContainer container) {
        // Returns whatever executor the registrar holds; no new executor is created here.
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
    }

    @Override
    public void onEvent(Launcher launcher) {
        boolean z = AdConfig.testMode;
    }

    @Override
    public void onError(Exception exc) {
        // The failure is only printed, and no caller is told.
        System.out.println((Object) "getDownloadedModels() failed");
        exc.printStackTrace();
    }
}
