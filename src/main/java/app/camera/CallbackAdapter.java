/*
 * Serves as both an activity-result callback and a window-insets listener for the object it wraps,
 * casting that object to the type each callback needs. On an activity result the target must be an
 * InvisibleActivity: it calls onGranted on the shared static callback only when the app can now
 * write system settings, then finishes the activity either way. For insets the target must be a
 * MainActivity: the view is padded by the system-bar insets and given the app-bar colour.
 */
package app.camera;

import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.ui.MainActivity;
import com.brinotix.utranslate.utils.permission.core.activity.InvisibleActivity;

import callbacks.PermissionCallback;
import kotlin.jvm.internal.Intrinsics;

// Routes several callback interfaces to the wrapped target object.
public final class CallbackAdapter implements androidx.core.view.OnApplyWindowInsetsListener, ActivityResultCallback {
    /**
     * Each callback casts this to a different type, so a target of the wrong type throws
     * ClassCastException when that callback runs.
     */
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        PermissionCallback currentCallback = InvisibleActivity.callback;
        InvisibleActivity invisibleActivity = (InvisibleActivity) this.target;
        Intrinsics.checkNotNullParameter(invisibleActivity, "this$0");
        if (Settings.System.canWrite(invisibleActivity.getApplicationContext())) {
            PermissionCallback permissionCallback = InvisibleActivity.callback;
            if (permissionCallback != null) {
                permissionCallback.onGranted();
            }
        }
        invisibleActivity.finish();
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        MainActivity mainActivity = (MainActivity) this.target;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        // From API 35 the window's status-bar colour has no effect under enforced edge-to-edge, so
        // the padded view's own background fills that area; older versions colour the status bar
        // directly.
        if (Build.VERSION.SDK_INT >= 35) {
            view.setBackgroundColor(ContextCompat.getColor(mainActivity, R.color.appBarColor));
        } else {
            mainActivity.getWindow().setStatusBarColor(ContextCompat.getColor(mainActivity, R.color.appBarColor));
        }
        // Padding by all four insets keeps content clear of the bars, and the insets are returned
        // unconsumed so child views still receive them.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsetsCompat;
    }
}
