package dialogs

import android.app.Activity
import app.prefs.AppPreferences
import app.rating.RateVariantManager

/**
 * Back on the home menu offers the rate-us dialog of the variant chosen by remote config, until
 * the user has rated the app.
 */
object ExitHelper {
    fun shouldShow(showOnExit: Boolean): Boolean =
        showOnExit && !AppPreferences.getPreferences().getBoolean(AppPreferences.KEY_RATED, false)

    /**
     * finishActivityOnDismiss closes the activity when the dialog closes, so the dialog stands in
     * for the exit; inAppReviewEnabled picks the in-app review over the store page.
     */
    fun show(activity: Activity, finishActivityOnDismiss: Boolean, inAppReviewEnabled: Boolean) {
        val dialog = RateVariantManager.selectedVariant.createDialog(activity)
        dialog.finishActivityOnDismiss = finishActivityOnDismiss
        dialog.inAppReviewEnabled = inAppReviewEnabled
        dialog.show()
    }
}
