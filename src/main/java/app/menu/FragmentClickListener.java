/*
 * Click handler shared by two screens, which picks its action from id: 0 closes the contact-us
 * screen through the activity's back press, and any other id opens the preview paywall when
 * App.showAds is false.
 */
package app.menu;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brinotix.utranslate.App;
import com.brinotix.utranslate.ui.fragments.ContactUsFragment;
import com.brinotix.utranslate.ui.fragments.PreviewFragment;

import app.premium.PremDialog;
import app.premium.PremiumOption;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    public final int id;
    public final Fragment fragment;

    /**
     * The fragment must match the id: a ContactUsFragment for 0 and a PreviewFragment otherwise. A
     * mismatch throws ClassCastException on click, not here.
     */
    public FragmentClickListener(int n, Fragment object) {
        this.id = n;
        this.fragment = object;
    }

    @Override
    public final void onClick(View view) {
        Fragment hostFragment = this.fragment;
        switch (this.id) {
            // Java matches case 0 before default whatever their order, so id 0 never lands here,
            // while id 1 or -5 does.
            default: {
                PreviewFragment previewFragment = (PreviewFragment)hostFragment;
                Intrinsics.checkNotNullParameter(previewFragment, "this$0");
                if (!App.showAds) {
                    PremiumOption premiumOption = PremDialog.paywallScreen;
                    PremDialog.Companion.showPrem((AppCompatActivity)previewFragment.requireActivity(), PremiumOption.PREVIEW);
                    break;
                }
                break;
            }
            case 0: {
                ContactUsFragment contactUsFragment = (ContactUsFragment)hostFragment;
                Intrinsics.checkNotNullParameter(contactUsFragment, "this$0");
                contactUsFragment.requireActivity().onBackPressed();

            }
        }
    }
}
