package app.menu

import com.brinotix.utranslate.ui.fragments.SplashFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

class SplashInitCoroutine(private val fragment: SplashFragment) {
	suspend operator fun invoke() {
		fragment.apply {
			// Navigation lets the pending view work run first, then waits a further 100 ms.
			yield()
			delay(100)
			navigate()
		}
	}
}
