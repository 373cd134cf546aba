/*
 * A callback whose kind and target select its behaviour. As a resolver, kind 0 queues an options
 * update on a Camera2Control's executor. Any other kind opens the camera only so it can be
 * configured and then closed. Both return a label for the future. The other listener methods
 * ignore kind and cast the target themselves: a failure reports true to a result action, the
 * session callback reissues requests while the session is open, and an earned reward sets a
 * boolean flag.
 */
package camera.control;

import adapter.FutureAdapter;

import adlisteners.RewardListener;

import adtypes.Reward;

import android.hardware.camera2.CameraDevice;

import camera2.CameraImpl;
import camera2.CloseOnConfigureCallback;
import camera2.DeviceCallbacks;
import camera2.SessionHelper;
import camera2.SessionImpl;

import compat.CameraAccessFailure;
import compat.CameraManagerWrapper;

import config.SessionSettings;

import functions.ResultAction;

import java.util.ArrayList;

import runtime.BooleanRef;
import runtime.Intrinsics;

import tasks.FailureListener;

public final class CameraCloseTask
        implements FutureAdapter.Resolver,
        RewardListener,
        FailureListener,
        SessionHelper.Callback {

    public final int kind;
    public final Object callbackTarget;

    public CameraCloseTask(int kind, Object callbackTarget) {
        this.kind = kind;
        this.callbackTarget = callbackTarget;
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        switch (kind) {
            case 0: {
                Camera2Control control = (Camera2Control) callbackTarget;
                control.getClass();
                // On the control's executor, the runnable fails any earlier completer, stores this
                // one and applies the options if the control is active.
                control.executor.execute(new OptionsUpdateRunnable(control, 0, completer));
                return "clearCaptureRequestOptions";
            }

            default: {
                CameraImpl camera = (CameraImpl) callbackTarget;
                camera.getClass();

                try {
                    // The attached use cases' session settings supply the device callbacks.
                    // Copying them into a new list keeps the additions below out of
                    // config.deviceStateCallbacks.
                    SessionSettings config = camera.attachState.attachedBuilder()
                            .build();

                    ArrayList<CameraDevice.StateCallback> callbacks =
                            new ArrayList<>(config.deviceStateCallbacks);

                    callbacks.add(camera.closeHelper.callback);
                    // The completer goes to this callback, so a successful open finishes the
                    // future there; only the failure path below completes it here.
                    callbacks.add(new CloseOnConfigureCallback(camera, completer));

                    CameraManagerWrapper manager = camera.cameraManager;
                    String cameraId = camera.cameraInfo.cameraId;

                    CameraDevice.StateCallback callback =
                            DeviceCallbacks.combine(callbacks);

                    // All the combined callbacks are delivered on the camera's executor.
                    manager.impl.openCamera(cameraId, camera.executor, callback);

                } catch (CameraAccessFailure | SecurityException e) {
                    camera.debugLog(
                            "Unable to open camera for configAndClose: "
                                    + e.getMessage(),
                            e
                    );
                    // If the open fails with an access failure or a security exception, the error
                    // is logged and the future fails with it. The label is still returned.
                    completer.setException(e);
                }
                return "configAndCloseTask";
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        ResultAction actionResult = (ResultAction) callbackTarget;
        Intrinsics.checkNotNullParameter(actionResult, "$actionResult");
        // The exception is ignored; the action always receives TRUE.
        actionResult.accept(Boolean.TRUE);
    }

    @Override
    public void releaseIfOpened() {
        SessionImpl session = (SessionImpl) callbackTarget;
        // The state is checked and the requests issued under the session lock, so the state cannot
        // change between the two.
        synchronized (session.lock) {
            if (session.state == SessionImpl.State.OPENED) {
                session.issueRequests(session.sessionConfig);
            }
        }
    }

    @Override
    public void onRewardEarned(Reward reward) {
        BooleanRef rewardEarned = (BooleanRef) callbackTarget;
        Intrinsics.checkNotNullParameter(rewardEarned, "$rewardEarned");
        rewardEarned.element = true;
    }
}
