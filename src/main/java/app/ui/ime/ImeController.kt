/*
 * Keeps a view and, on first use, looks up the input method manager from that view's context
 * without synchronization.
 */
package app.ui.ime

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class ImeController(val view: View) {

    private val imm: InputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

}
