/*
 * Coroutine body launched by FragmentClickListener's type 0 branch; it shows the premium dialog
 * for the learning option when App.showAds is false. invoke calls create to get a fresh instance,
 * then runs invokeSuspend with Unit. The body has no suspension point, so it finishes in one pass.
 */
package app.ui.listeners;

import androidx.appcompat.app.AppCompatActivity;

import app.premium.PremiumOption;
import app.premium.PremDialog;

import com.brinotix.utranslate.App;
import com.brinotix.utranslate.learning.content.level_of_english.LevelPreviewFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.brinotix.utranslate.learning.content.level_of_english.LevelPreviewFragment$setupListeners$2$1", f = "LevelPreviewFragment.kt", l = {}, m = "invokeSuspend")
public final class LevelPreviewSetupCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LevelPreviewFragment fragment;

    public LevelPreviewSetupCoroutine(LevelPreviewFragment levelPreviewFragment, Continuation<? super LevelPreviewSetupCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = levelPreviewFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance bound to the same fragment. The receiver argument is
        // not kept.
        return (Continuation<Unit>) (Continuation) new LevelPreviewSetupCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LevelPreviewSetupCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed on resume is rethrown before any dialog work.
        ResultKt.throwOnFailure(obj);
        if (!App.showAds) {
            // The fragment must be attached and its activity must be an AppCompatActivity;
            // otherwise requireActivity or the cast throws.
            PremDialog.Companion.showPrem((AppCompatActivity) this.fragment.requireActivity(), PremiumOption.LEARNING);
        }
        return Unit.INSTANCE;
    }
}
