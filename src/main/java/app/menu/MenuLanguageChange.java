/*
 * Receives a LanguageChangeResult and launches MenuLanguageToast in the fragment's lifecycle
 * scope, passing the view so the toast has a context. Because the scope is tied to the fragment's
 * lifecycle, the work is cancelled once that lifecycle is destroyed.
 */
package app.menu;

import android.view.View;

import com.brinotix.utranslate.ui.fragments.MenuFragment;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import language.LanguageChangeResult;

public final class MenuLanguageChange extends Lambda<Unit> implements Function1<LanguageChangeResult, Unit> {
    public final MenuFragment $this_with;
    public final View $view;

    public MenuLanguageChange(MenuFragment menuFragment, View view) {
        super(1);
        this.$this_with = menuFragment;
        this.$view = view;
    }

    @Override
    public final Unit invoke(LanguageChangeResult obj) {
        LanguageChangeResult result = (LanguageChangeResult) obj;
        Intrinsics.checkNotNullParameter(result, "it");
        MenuFragment menuFragment = this.$this_with;
        // DEFAULT start schedules the coroutine at once on lifecycleScope's main dispatcher, so
        // the toast and the restart run on the UI thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(menuFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MenuLanguageToast(result, this.$view, menuFragment, null));
        return Unit.INSTANCE;
    }
}
