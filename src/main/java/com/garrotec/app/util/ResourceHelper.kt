package com.garrotec.app.util

/**
 * Localized text for a string resource (or its key), as FilterRadioLabels resolves it.
 */
object ResourceHelper {

    fun getString(resId: Int): String = FilterRadioLabels.getLocalizedString(resId)

    fun getText(resId: Int): String = FilterRadioLabels.getLocalizedString(resId)

    fun getRouterString(resId: Int): String = FilterRadioLabels.getLocalizedString(resId)

    fun getStringByKey(key: String?): String = FilterRadioLabels.getLocalizedStringByKey(key)

    object Router {
        fun getString(resId: Int): String = FilterRadioLabels.getLocalizedString(resId)

        fun getRouteName(resId: Int): String = FilterRadioLabels.getLocalizedString(resId)
    }
}
