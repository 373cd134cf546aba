/*
 * Chooses a native ad layout from a container's measured height and resumes a waiting coroutine
 * with that layout id. It measures on the first global layout pass, when the height is known.
 */
package com.brinotix.ads

import android.view.ViewTreeObserver
import android.widget.FrameLayout

import kotlinx.coroutines.CancellableContinuation

class GlobalLayoutCallback(
    private val view: FrameLayout,
    private val adHelper: AdHelperImpl,
    private val continuation: CancellableContinuation<Int>
): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing the listener first keeps later layout passes from resuming the same
        // continuation a second time.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val density = adHelper.context.resources.displayMetrics.density
        // Containers shorter than 230dp get the small native ad layout
        val thresholdHeight = (230 * density).toInt()
        if (view.height < thresholdHeight) {
            // If the continuation has already been cancelled when it resumes, the listener is
            // detached again.
            continuation.resume(R.layout.navive_ad_small) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        } else {
            continuation.resume(R.layout.navive_ad_big) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }
}
