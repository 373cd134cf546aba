/*
 * A runnable whose type selects one of three jobs. Type 0 replaces a Camera2Control's pending
 * options completer and applies the options if the control is active. Type 1 releases a Surface
 * and its SurfaceTexture. Any other type logs an app event with parameters, guarded by CrashGuard.
 * Owner and extra are cast per type, so callers must pass the matching pair. Type 0 repeats
 * OptionsUpdateRunnable kind 0 and expects to run on the control's executor.
 */
package camera.control;

import adapter.FutureAdapter;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;

import camera2.ControlImpl;

import capture.ControlResolver;

import chain.FutureChain;

import com.facebook.appevents.k_2;

import core.CanceledOperationException;

import crashshield.CrashGuard;

import eventlogging.EventLoggingHelper;

import runtime.Intrinsics;

import sdk.SdkState;

public final class TaskRunnable implements Runnable {
    public final Object owner;
    public final int type;
    public final Object extra;

    public TaskRunnable(Object owner, int type, Object extra) {
        this.owner = owner;
        this.type = type;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                Camera2Control control =
                        (Camera2Control) owner;

                // Marked pending first, so an inactive control applies these options when
                // ControlStateRunnable later activates it.
                control.hasPendingOptions = true;

                CanceledOperationException exception =
                        new CanceledOperationException(
                                "Camera2CameraControl was updated with new options.");

                FutureAdapter.Completer<Void> completer =
                        control.pendingCompleter;

                // Any earlier update still waiting is failed with a cancellation, because only one
                // completer is kept.
                if (completer != null) {
                    completer.setException(exception);
                    control.pendingCompleter = null;
                }

                control.pendingCompleter =
                        (FutureAdapter.Completer<Void>) extra;

                // When inactive, the new completer stays pending until the control is activated or
                // deactivated.
                if (control.isActive) {
                    ControlImpl cameraControl =
                            control.cameraControl;
                    cameraControl.getClass();

                    // When the resolver future completes, DelayedActionRunnable kind 0 completes
                    // the stored completer on the control's executor.
                    FutureChain.from(FutureAdapter.getFuture(
                                            new ControlResolver(
                                                    cameraControl)))
                            .addListener(
                                    new DelayedActionRunnable(0, control),
                                    control.executor
                            );

                    // The flag is cleared as soon as the update is submitted, not when it
                    // completes.
                    control.hasPendingOptions = false;
                }

                return;
            }

            case 1: {
                Surface surface =
                        (Surface) owner;

                SurfaceTexture surfaceTexture =
                        (SurfaceTexture) extra;

                // The Surface is released before the SurfaceTexture it was created over.
                surface.release();
                surfaceTexture.release();

                return;
            }

            default: {
                String eventName =
                        (String) owner;

                Bundle parameters =
                        (Bundle) extra;

                // If the guard already flags the helper class, the event is dropped silently.
                if (CrashGuard.isObjectCrashing(
                        EventLoggingHelper.class)) {
                    return;
                }

                try {
                    // A null name or bundle throws here; the catch below passes the throwable to
                    // the guard instead of letting it escape.
                    Intrinsics.checkNotNullParameter(eventName, "$eventName");

                    Intrinsics.checkNotNullParameter(parameters, "$parameters");

                    // The event is logged with the SDK's application context.
                    Context applicationContext =
                            SdkState.getApplicationContext();

                    new k_2(applicationContext, null)
                            .d(eventName, parameters);

                } catch (Throwable t) {
                    CrashGuard.handleThrowable(
                            EventLoggingHelper.class,
                            t
                    );
                }
            }
        }
    }
}
