/*
 * Shows or hides the refresh_prm view according to the prIdNeeded flag of each Prem emitted by the
 * purchase DAO's observe flow, which runs on IO.
 */
package app.menu

import android.view.View
import androidx.core.view.isVisible
import app.database.Prem
import com.brinotix.utranslate.R
import com.brinotix.utranslate.ui.fragments.MenuFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class MenuVisibilityCoroutine(
	private val fragment: MenuFragment,
	private val view: View
) {

	suspend operator fun invoke() {
		fragment.database
			.purchaseDao()
			.observe()
			.flowOn(Dispatchers.IO)
			.collect(object : FlowCollector<Prem?> {
				// A null Prem uses Prem() defaults.
				override suspend fun emit(prem: Prem?) {

					(prem ?: Prem()).let {

						view.findViewById<View>(R.id.refresh_prm)?.apply {
							isVisible = it.prIdNeeded
						}
					}

				}
			})

	}


}
