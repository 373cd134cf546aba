/*
 * Returns the user from the contact screen through the activity's back handling.
 */
package app.menu

import com.brinotix.utranslate.ui.fragments.ContactUsFragment
import kotlinx.coroutines.delay

suspend fun ContactUsFragment.sendEmail() {
    delay(0L)
    requireActivity().onBackPressed()
}
