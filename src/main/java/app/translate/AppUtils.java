/*
 * Two stateless helpers. restartApp relaunches the app's launcher activity in a new task and then
 * ends the process. animateSlideFade shows or hides a view by animating its horizontal offset and
 * alpha together.
 */
package app.translate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import kotlin.jvm.internal.Intrinsics;

public final class AppUtils {
    public static boolean enabled;

    public static final void restartApp(Context context) {
        // A null context throws NullPointerException here, before any work is done.
        Intrinsics.checkNotNullParameter(context, "<this>");
        PackageManager packageManager = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(context.getPackageName());
        context.startActivity(Intent.makeRestartActivityTask(launchIntentForPackage != null ? launchIntentForPackage.getComponent() : null));
        // The process is killed right after startActivity, so no code after this call ever runs.
        Runtime.getRuntime().exit(0);
    }

    public static final void animateSlideFade(View view, boolean isVisible) {
        // f is the target alpha: 1 when shown, 0 when hidden.
        float f = isVisible ? 1.0F : 0.0F;
        // translationX returns to 0 when shown and goes to 20 when hidden, together with alpha.
        // The duration is 80 ms.
        view.animate().translationX(isVisible ? 0.0F : 20.0F).alpha(f).setDuration(80).setInterpolator(new AccelerateInterpolator());
    }
}
