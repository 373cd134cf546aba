/*
 * Dispatches a click by integer type to one of three actions: dismissing a dialog, spinning the
 * swap button and swapping languages on the language chooser, or selecting the FOREVER plan on the
 * premium onboarding screen. The target must match the cast of its branch. Any type other than 0
 * or 1 is treated as the onboarding screen.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.binding.ChooseLanguageBinding;

import com.brinotix.utranslate.learning.content.level_of_english.LevelQuestionsFragment;
import com.brinotix.utranslate.ui.fragments.ChooseLanguageFragment;
import com.brinotix.utranslate.ui.fragments.onboarding_paywall.OnboardingPremiumFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RotateClickListener implements View.OnClickListener {
    public final int type;
    public final View.OnCreateContextMenuListener target;

    public RotateClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.type = i;
        this.target = onCreateContextMenuListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty[] kPropertyArr;
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        switch (this.type) {
            case 0:
                Dialog dialog = (Dialog) onCreateContextMenuListener;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 1:
                ChooseLanguageFragment chooseLanguageFragment = (ChooseLanguageFragment) onCreateContextMenuListener;
                Intrinsics.checkNotNullParameter(chooseLanguageFragment, "this$0");
                ChooseLanguageBinding chooseLanguageBinding = chooseLanguageFragment.binding;
                // binding is late-initialized, and reading it before it is set throws
                // UninitializedPropertyAccessException. It is checked once for the animator and
                // again for the current rotation.
                if (chooseLanguageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewPropertyAnimator animator = chooseLanguageBinding.languageSwapButton.animate();
                ChooseLanguageBinding chooseLanguageBinding2 = chooseLanguageFragment.binding;
                if (chooseLanguageBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Adding 360 degrees to the current rotation gives one full turn over 250 ms that
                // ends at the same visual angle: a rotation of 90 animates to 450.
                animator.rotation(chooseLanguageBinding2.languageSwapButton.getRotation() + 360.0f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(250L).start();
                // The swap is requested right after the animation starts. The animation runs on
                // its own, so the swap does not wait for it.
                chooseLanguageFragment.getLangRepository().change();
                return;
            default:
                OnboardingPremiumFragment onboardingPremiumFragment = (OnboardingPremiumFragment) onCreateContextMenuListener;
                Intrinsics.checkNotNullParameter(onboardingPremiumFragment, "this$0");
                onboardingPremiumFragment.selectPlan(OnboardingPremiumFragment.Plan.FOREVER);
                return;
        }
    }
}
