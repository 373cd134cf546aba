package app.launch

import android.content.SharedPreferences
import app.translate.AppPreferences

/**
 * The number of app launches, counted by the splash screen in the app's preferences file.
 */
object LaunchCounter {
    const val KEY = "launch_count"

    @JvmStatic
    fun preferences(): SharedPreferences = AppPreferences.getPreferences()
}
