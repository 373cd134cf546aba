/*
 * Updates the onboarding screen when the pager selects a page. It logs a per-page analytics event,
 * loads that page's native ad key into the ad holder, and sets the title and description from the
 * adapter's page entry. Positions 0 to 2 each have their own event and ad key. Any other position
 * logs onboarding_unknown and uses position 0's ad key.
 */
package app.menu;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import adapters.OnBoardingAdapter;
import ads.native_ad.UnitReturnLambdaTwo;
import app.analytics.EventLogger;
import kotlin.jvm.internal.Intrinsics;
import com.brinotix.utranslate.models.OnBoardingPage;
import com.brinotix.utranslate.ui.fragments.OnBoardFragment;
import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;
import app.binding.OnBoardBinding;

public final class OnBoardPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final OnBoardFragment fragment;

    public OnBoardPageChangeListener(OnBoardFragment onBoardFragment) {
        super();
        this.fragment = onBoardFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        OnBoardFragment fragment = this.fragment;
        fragment.getClass();
        // The nested conditions map positions 0, 1 and 2 to onboarding_1, onboarding_2 and
        // onboarding_3; for example, position 1 gives onboarding_2.
        String event = position != 0 ? position != 1 ? position != 2 ? "onboarding_unknown" : "onboarding_3" : "onboarding_2" : "onboarding_1";
        EventLogger.logEvent(fragment.requireContext(), event);
        // This default key covers position 0 and every position other than 1 and 2; only those two
        // replace it.
        String adKey = "Translator2_NativeOnboarding_1685538543882";
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    adKey = "Translator2_nativeonb3_1709816164696";
                }
            } else {
                adKey = "Translator2_nativeonb2_1709816107893";
            }
        }
        OnBoardBinding onBoardBinding = fragment.binding;
        // Reading binding before the view is set up throws UninitializedPropertyAccessException.
        if (onBoardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        NativeAdUnitView nativeAdUnitView = onBoardBinding.nativeAdHolder;
        Intrinsics.checkNotNullExpressionValue(nativeAdUnitView, "nativeAdHolder");
        nativeAdUnitView.s(UnitReturnLambdaTwo.instance, adKey);
        // The binding field is read again before each use rather than kept in a local, so each
        // access repeats the same check.
        OnBoardBinding onBoardBinding2 = fragment.binding;
        if (onBoardBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Context context = fragment.requireContext();
        OnBoardingAdapter pagerAdapter = fragment.pagerAdapter;
        pagerAdapter.getClass();
        // getTitle returns a string resource id resolved here. pages.get throws if the pager
        // reports a position beyond the adapter's list.
        String string = context.getString(((OnBoardingPage) pagerAdapter.pages.get(position)).getTitle());
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        onBoardBinding2.titleText.setText(string);
        OnBoardBinding onBoardBinding3 = fragment.binding;
        if (onBoardBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Context context2 = fragment.requireContext();
        pagerAdapter.getClass();
        String string2 = context2.getString(((OnBoardingPage) pagerAdapter.pages.get(position)).getDescription());
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        onBoardBinding3.descriptionText.setText(string2);
    }
}
