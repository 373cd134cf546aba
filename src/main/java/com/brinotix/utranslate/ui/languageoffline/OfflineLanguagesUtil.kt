/*
 * Contract for any provider that returns a list of LanguageItem entries.
 */
package com.brinotix.utranslate.ui.languageoffline

interface OfflineLanguagesUtil {

    fun getOfflineLanguages(): List<LanguageItem>
}
