/*
 * Two collectors started in init on viewModelScope overwrite the plain language fields on each
 * change from SettingsStore. These fields hold empty strings until the first value arrives, and
 * the collection stops when the ViewModel is cleared. The offline mode is stored in the default
 * shared preferences under the key "offline": getOfflineState reads it and saveOfflineMode writes
 * it.
 */
package app.settings

import android.app.Application
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.menu.OfflineState
import app.premium.PremDialog
import app.premium.PremiumOption
import com.brinotix.utranslate.App
import com.brinotix.utranslate.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import settings.SettingsStore

/**
 * The activity-wide settings: the chosen languages as the screens show them (code, name, flag
 * code), the language chooser's header and the offline mode, which only a paid user may switch.
 */
class SettingsViewModel(application: Application, settingsStore: SettingsStore) : AndroidViewModel(application) {
    @JvmField var firstLang: String = ""
    @JvmField var secondLang: String = ""
    var firstName: String = ""
    var secondName: String = ""
    var firstFlag: String = ""
    var secondFlag: String = ""
    var title: String = application.getString(R.string.choose_language)

    private val prefs = PreferenceManager.getDefaultSharedPreferences(application)

    init {
        viewModelScope.launch {
            settingsStore.observeFirstLanguageChanges().collect {
                firstLang = it.code
                // The flag field gets the same value as the code field: the language code itself.
                firstFlag = it.code
                firstName = it.name
            }
        }
        viewModelScope.launch {
            settingsStore.observeSecondLanguageChanges().collect {
                secondLang = it.code
                secondFlag = it.code
                secondName = it.name
            }
        }
    }

    /**
     * A cold flow that emits exactly one value, read at collection time, so each new collector
     * sees the current preference. When App.showAds is false it emits ShowPremDialog and never
     * ShowGoProDialog.
     */
    fun getOfflineState(): Flow<OfflineState> = flow {
        emit(
            if (App.showAds) OfflineState.OfflineModeState(prefs.getBoolean("offline", false))
            else OfflineState.ShowPremDialog
        )
    }

    fun saveOfflineMode(offline: Boolean) {
        prefs.edit { putBoolean("offline", offline) }
    }

    /**
     * context must be an AppCompatActivity, or else the cast throws a ClassCastException.
     */
    fun showPremiumDialog(context: Context, view: View) {
        PremDialog.Companion.showPrem(context as AppCompatActivity, PremiumOption.OFFLINE)
    }

    /**
     * Opens the same paywall with the same OFFLINE option as showPremiumDialog, under the same
     * cast rule.
     */
    fun showGoPro(context: Context, view: View) {
        PremDialog.Companion.showPrem(context as AppCompatActivity, PremiumOption.OFFLINE)
    }
}
