/*
 * Dexter listener for a single permission. A grant calls onResult with true and a denial with
 * false.
 */
package app.translate;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionCallbackListener implements PermissionListener {

    public final Function1<Boolean, Unit> onResult;

    public PermissionCallbackListener(Function1<? super Boolean, Unit> onResult) {
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        this.onResult.invoke(Boolean.TRUE);
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        this.onResult.invoke(Boolean.FALSE);
    }

    /**
     * The request goes straight on without showing a rationale. If the token is null, nothing
     * happens and onResult is not called from this path.
     */
    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken permissionToken) {
        if (permissionToken != null) {
            // Continuing lets Dexter go on to the system permission prompt. Its outcome then
            // arrives through the granted or denied callbacks above.
            permissionToken.continuePermissionRequest();
        }
    }
}
