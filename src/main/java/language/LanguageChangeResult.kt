package language

/**
 * How a change of the app language ended, as the menu's callback (MenuLanguageChange) hands it to
 * MenuLanguageToast: Changed restarts the app; any other result means the language is not
 * available.
 */
sealed class LanguageChangeResult {
    object Changed : LanguageChangeResult()
}
