/*
 * Coroutine body for the level questions screen: it opens the premium dialog with the learning
 * option when App.showAds is false, and does nothing otherwise. invoke builds a new instance
 * through create and runs its body with Unit as the result. With no suspension point, the whole
 * body completes in one call to invokeSuspend.
 */
package app.ui.listeners;

import androidx.appcompat.app.AppCompatActivity;

import app.premium.PremiumOption;
import app.premium.PremDialog;

import com.brinotix.utranslate.App;
import com.brinotix.utranslate.learning.content.level_of_english.LevelQuestionsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.brinotix.utranslate.learning.content.level_of_english.LevelQuestionsFragment$setupListeners$2$1", f = "LevelQuestionsFragment.kt", l = {}, m = "invokeSuspend")
public final class LevelQuestionsSetupCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LevelQuestionsFragment fragment;

    public LevelQuestionsSetupCoroutine(LevelQuestionsFragment levelQuestionsFragment, Continuation<? super LevelQuestionsSetupCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = levelQuestionsFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Returns a new instance bound to the same fragment and drops the receiver object passed
        // in.
        return (Continuation<Unit>) (Continuation) new LevelQuestionsSetupCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LevelQuestionsSetupCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result handed to the coroutine is rethrown here, so the showAds check never
        // runs after a failed resume.
        ResultKt.throwOnFailure(obj);
        if (!App.showAds) {
            // Needs an attached fragment whose activity is an AppCompatActivity; otherwise
            // requireActivity or the cast throws.
            PremDialog.Companion.showPrem((AppCompatActivity) this.fragment.requireActivity(), PremiumOption.LEARNING);
        }
        return Unit.INSTANCE;
    }
}
