/*
 * A click action that ignores the clicked view, for buttons that must do nothing.
 */
package com.brinotix.utranslate.ui.languageoffline

import android.view.View

object NoOpClickAction : Function1<View, Unit> {
    override fun invoke(view: View) { /* no-op */
    }
}
