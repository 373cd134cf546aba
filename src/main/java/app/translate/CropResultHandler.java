package app.translate;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import app.dialog.SplashDialog;

import cc.Q_2;

import com.canhub.cropper.CropImageView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CropResultHandler implements f.b_2 {

    public final i2.p_2 host;
    public final Function2 action;

    public CropResultHandler(i2.p_2 host, Function2 action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void a(Object obj) {
        CropImageView.c_2 result = (CropImageView.c_2) obj;
        i2.p_2 host = this.host;
        Intrinsics.checkNotNullParameter(host, "$this_createCropper");
        Function2 action = this.action;
        Intrinsics.checkNotNullParameter(action, "$action");
        SplashDialog dialog = new SplashDialog(host.Z());
        // A non-null A is the crop error. Only in that case is the toast shown and the error
        // logged.
        if (result.A == null) {
            String path = CropImageView.c_2.a(result, host.a0());
            // With no output path, the dialog is dismissed before it was ever shown, and action is
            // not called.
            if (path == null) {
                dialog.dismiss();
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                ArrayList list = new ArrayList();
                F9.a_2 options = new F9.a_2(list);
                E9.a_2 image = new E9.a_2(bitmap);
                F9.a_2 defaultOptions = A9.a_2.b;
                // The recognizer uses the options built on the empty list above.
                F9.c_2 recognizer = F9.c_2.b(D8.e_2.c().b(A9.a_2.class).a, options);
                // The dialog gets the bitmap before it is shown.
                dialog.bitmap = bitmap;
                dialog.show();
                // Runs in the host's scope on Q_2.b. The job receives the dialog and action so it
                // can finish the flow.
                M1.m_2.j(M9.b_2.j(host), Q_2.b, null, new CropperDelayJob(recognizer, image, host, dialog, action, null), 2);
            }
        } else {
            Toast.makeText(host.a0(), "", 0).show();
            dialog.dismiss();
            Log.d("imageCropperError", "error: : " + result.A);
        }
    }

}
