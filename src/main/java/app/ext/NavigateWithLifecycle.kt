/*
 * Navigation here waits until the owner's lifecycle is at least RESUMED. safeNavigate launches a
 * coroutine in the owner's lifecycleScope and returns at once. That coroutine calls
 * navigateWithLifecycle, which suspends in withResumed and then calls navigate with the given
 * arguments.
 */
package app.ext

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import kotlinx.coroutines.launch

/**
 * 安全导航，只有当前 Lifecycle >= RESUMED 才执行 NavController.navigate
 */
suspend inline fun LifecycleOwner.navigateWithLifecycle(
    navController: NavController,
    @IdRes destinationId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {

	// The block runs at once if already resumed, otherwise after resuming; if the lifecycle is
	// destroyed first, navigate is never called.
	lifecycle.withResumed {

		navController.navigate(destinationId, args, navOptions, navigatorExtras)
	}
}

/** Java callers: runs [navigateWithLifecycle] in the owner's lifecycle scope. */
@JvmOverloads
fun NavController.safeNavigate(
    owner: LifecycleOwner,
    @IdRes destinationId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    // The launched job is cancelled along with the owner's lifecycleScope.
    owner.lifecycleScope.launch { owner.navigateWithLifecycle(this@safeNavigate, destinationId, args, navOptions, navigatorExtras) }
}
