/*
 * Rebuilds the controller's capture session when a session-configuration event arrives. Nothing
 * happens while the controller has no camera. Otherwise the pending registration and task are
 * released and cleared, the pipeline is reset and rebound, a new session is made from the current
 * reader and output config, its single result is passed to listeners, and readiness is signalled
 * last.
 */
package app.camera;

import F.D0_2;
import F.I0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class SessionCallback implements D0_2.d_2 {
    public final CameraController controller;

    public SessionCallback(CameraController cameraController) {
        this.controller = cameraController;
    }

    @Override
    public final void a(D0_2 sessionConfig) {
        CameraController cameraController = this.controller;
        if (cameraController.getCamera() == null) {
            return;
        }
        G.o_2.a();
        D0_2.c_2 registration = cameraController.pendingRegistration;
        if (registration != null) {
            registration.b();
            // Clearing the field right after releasing it keeps a later event from releasing the
            // same registration twice.
            cameraController.pendingRegistration = null;
        }
        F.S_2 task = cameraController.task;
        if (task != null) {
            task.a();
            cameraController.task = null;
        }
        cameraController.pipeline.reset();
        cameraController.rebind();
        F.a0_2 imageReaderProxy = (F.a0_2) cameraController.reader;
        I0_2 outputConfig = cameraController.config;
        // The output config must already be set; a null config throws NullPointerException here,
        // before any session is created.
        Objects.requireNonNull(outputConfig);
        cameraController.session = cameraController.createSession(imageReaderProxy, outputConfig);
        // Holds exactly one result, wrapped as unmodifiable so listeners cannot change it.
        ArrayList arrayList = new ArrayList(1);
        Object result = cameraController.session.getResult();
        Objects.requireNonNull(result);
        arrayList.add(result);
        cameraController.notifyResults(Collections.unmodifiableList(arrayList));
        cameraController.onSessionReady();
    }
}
