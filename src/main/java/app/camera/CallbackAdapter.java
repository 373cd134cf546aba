package app.camera;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.brinotix.utranslate.R;

import kotlin.jvm.internal.Intrinsics;

// Pads MainActivity's content view by the system bar insets.
public final class CallbackAdapter implements androidx.core.view.OnApplyWindowInsetsListener {
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Activity mainActivity = (Activity) this.target;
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
