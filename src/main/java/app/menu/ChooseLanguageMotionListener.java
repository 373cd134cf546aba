package app.menu;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.brinotix.utranslate.ui.fragments.ChooseLanguageFragment;

import app.binding.ChooseLanguageBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Motion listener for the language screen. For ID 2131362118 it calls c() on the motion layout;
 * for any other ID it calls e().
 */
public final class ChooseLanguageMotionListener implements MotionLayout.h_2 {
    public final ChooseLanguageFragment fragment;

    public ChooseLanguageMotionListener(ChooseLanguageFragment chooseLanguageFragment) {
        this.fragment = chooseLanguageFragment;
    }

    @Override
    public final void a(int n) {
        ChooseLanguageFragment chooseLanguageFragment = this.fragment;
        if (n == 2131362118) {
            ChooseLanguageBinding chooseLanguageBinding2 = chooseLanguageFragment.binding;
            // binding is late-initialised, so an event before it is set throws.
            if (chooseLanguageBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MotionLayout motionLayout = chooseLanguageBinding2.motionLayout;
            motionLayout.c();
        } else {
            ChooseLanguageBinding chooseLanguageBinding = chooseLanguageFragment.binding;
            if (chooseLanguageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            MotionLayout motionLayout = chooseLanguageBinding.motionLayout;
            motionLayout.e();
        }
    }
}
