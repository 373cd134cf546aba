/*
 * Base dialog that builds its view from a binding factory in onCreate, sets the root as content on
 * a transparent window, then calls onBindingReady so subclasses can wire up their views. The
 * binding exists only from onCreate on; calling getBinding before then throws
 * UninitializedPropertyAccessException.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindingDialog<ViewBind extends ViewBinding> extends Dialog implements KoinComponent {

    /**
     * Given the dialog's layout inflater, returns a new binding. It is called once per onCreate.
     */
    public final Function1<LayoutInflater, ViewBind> bindingFactory;
    public ViewBind binding;

    public BindingDialog(Function1<? super LayoutInflater, ? extends ViewBind> bindingFactory, Context context, int theme) {
        super(context, theme);
        Intrinsics.checkNotNullParameter(context, "context");
        this.bindingFactory = (Function1<LayoutInflater, ViewBind>) bindingFactory;
    }

    @Override
    public final Koin getKoin() {
        // Resolves the globally started Koin instance, so a Koin application must be started
        // before anything is injected through this dialog.
        return GlobalContext.INSTANCE.get();
    }

    public final ViewBind getBinding() {
        ViewBind viewBind = this.binding;
        if (viewBind != null) {
            return viewBind;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Called from onCreate once the binding is set as content view.
    public void onBindingReady() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        // The binding is assigned before setContentView and onBindingReady, so both can read it
        // through getBinding.
        this.binding = bindingFactory.invoke(layoutInflater);
        setContentView(getBinding().getRoot());
        Window window = getWindow();
        if (window != null) {
            // Color value 0 is fully transparent, so only the layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        onBindingReady();
    }
}
