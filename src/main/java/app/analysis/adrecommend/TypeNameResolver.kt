/*
 * Maps a numeric ad-suggestion type to its localized title through FilterRadioLabels, so callers
 * get a display string for a type code.
 */
package app.analysis.adrecommend

import com.garrotec.app.R
import com.garrotec.app.util.FilterRadioLabels

/**
 * Title of an ad-suggestion type, the same names the suggestion type list shows (AdSuggestionAdapter).
 */
object TypeNameResolver {
    fun getTypeName(type: Int): String {
        return when (type) {
            1 -> FilterRadioLabels.getLocalizedString(R.string.AR_List_type_budget)
            2 -> FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpKeywordPick)
            3 -> FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpProductPick)
            4 -> FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpNegativeKeyword)
            5 -> FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpNegativeKProduct)
            // Type 10 comes straight after 5. Values 6 to 9, and any other unlisted value, fall to
            // else and return an empty string.
            10 -> FilterRadioLabels.getLocalizedString(R.string.AR_List_type_SpKeywordBid)
            else -> ""
        }
    }
}
