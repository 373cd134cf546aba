/*
 * After the fragment reaches the resumed state, it either opens the settings screen with the
 * current language pair or shows the premium dialog. The choice depends on the subscription and
 * ownContact flags.
 */
package app.menu

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import app.premium.PremDialog
import app.premium.PremiumOption
import com.brinotix.utranslate.R
import com.brinotix.utranslate.ui.fragments.VoiceTranslatorFragment

suspend fun VoiceTranslatorFragment.topNavigation(isSubbed: Boolean, ownContact: Boolean) {
    // withResumed suspends until the lifecycle is at least RESUMED, so navigation and the dialog
    // never start from a stopped fragment.
    withResumed {
        if (isSubbed || ownContact) {
            setListenersEnabled(true)
            val bundle = Bundle().apply {
                putString("firstLang", settingsViewModel.firstLang)
                putString("secondLang", settingsViewModel.secondLang)
            }
            findNavController().navigate(R.id.action_voiceFragment_to_settingFragment, bundle)
        } else {
            PremDialog.Companion.showPrem(requireActivity() as AppCompatActivity, PremiumOption.VOICE_FRAGMENT)
        }
    }
}
