/*
 * Applies an active or inactive change, chosen by kind, either to a Camera2Control or to a
 * camera's resume flag. When the control becomes active, it flushes options set while it was
 * inactive: it resolves a ControlResolver future, and that future's completion finishes the
 * pending completer. When the control becomes inactive, it fails the pending completer. For a
 * camera, enabling resume while the camera waits to open starts an open attempt.
 */
package camera.control;

import adapter.FutureAdapter;

import camera2.CameraImpl;
import camera2.ControlImpl;

import capture.ControlResolver;

import chain.FutureChain;

import core.CanceledOperationException;

public final class ControlStateRunnable
        implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean enabled;

    public ControlStateRunnable(
            int kind,
            Object target,
            boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Camera2Control control =
                        (Camera2Control) target;

                // Repeating the current value does nothing, so a completer is never failed or
                // flushed twice for one change.
                if (control.isActive != enabled) {
                    control.isActive = enabled;
                    if (enabled) {
                        if (control.hasPendingOptions) {
                            ControlImpl cameraControl =
                                    control.cameraControl;
                            cameraControl.getClass();

                            // When the future completes, DelayedActionRunnable kind 0 runs on the
                            // control's executor and completes the pending completer with null.
                            FutureChain.from(FutureAdapter.getFuture(
                                            new ControlResolver(cameraControl)))
                                    .addListener(new DelayedActionRunnable(0,
                                                    control),
                                            control.executor);

                            // Cleared so the next activation does not submit the same options
                            // again.
                            control.hasPendingOptions = false;
                        }
                    } else {
                        CanceledOperationException ex =
                                new CanceledOperationException(
                                        "The camera control has became inactive.");

                        FutureAdapter.Completer<Void> completer =
                                control.pendingCompleter;

                        // Cleared after it fails, so the later completion step finds null and does
                        // not try to complete it.
                        if (completer != null) {
                            completer.setException(ex);
                            control.pendingCompleter = null;
                        }
                    }
                }
                return;
            }

            default: {
                CameraImpl camera = (CameraImpl) target;

                camera.resumingEnabled = enabled;

                CameraImpl.State state =
                        camera.state;

                // Only PENDING_OPEN triggers tryOpen(false); in any other state the flag is just
                // recorded.
                if (camera.resumingEnabled
                        && state
                        == CameraImpl.State.PENDING_OPEN) {
                    camera.tryOpen(false);
                }
            }
        }
    }
}
