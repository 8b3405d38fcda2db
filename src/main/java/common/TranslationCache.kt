package common

/**
 * Translations of buyer messages fetched this session, keyed by message id, "-" and the API
 * language code, so a message is translated once per language.
 */
class TranslationCache private constructor() {

    private val translations = HashMap<String, String>()

    fun getTranslations(): HashMap<String, String> = translations

    companion object {
        val instance: TranslationCache by lazy { TranslationCache() }
    }
}
