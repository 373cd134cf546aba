package app.translate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import app.dialog.SplashDialog;

import com.canhub.cropper.CropImageView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScopedCropResultHandler implements f.b_2 {
    public final i.d_2 host;
    public final cc.B_2 scope;
    public final Function2 action;

    public ScopedCropResultHandler(i.d_2 host, androidx.lifecycle.y_2 scope, Function2 action) {
        this.host = host;
        this.scope = scope;
        this.action = action;
    }

    @Override
    public final void a(Object obj) {
        CropImageView.c_2 result = (CropImageView.c_2) obj;
        i.d_2 host = this.host;
        Intrinsics.checkNotNullParameter(host, "$this_createCropper");
        cc.B_2 localScope = this.scope;
        Intrinsics.checkNotNullParameter(localScope, "$localScope");
        Function2 action = this.action;
        Intrinsics.checkNotNullParameter(action, "$action");
        // The host itself serves as the context for both the dialog and the toast.
        SplashDialog dialog = new SplashDialog(host);
        if (result.A == null) {
            String path = CropImageView.c_2.a(result, host);
            if (path == null) {
                // With no output path, the dialog is dismissed and action is never called.
                dialog.dismiss();
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                E9.a_2 image = new E9.a_2(bitmap);
                F9.a_2 defaultOptions = A9.a_2.b;
                // Unlike CropResultHandler, the recognizer takes the A9.a_2.b options directly.
                F9.c_2 recognizer = F9.c_2.b(D8.e_2.c().b(A9.a_2.class).a, A9.a_2.b);
                dialog.bitmap = bitmap;
                dialog.show();
                // Launched in the host's scope with the default context. localScope is handed to
                // the job instead of being used for the launch.
                M1.m_2.j(M9.b_2.j(host), null, null, new CropperWaitJob(recognizer, image, dialog, localScope, action, null), 3);
            }
        } else {
            Toast.makeText(host, "", 0).show();
            dialog.dismiss();
            // A non-null A means cropping failed, and it is logged here.
            Log.d("imageCropperError", "error: : " + result.A);
        }
    }
}
