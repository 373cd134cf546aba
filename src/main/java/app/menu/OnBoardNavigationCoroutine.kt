/*
 * Advances the onboarding view pager one page at a time; on its last page it stores ONBOARD as
 * true in the preferences and navigates to a destination chosen by App.showAds.
 */
package app.menu

import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import com.brinotix.utranslate.ui.fragments.OnBoardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnBoardNavigationCoroutine(private val fragment: OnBoardFragment) {
    suspend operator fun invoke() {
        try {
            with(fragment) {
                // With 3 pages, indexes 0 and 1 advance, while index 2 is the last page and takes
                // the finishing branch.
                if (binding.viewPager.currentItem < pagerAdapter.pages.size - 1) {
                    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                } else {
                    appPreferences.preferences.edit().putBoolean("ONBOARD", true).apply()
                    withContext(Dispatchers.IO) {
                        if (App.showAds) {
                            R.id.action_onboardFragment_to_loadFragment
                        } else {
                            R.id.action_onboardFragment_to_fromFragment
                        }
                    }.let {
	                    // navigate is skipped when no NavController is found.
	                    findNavControllerOrNull()?.navigate(it, null, null, null)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
