/*
 * Maps a fixed set of language keys to display text for the AI email feature. It maps a key to an
 * English name, a key to a resource-backed label, and an English name back to that label.
 * languageName and localizedLanguageName chain together: languageName("spa") gives "Spanish",
 * which localizedLanguageName turns into the aiwrite_es string. Both lookups fall back to English
 * for anything they do not match.
 */
package com.garrotec.app.module.notification.buyermessage.email.ai

import com.garrotec.app.R
import com.garrotec.app.util.FilterRadioLabels

/**
 * Supported languages for AI emails.
 * Uses Baidu language codes as keys; provides display names and localized strings.
 */
object EmailAiLanguages {

    /**
     * Get the English display name for a Baidu language code.
     */
    fun languageName(baiduKey: String): String {
        // Matching is exact and case-sensitive. "Hindi" and "Turkish" are keys as they stand,
        // while "en", an empty string or any other key reaches else and returns "English".
        return when (baiduKey) {
            "de" -> "German"
            "it" -> "Italian"
            "jp" -> "Japanese"
            "nl" -> "Dutch"
            "pl" -> "Polish"
            "pt" -> "Portuguese"
            "ara" -> "Arabic"
            "fra" -> "French"
            "spa" -> "Spanish"
            "swe" -> "Swedish"
            "Hindi" -> "Hindi"
            "Turkish" -> "Turkish"
            else -> "English"
        }
    }

    /**
     * Get all supported languages as a HashMap.
     * Each entry: key = Baidu language code, value = localized display name.
     */
    fun languageOptions(): HashMap<String, String> {
        val fl = FilterRadioLabels
        // Builds a new map on every call and fetches each label through
        // FilterRadioLabels.getLocalizedString at that moment. Being a HashMap, its iteration
        // order is not the listed order, so callers that need a fixed order must sort. The keys
        // are the twelve keys languageName handles plus "en".
        return hashMapOf(
            "en" to fl.getLocalizedString(R.string._BUYER_MESSAGE_ADD_TEMPLATE_DIALOG_LANGUAGE_ENGLISH),
            "jp" to fl.getLocalizedString(R.string.aiwrite_jp),
            "spa" to fl.getLocalizedString(R.string.aiwrite_es),
            "fra" to fl.getLocalizedString(R.string.aiwrite_fr),
            "pt" to fl.getLocalizedString(R.string.aiwrite_por),
            "de" to fl.getLocalizedString(R.string.aiwrite_de),
            "it" to fl.getLocalizedString(R.string.aiwrite_it),
            "nl" to fl.getLocalizedString(R.string.aiwrite_nl),
            "pl" to fl.getLocalizedString(R.string.aiwrite_pol),
            "swe" to fl.getLocalizedString(R.string.aiwrite_swe),
            "Turkish" to fl.getLocalizedString(R.string.aiwrite_tur),
            "ara" to fl.getLocalizedString(R.string.aiwrite_arab),
            "Hindi" to fl.getLocalizedString(R.string.aiwrite_hin)
        )
    }

    /**
     * Get the localized display name for an English language name (e.g. "Portuguese").
     */
    fun localizedLanguageName(lang: String): String {
        val fl = FilterRadioLabels
        // Expects the English names that languageName produces. Matching is exact, so "english",
        // "" or an unlisted name all get the English label, the same label "en" maps to in
        // languageOptions.
        return when (lang) {
            "Polish" -> fl.getLocalizedString(R.string.aiwrite_pol)
            "Portuguese" -> fl.getLocalizedString(R.string.aiwrite_por)
            "Japanese" -> fl.getLocalizedString(R.string.aiwrite_jp)
            "Italian" -> fl.getLocalizedString(R.string.aiwrite_it)
            "Spanish" -> fl.getLocalizedString(R.string.aiwrite_es)
            "Swedish" -> fl.getLocalizedString(R.string.aiwrite_swe)
            "Dutch" -> fl.getLocalizedString(R.string.aiwrite_nl)
            "Hindi" -> fl.getLocalizedString(R.string.aiwrite_hin)
            "Turkish" -> fl.getLocalizedString(R.string.aiwrite_tur)
            "Arabic" -> fl.getLocalizedString(R.string.aiwrite_arab)
            "French" -> fl.getLocalizedString(R.string.aiwrite_fr)
            "German" -> fl.getLocalizedString(R.string.aiwrite_de)
            else -> fl.getLocalizedString(R.string._BUYER_MESSAGE_ADD_TEMPLATE_DIALOG_LANGUAGE_ENGLISH)
        }
    }
}
