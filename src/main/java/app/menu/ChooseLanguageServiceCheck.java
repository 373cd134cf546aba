/*
 * Makes the same decision as ChooseLanguageBackHandler from the service flag in the fragment's
 * arguments, and writes a debug log line that marks which path ran.
 */
package app.menu;

import android.os.BaseBundle;
import android.util.Log;

import com.brinotix.utranslate.ui.fragments.ChooseLanguageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseLanguageServiceCheck extends Lambda implements Function0 {
    public final ChooseLanguageFragment fragment;

    public ChooseLanguageServiceCheck(ChooseLanguageFragment chooseLanguageFragment) {
        super(0);
        this.fragment = chooseLanguageFragment;
    }

    @Override
    public final Object invoke() {
        ChooseLanguageFragment chooseLanguageFragment = this.fragment;
        // The arguments are read as a bundle. With no bundle, bl stays false.
        Object object = chooseLanguageFragment.getArguments();
        Boolean bl = false;
        if (object != null) {
            bl = ((BaseBundle)object).getBoolean("service", false);
        }
        // bl is set on every path, so this check never fails.
        Intrinsics.checkNotNull(bl);
        if (bl.booleanValue()) {
            // The log comes after finishWithResult here but before onBackPressed below, so the
            // service path logs only once the finish call has returned.
            chooseLanguageFragment.finishWithResult();
            Log.d((String)"nvsjknkfs", (String)"initRv: 1");
        } else {
            Log.d((String)"nvsjknkfs", (String)"initRv: 2");
            chooseLanguageFragment.requireActivity().onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
