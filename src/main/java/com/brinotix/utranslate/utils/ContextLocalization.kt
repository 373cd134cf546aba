/*
 * Builds a Context whose resources use the language code saved in the "Locale" preferences, or
 * returns null when none is saved.
 */
package com.brinotix.utranslate.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

class ContextLocalization(private val context: Context) {

    @Suppress("DEPRECATION")
    private fun setLocale(langCode: String): Context {
        val locale = Locale(langCode)
        // This also changes the JVM-wide default Locale.
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        return context.createConfigurationContext(config)

    }

    // "non" marks that no locale has been saved yet
    fun checkContext(): Context? {
        val settings = context.getSharedPreferences("Locale", Context.MODE_PRIVATE)
        val loc = settings.getString("current_locale", "non")
        // The "non" default covers an absent key, so loc!! holds; for example, a saved "fr"
        // returns a French context.
        return if (loc != "non") setLocale(loc!!) else null
    }

}
