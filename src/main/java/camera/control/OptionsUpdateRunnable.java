/*
 * Runs on a Camera2Control's executor. It installs a new pending completer for an options update,
 * or, for any other kind, hands a holder to a listener. The update fails any earlier completer
 * with a cancellation and marks options as pending. If the control is active, it also resolves a
 * ControlResolver future, whose completion finishes the new completer, and clears the pending flag
 * at once.
 */
package camera.control;

import adapter.FutureAdapter;

import camera2.ControlImpl;

import capture.ControlResolver;

import chain.FutureChain;

import config.AdExposureTracker;

import core.CanceledOperationException;
import core.HistoryViewHolder;

public final class OptionsUpdateRunnable implements Runnable {

    /** 0 = Camera2Control options update, otherwise listener notification */
    public final int kind;

    public final Object owner;
    public final Object completer;

    public OptionsUpdateRunnable(Object owner, int kind, Object completer) {
        this.owner = owner;
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public final void run() {

        switch (kind) {

            case 0: {

                Camera2Control control =
                        (Camera2Control) owner;

                // Set first, so if the control is inactive, a later activation in
                // ControlStateRunnable sees it and applies the options.
                control.hasPendingOptions = true;

                CanceledOperationException exception =
                        new CanceledOperationException(
                                "Camera2CameraControl was updated with new options.");

                FutureAdapter.Completer<Void> oldCompleter =
                        control.pendingCompleter;

                // Only one completer is held; a superseded update's future fails with
                // CanceledOperationException.
                if (oldCompleter != null) {
                    oldCompleter.setException(exception);
                    control.pendingCompleter = null;
                }

                // The untyped field is cast here; kind 0 must be created with an options
                // completer.
                control.pendingCompleter =
                        (FutureAdapter.Completer<Void>) completer;

                // While inactive, the completer waits until ControlStateRunnable activates the
                // control or fails it.
                if (control.isActive) {

                    ControlImpl cameraControl =
                            control.cameraControl;
                    cameraControl.getClass();

                    FutureChain.from(
                                    FutureAdapter.getFuture(
                                            new ControlResolver(
                                                    cameraControl)))
                            .addListener(
                                    new DelayedActionRunnable(0, control),
                                    control.executor
                            );

                    // Cleared right after scheduling; DelayedActionRunnable kind 0 finishes the
                    // completer later.
                    control.hasPendingOptions = false;
                }

                return;
            }

            default: {

                HistoryViewHolder holder =
                        (HistoryViewHolder) owner;

                // Throws NullPointerException on a null holder before the listener is called.
                holder.getClass();

                AdExposureTracker.Listener listener =
                        (AdExposureTracker.Listener)
                                completer;

                listener.onNewValue(holder);
            }
        }
    }
}
