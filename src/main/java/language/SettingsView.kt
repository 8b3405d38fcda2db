package language

/**
 * What LanguagePresenter tells the language screen.
 */
interface SettingsView {
    fun updateLanguageFailed()

    fun startMainActivity()
}
