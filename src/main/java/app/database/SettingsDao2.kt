/*
 * Suspending read and save of a FastTranslationUsage record; the read may yield null.
 */
package app.database

interface SettingsDao2 {
    suspend fun getSettings(): FastTranslationUsage?

    suspend fun saveSettings(fastTranslationUsage: FastTranslationUsage)
}
