/*
 * Holds the shared state of a capture-request options controller: the active flag, the
 * pending-options flag, the current completer, and the executor on which the runnables in this
 * package read and change these fields.
 */
package camera.control;

import adapter.FutureAdapter;

import camera2.ControlImpl;

import executor.SequentialExecutor;

import java.util.concurrent.Executor;

import requestoptions.RequestOptions;

public final class Camera2Control {
    public final Executor executor;
    public boolean isActive = false;
    public final ControlImpl cameraControl;
    public boolean hasPendingOptions = false;
    public final Object lock = new Object();
    public RequestOptions.Builder options =
            new RequestOptions.Builder();
    public FutureAdapter.Completer<Void> pendingCompleter;

    public Camera2Control(ControlImpl cameraControl, SequentialExecutor executor) {
        this.cameraControl = cameraControl;
        this.executor = executor;
    }
}
