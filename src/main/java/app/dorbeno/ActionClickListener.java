/*
 * Runs one of five click actions, picked by kind, on the target object cast to the screen class
 * that action needs. Kind 0 starts LanguageActivity from an ActivityDorbeNo with the extra "lang"
 * set to 2. Kinds 1 and 2 send a back press to the fragment's activity. Kind 3 logs menu_prem,
 * closes the drawer and starts a MenuBurgerTracking coroutine. Any other kind hands off to
 * AdManager. If kind and target type do not match, the click throws ClassCastException.
 */
package app.dorbeno;

import android.content.Intent;
import android.view.View;

import com.brinotix.utranslate.learning.ActivityDorbeNo;
import com.brinotix.utranslate.learning.content.level_of_english.LevelPreviewFragment;
import com.brinotix.utranslate.learning.content.study_by_cards.CardsFragment;
import com.brinotix.utranslate.ui.LanguageActivity;
import com.brinotix.utranslate.ui.fragments.MenuFragment;
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;

import app.menu.MenuBurgerTracking;
import app.menu.VoicePermissionListener;
import app.ads2.AdManager;

public final class ActionClickListener implements View.OnClickListener {

    // Selects which of the bound click actions runs.
    public final int kind;
    /**
     * Stored untyped and cast only when the view is clicked, so a wrong or null target is not
     * caught at construction. A null target passes the cast and then fails the
     * checkNotNullParameter call.
     */
    public final Object target;

    /**
     * The argument order is kind first, then target. DorbeNoClickListener takes target first.
     */
    public ActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActivityDorbeNo activity = (ActivityDorbeNo) this.target;
                int i = ActivityDorbeNo.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, LanguageActivity.class);
                intent.putExtra("lang", 2);
                activity.startActivity(intent);
                return;
            case 1:
                LevelPreviewFragment previewFragment = (LevelPreviewFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previewFragment, "this$0");
                previewFragment.requireActivity().onBackPressed();
                return;
            case 2:
                CardsFragment cardsFragment = (CardsFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardsFragment, "this$0");
                cardsFragment.requireActivity().onBackPressed();
                return;
            case 3:
                MenuFragment menuFragment = (MenuFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuFragment, "this$0");
                menuFragment.getFirebaseAnalytics().logEvent("menu_prem", null);
                menuFragment.getBinding().drawerLayout.close();
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed. The drawer close is only requested before it
                // starts.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(menuFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MenuBurgerTracking(menuFragment, null));
                return;
            // Every kind above 3, and any negative kind, ends up here, so the target for those
            // kinds must be a VoiceTranslatorFragment.
            default:
                VoiceTranslatorFragment voiceFragment = (VoiceTranslatorFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(voiceFragment, "this$0");
                AdManager adManager = AdManager.INSTANCE;
                // The voice action does not act directly. It goes through
                // AdManager.checkConsentResult, with a VoicePermissionListener built on the fragment as the
                // callback.
                AdManager.checkConsentResult(voiceFragment.requireActivity(), new VoicePermissionListener(voiceFragment));
                return;
        }
    }
}
