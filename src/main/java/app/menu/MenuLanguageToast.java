/*
 * A coroutine body that reports a language change. It shows a long Toast with restart_and_change
 * when the result equals LanguageChangeResult.Changed, or other_language_not_available for any
 * other result. It restarts the app only in the Changed case. Each start makes a fresh copy that
 * carries the result, view and fragment.
 */
package app.menu;

import android.view.View;
import android.widget.Toast;

import com.brinotix.utranslate.R;
import com.brinotix.utranslate.ui.fragments.MenuFragment;

import language.LanguageChangeResult;
import app.translate.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.brinotix.utranslate.ui.fragments.MenuFragment$initSlideMenu$1$10$1$1", f = "MenuFragment.kt", l = {}, m = "invokeSuspend")
public final class MenuLanguageToast extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LanguageChangeResult $this_with$inlined;
    public final View $view;
    public final MenuFragment $this_with;

    // The result, view and fragment are fixed at construction, and create copies them into each
    // new instance.
    public MenuLanguageToast(LanguageChangeResult result, View view, MenuFragment menuFragment, Continuation<? super MenuLanguageToast> continuation) {
        super(2, (Continuation) continuation);
        this.$this_with$inlined = result;
        this.$view = view;
        this.$this_with = menuFragment;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Runs the body at once on a fresh copy, with Unit as the resume value.
        return ((MenuLanguageToast) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        View view = this.$view;
        MenuFragment menuFragment = this.$this_with;
        return (Continuation<Unit>) (Continuation) new MenuLanguageToast(this.$this_with$inlined, view, menuFragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with, before anything is shown.
        ResultKt.throwOnFailure(obj);
        LanguageChangeResult.Changed changed = LanguageChangeResult.Changed.INSTANCE;
        LanguageChangeResult result = this.$this_with$inlined;
        // The result is compared for equality against the Changed singleton, so every other result
        // falls to the not-available message.
        int message = Intrinsics.areEqual(result, changed) ? R.string.restart_and_change : R.string.other_language_not_available;
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.$view.getContext(), message, 1).show();
        // The restart comes after show(), so the toast is already queued. requireContext throws if
        // the fragment is no longer attached.
        if (Intrinsics.areEqual(result, changed)) {
            AppUtils.restartApp(this.$this_with.requireContext());
        }
        return Unit.INSTANCE;
    }
}
