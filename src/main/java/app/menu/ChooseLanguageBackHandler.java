/*
 * Back action for the language screen: when the fragment's arguments carry service set to true it
 * ends through finishWithResult, otherwise it presses back on the host activity.
 */
package app.menu;

import android.os.BaseBundle;

import com.brinotix.utranslate.ui.fragments.ChooseLanguageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseLanguageBackHandler extends Lambda implements Function0 {
    public final ChooseLanguageFragment fragment;

    public ChooseLanguageBackHandler(ChooseLanguageFragment chooseLanguageFragment) {
        super(0);
        this.fragment = chooseLanguageFragment;
    }

    @Override
    public final Object invoke() {
        ChooseLanguageFragment chooseLanguageFragment = this.fragment;
        Object object = chooseLanguageFragment.getArguments();
        Boolean bl = false;
        // With no arguments bundle, or no service key in it, the flag stays false and the
        // back-press path runs.
        if (object != null) {
            bl = ((BaseBundle)object).getBoolean("service", false);
        }
        Intrinsics.checkNotNull(bl);
        if (bl.booleanValue()) {
            chooseLanguageFragment.finishWithResult();
        } else {
            chooseLanguageFragment.requireActivity().onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
