package paywall

import androidx.core.os.bundleOf
import app.premium.PremiumOption
import com.brinotix.utranslate.App
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs paywall events together with the screen the paywall was opened from.
 */
object PaywallAnalytics {
    @JvmField
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(App.instance)

    /** For example OPEN from HISTORY is logged as "paywall_open" with screen=HISTORY. */
    @JvmStatic
    fun logEvent(screen: PremiumOption, event: PaywallEvent) {
        firebaseAnalytics.logEvent("paywall_" + event.name.lowercase(), bundleOf("screen" to screen.name))
    }
}
