package extensions

import android.app.Activity
import app.ads2.AdManager

/** Shows the interstitial of placement [key], then runs [then] on this activity. */
fun Activity.putClick(key: String, then: Activity.() -> Unit) {
    AdManager.showInterstitial(this, key) { then() }
}
