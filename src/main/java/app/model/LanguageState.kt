package app.model

/**
 * A language code with its display name.
 */
data class LanguageState(val code: String, val name: String)
