package app.menu

import android.view.View
import android.widget.Toast
import billing.BillingResult
import com.brinotix.utranslate.R
import com.brinotix.utranslate.ui.fragments.MenuFragment

/**
 * Tells the menu how "restore purchases" ended. A restored purchase itself reaches the menu's
 * billing listener as PURCHASE_COMPLETE.
 */
class RestorePurchaseCallback(private val fragment: MenuFragment, private val view: View) : (BillingResult) -> Unit {
    override fun invoke(result: BillingResult) {
        val message = if (result == BillingResult.Success) R.string.purchase_was_restore else R.string.purchase_not_found
        Toast.makeText(view.context, message, Toast.LENGTH_LONG).show()
    }
}
