package com.brinotix.ads

import android.widget.FrameLayout

// Detaches the layout listener when the waiting continuation is cancelled
class LayoutListenerRemover(private val view: FrameLayout, private val callback: GlobalLayoutCallback):(Throwable?)->Unit {
    /**
     * The cause is ignored, so the listener is removed on any completion or cancellation.
     */
    override fun invoke(e: Throwable?) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(callback)
    }
}
