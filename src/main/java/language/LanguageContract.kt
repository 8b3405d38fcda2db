package language

import app.base.BasePresenter

/**
 * Display-language actions; LanguagePresenter carries them out.
 */
interface LanguageContract : BasePresenter {
    fun updateLanguage(language: String)
}
