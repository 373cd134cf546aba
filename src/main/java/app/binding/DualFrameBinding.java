/*
 * View binding that holds two FrameLayouts and reports the first as its root, so the second is
 * reached only through its own field.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

public final class DualFrameBinding implements ViewBinding {

    public final FrameLayout first;
    public final FrameLayout second;

    public DualFrameBinding(FrameLayout first, FrameLayout second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final View getRoot() {
        return this.first;
    }
}
