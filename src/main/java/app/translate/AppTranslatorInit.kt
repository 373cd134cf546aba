/*
 * Keeps the shared language in sync with the saved favorite. Each emission rebuilds the language
 * list from parallel code and name arrays and publishes the match to languageFlow, suspending
 * until the observed flow completes.
 */
package app.translate

import app.detection.HeaderInfo

suspend fun appTranslatorInit(appDependencies: AppDependencies): Unit {
    appDependencies.database.favoriteDao().observe().collect { savedLang ->
            val context = appDependencies.context
            // Codes and display names are parallel resource arrays
            val codes = context.resources.getStringArray(2130903043)
            val names = context.resources.getStringArray(2130903044)
            val languages = codes.mapIndexed { index, code ->
                HeaderInfo(code = code, name = names[index])
            }
            // A null saved value or an unknown code matches nothing, so English is used.
            appDependencies.languageFlow.value = languages.find {
                it.code == savedLang?.langCode
            } ?: HeaderInfo(
                code = "en", name = "English"
            )
    }

}
