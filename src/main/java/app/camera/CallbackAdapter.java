package app.camera;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.ui.MainActivity;
import com.brinotix.utranslate.utils.permission.core.activity.InvisibleActivity;

import detection.DetectionSession;
import kotlin.jvm.internal.Intrinsics;
import permissions.PermissionCallback;

// Routes several callback interfaces to the wrapped target object.
public final class CallbackAdapter implements CameraController.Callback, H7.d_2, P8.a_2, androidx.core.view.OnApplyWindowInsetsListener, f.b_2 {
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void onError(CameraException exception) {
        ((CameraController.Callback) this.target).onError(exception);
    }

    @Override
    public void b() {
        DetectionSession detectionSession = (DetectionSession) this.target;
        // The cancelled flag is set even when no listener is attached.
        detectionSession.cancelled = true;
        DetectionSession.Listener listener = detectionSession.listener;
        if (listener != null) {
            listener.onError("Object detection cancelled");
        }
    }

    @Override
    public void a(Object obj) {
        f.a_2 activityResult = (f.a_2) obj;
        PermissionCallback currentCallback = InvisibleActivity.callback;
        InvisibleActivity invisibleActivity = (InvisibleActivity) this.target;
        Intrinsics.checkNotNullParameter(invisibleActivity, "this$0");
        // onGranted runs only if write-settings permission is now held; the activity finishes in
        // either case.
        if (Settings.System.canWrite(invisibleActivity.getApplicationContext())) {
            PermissionCallback permissionCallback = InvisibleActivity.callback;
            if (permissionCallback != null) {
                permissionCallback.onGranted();
            }
        }
        invisibleActivity.finish();
    }

    @Override
    public void d(Bundle outState) {
        ((N8.a_2) this.target).a.d(outState);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = MainActivity.stable;
        MainActivity mainActivity = (MainActivity) this.target;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        // On API 35 and later the view's background is colored; earlier versions set the window's
        // status bar color.
        if (Build.VERSION.SDK_INT >= 35) {
            view.setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.appBarColor));
        } else {
            mainActivity.getWindow().setStatusBarColor(ContextCompat.getColor(mainActivity, R.color.appBarColor));
        }
        // Padding by the system bar insets keeps content clear of the bars; the insets are
        // returned unchanged.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsetsCompat;
    }
}
