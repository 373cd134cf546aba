package translation

/** The kinds of translator a screen can build; only the online one exists. */
enum class TranslatorType {
    DEFAULT
}
