package app.menu;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinotix.utranslate.ui.fragments.HistoryFragment;
import com.brinotix.utranslate.ui.fragments.HistoryScreenLogger;
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment;

import app.navigation.NavigationUtils;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * id 0 needs a HistoryFragment and starts its logger. Any other id needs a VoiceTranslatorFragment
 * and opens the language picker. A mismatched type fails the cast.
 */
public final class HistoryOrLanguageClickListener implements View.OnClickListener {
    public final int id;
    public final BaseFragment fragment;

    public HistoryOrLanguageClickListener(BaseFragment baseFragment, int n) {
        this.id = n;
        this.fragment = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.id;
        BaseFragment baseFragment = this.fragment;
        switch (n) {
            default: {
                VoiceTranslatorFragment voiceTranslatorFragment = (VoiceTranslatorFragment)baseFragment;
                Intrinsics.checkNotNullParameter(voiceTranslatorFragment, "this$0");
                voiceTranslatorFragment.getFirebaseAnalytics().logEvent("trans_lang1", null);
                // Disables the listeners before the destination check, so they stay off even when
                // navigation is skipped.
                voiceTranslatorFragment.setListenersEnabled(false);
                VoiceTranslatorFragment voiceTranslatorFragment2 = voiceTranslatorFragment;
                t2.m_2 destinationId = B0.g_2.r(voiceTranslatorFragment2).e();
                Pair[] pairArray = new Pair[1];
                ConstraintLayout constraintLayout = voiceTranslatorFragment.getBinding().languageBack;
                // Pairs the languageBack view with the name "languageBack" and passes it along
                // with the navigation.
                pairArray[0] = new Pair((Object)constraintLayout, (Object)"languageBack");
                v2.d_2.b_2 indexOffset = cc.F_2.a(pairArray);
                // Navigate only while the voice translator is the current destination.
                if (destinationId != null) {
                    if (destinationId.F == 2131362764) {
                        t2.i_2 navController = B0.g_2.r(voiceTranslatorFragment2);
                        i2.W_2 navHostFragment = voiceTranslatorFragment.w();
                        int id = 2131361887;
                        Pair[] pairArray2 = new Pair[1];
                        // This path always passes lang = 1.
                        Integer lang = 1;
                        pairArray2[0] = new Pair((Object)"lang", (Object)lang);
                        // safeNavigate gets both the controller and the host fragment along with
                        // the target and its arguments.
                        NavigationUtils.safeNavigate(navController, navHostFragment, id, L1.b_2.a(pairArray2), null, indexOffset);
                        return;
                    }
                }
                return;
                
            }
            case 0: {
                // Every click starts a new HistoryScreenLogger.
                HistoryFragment historyFragment = (HistoryFragment)baseFragment;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                M1.m_2.j(M9.b_2.j(historyFragment), null, null, new HistoryScreenLogger(historyFragment, null), 3);

            }
        }
    }
}
