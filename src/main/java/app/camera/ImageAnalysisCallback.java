/*
 * Adapts one image-analysis request to CallbackToFutureAdapter. When the adapter attaches, this
 * resolver bundles its captured inputs with the completer into an AnalysisTask and submits it to
 * the given executor. attachCompleter only schedules work and returns at once, so the future is
 * completed by the task, not here. The returned string is the label CallbackToFutureAdapter uses
 * when describing the future.
 */
package app.camera;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class ImageAnalysisCallback implements CallbackToFutureAdapter.Resolver {
    public final CameraController.Callback callback;
    public final Rect cropRect;
    public final Executor executor;
    public final androidx.camera.core.d_2 imageProxy;
    public final androidx.camera.core.d_2 backupImage;
    public final Matrix sensorMatrix;
    public final ImageAnalyzer analyzer;

    public ImageAnalysisCallback(ImageAnalyzer imageAnalyzer, Executor executor, androidx.camera.core.d_2 imageProxy, Matrix matrix, androidx.camera.core.d_2 imageProxy2, Rect rect, CameraController.Callback callbackAdapter) {
        this.analyzer = imageAnalyzer;
        this.executor = executor;
        this.imageProxy = imageProxy;
        this.sensorMatrix = matrix;
        this.backupImage = imageProxy2;
        this.cropRect = rect;
        this.callback = callbackAdapter;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ImageAnalyzer imageAnalyzer = this.analyzer;
        // Calling getClass is only a null check: a null analyzer throws NullPointerException
        // before anything is scheduled.
        imageAnalyzer.getClass();
        Executor executor = this.executor;
        androidx.camera.core.d_2 imageProxy = this.imageProxy;
        Matrix matrix = this.sensorMatrix;
        androidx.camera.core.d_2 imageProxy2 = this.backupImage;
        Rect rect = this.cropRect;
        CameraController.Callback callback = this.callback;
        // The analysis runs on the executor's thread, not the caller's; if execute throws, the
        // exception propagates out of attachCompleter and no task is queued.
        executor.execute(new AnalysisTask(imageAnalyzer, imageProxy, matrix, imageProxy2, rect, callback, completer));
        return "analyzeImage";
    }
}
