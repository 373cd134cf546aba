package app.menu

import com.brinotix.utranslate.ui.fragments.SplashFragment
import kotlinx.coroutines.delay

class SplashInitCoroutine(private val fragment: SplashFragment) {
	suspend operator fun invoke() {
		fragment.apply {
			// Navigation waits for scope, then a further 100 ms.
			scope.await()
			delay(100)
			navigate()
		}
	}
}
