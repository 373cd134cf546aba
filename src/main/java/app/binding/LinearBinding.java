/*
 * View binding over a single LinearLayoutCompat, which getRoot returns as the binding's root view.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

public final class LinearBinding implements ViewBinding {

    public final androidx.appcompat.widget.LinearLayoutCompat root;

    public LinearBinding(androidx.appcompat.widget.LinearLayoutCompat root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
