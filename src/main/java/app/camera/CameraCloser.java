/*
 * Runs as a task that calls b on the primary f_2 and then on the secondary only if one was given;
 * the secondary may be null.
 */
package app.camera;

public final class CameraCloser implements Runnable {
    public final androidx.camera.core.f_2 primary;
    public final androidx.camera.core.f_2 secondary;

    public CameraCloser(androidx.camera.core.f_2 primary, androidx.camera.core.f_2 secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.primary.b();
        androidx.camera.core.f_2 secondary = this.secondary;
        if (secondary != null) {
            secondary.b();
        }
    }
}
