/*
 * Offline toggle for a BaseFragment click. It logs translate_offline, then either opens the base
 * paywall when App.showAds is false, or flips the boolean stored under the fragment's offline key
 * and swaps the flag icon.
 */
package app.menu;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.brinotix.utranslate.App;

import app.premium.PremDialog;
import app.premium.PremiumOption;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfflineModeToggleListener extends Lambda implements Function1 {
    public final BaseFragment fragment;


    public OfflineModeToggleListener(BaseFragment baseFragment) {
        super(1);
        this.fragment = baseFragment;
    }

    @Override
    public final Object invoke(Object object) {
        View view = (View)object;
        // The clicked view is only checked for null; nothing else reads it.
        Intrinsics.checkNotNullParameter(view, "it");
        BaseFragment baseFragment = this.fragment;
        baseFragment.getFirebaseAnalytics().logEvent("translate_offline", null);
        if (!App.showAds) {
            PremiumOption paywallScreen = PremDialog.paywallScreen;
            PremDialog.Companion.showPrem((androidx.appcompat.app.AppCompatActivity) baseFragment.requireActivity(), PremiumOption.BASE);
        } else {
            // The current state is read once and inverted: isOffline true writes false and sets
            // the first icon, while false writes true and sets the second.
            boolean z = baseFragment.isOffline();
            String key = baseFragment.getOfflineKey();
            if (z) {
                SharedPreferences _sharedPref = baseFragment.mSharedPreferences;
                // The preferences must be set up before the first click, or the Kotlin helper
                // throws.
                if (_sharedPref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSharedPreferences");
                    throw null;
                }
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background.
                _sharedPref.edit().putBoolean(key, false).apply();
                ImageView imageView = baseFragment.getFlagImage();
                // A missing flag image skips only the icon; the preference is already written.
                if (imageView != null) {
                    imageView.setImageResource(2131232465);
                }
            } else {
                SharedPreferences _sharedPref = baseFragment.mSharedPreferences;
                if (_sharedPref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSharedPreferences");
                    throw null;
                }
                _sharedPref.edit().putBoolean(key, true).apply();
                ImageView imageView = baseFragment.getFlagImage();
                if (imageView != null) {
                    imageView.setImageResource(2131232466);
                }
            }
        }
        return Unit.INSTANCE;
    }

}
