/*
 * A single click listener class that serves three unrelated screens, chosen by its type code.
 * Depending on the code, it toggles a history row's MotionLayout, clears a TranslateService's
 * input and call-to-action text, or asks an OnboardingPremiumFragment's billing manager to restore
 * purchases. target is cast to the class its type expects, so a mismatched pair fails with
 * ClassCastException on the first click.
 */
package app.history;

import app.binding.HistoryItemBinding;
import com.brinotix.utranslate.floating_translate.TranslateService;
import com.brinotix.utranslate.ui.fragments.onboarding_paywall.OnboardingPremiumFragment;
import android.view.View;
import androidx.constraintlayout.motion.widget.MotionLayout;
import app.paywall.PurchaseHistoryCallback;
import kotlin.jvm.internal.Intrinsics;
import billing.BillingManager;

public final class SwitchClickListener implements View.OnClickListener {
    // Selects how the target is handled: 0 history item, 1 translate service, else premium fragment
    public final int type;
    /**
     * The object's class depends on type. It is held untyped so that one class can serve all three
     * cases.
     */
    public final Object target;

    public SwitchClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View it) {
        Object target = this.target;
        switch (type) {
            case 0: {
                HistoryViewHolder2 holder = (HistoryViewHolder2) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                HistoryItemBinding binding = holder.binding;
                float progress = binding.motionLayout.getProgress();
                MotionLayout motionLayout = binding.motionLayout;
                // Progress of exactly 0 means the row is at its start state, so it plays forward.
                // Any other value, such as 0.4 mid-animation, sends it back to the start.
                if (progress == 0.0F) {
                    motionLayout.transitionToEnd();
                } else {
                    motionLayout.transitionToStart();
                }
                return;
            }
            case 1: {
                TranslateService service = (TranslateService) target;
                Intrinsics.checkNotNullParameter(service, "this$0");
                service.getBinding().inputField.setText("");
                service.getBinding().callToActionText.setText("");
                return;
            }
            default: {
                OnboardingPremiumFragment fragment = (OnboardingPremiumFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BillingManager billingManager = fragment.billingManager;
                // With a null billing manager, the restore click does nothing.
                if (billingManager != null) {
                    billingManager.restorePurchases(new PurchaseHistoryCallback(fragment));
                }
                return;
            }
        }
    }
}
