/*
 * Runs animateView on six language-screen views with 0 and 250, using 80f for headings and lists
 * and 10f for history and back.
 */
package app.menu

import com.brinotix.utranslate.ui.fragments.ChooseLanguageFragment

suspend fun ChooseLanguageFragment.startAnimation() {
    animateView(binding.textView6, 0, 250, 80f)
    animateView(binding.topRv, 0, 250, 80f)
    animateView(binding.textView7, 0, 250, 80f)
    animateView(binding.bottomRv, 0, 250, 80f)
    animateView(binding.history, 0, 250, 10f)
    animateView(binding.btnBack, 0, 250, 10f)
}
