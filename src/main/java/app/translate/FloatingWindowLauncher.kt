/*
 * Gates starts of the floating translation service. When App.showAds is false, a stored launch
 * count above 3 blocks the start: the overlay setting is switched off, an analytics event is
 * logged and the premium dialog is shown. Otherwise the service starts if it is not already
 * running, and the count is raised in the background.
 */
package app.translate

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.database.FastTranslationUsage
import app.database.Settings2
import app.database.SettingsDao2
import app.premium.PremDialog
import app.premium.PremiumOption
import com.brinotix.database.AppDatabase
import com.brinotix.utranslate.App
import com.brinotix.utranslate.floating_translate.TranslateService
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object FloatingWindowLauncher: KoinComponent {

    /**
     * Resolved from Koin on first use; synchronized so concurrent first accesses share one
     * instance.
     */
    private val appDatabase: AppDatabase by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Object-level scope not tied to any activity, so its database writes continue after the
     * activity is gone.
     */
    private val scope = CoroutineScope(
        Dispatchers.IO
    )


    suspend fun launchTranslationIfAllowed(activity: FragmentActivity) {

        val dictionaryDao = appDatabase.settingsDao()

        // A missing settings row counts as zero launches. Example: count 4 with showAds false
        // takes the limit branch; count 3 does not.
        val timesTry = (dictionaryDao.getSettings() ?: FastTranslationUsage(0)).launchCount

        if (!App.showAds && timesTry > 3) {
            // The overlay write runs in the background; the dialog is shown without waiting for
            // it.
            scope.launch {
                withContext(Dispatchers.IO) {
                    appDatabase
                        .dictionaryDao()
                        .insertSettings(
                            Settings2(0).apply { overlay = false }
                        )
                }
            }
            FirebaseAnalytics.getInstance(activity)
                .logEvent("prem_floating_window_limit", null)

            if (!App.showAds) {
                PremDialog.Companion.showPrem(activity as AppCompatActivity, PremiumOption.OPTION)
            }
            // Returning here means the service is not started.
            return
        }

        if (!TranslateService.ServiceControl.isServiceRunning(activity)) {
            val translationService = Intent(activity, TranslateService::class.java)

            // Re-reads the count inside the coroutine and raises it only when showAds is false.
            // Counts 0 to 3 each allow a start, so the fifth start is blocked.
            scope.launch {
                if (App.showAds)
                    return@launch
                val dictionaryDao1: SettingsDao2 = appDatabase.settingsDao()
                val settings = dictionaryDao1.getSettings() ?: FastTranslationUsage(0)
                settings.launchCount++
                dictionaryDao1.saveSettings(settings)
            }

            // Runs without waiting for the count update launched above.
            ContextCompat.startForegroundService(activity, translationService)
        }
    }

}
