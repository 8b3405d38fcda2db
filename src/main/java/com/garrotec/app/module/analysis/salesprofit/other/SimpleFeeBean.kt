/*
 * Holds one fee's amount, cost type and names, and rewrites name in place into the label to
 * display. name keeps its raw value until setTransName runs.
 */
package com.garrotec.app.module.analysis.salesprofit.other

import com.garrotec.app.R
import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels

/**
 * Because this is a data class, name is part of equals and hashCode, so calling setTransName can
 * change how two beans compare.
 */
data class SimpleFeeBean(var amount: Double = 0.0, val costType: Int = 0, var name: String = "", val jpName: String = "", val enName: String = "", val twName: String = "") : INoProguard {

    /**
     * Types 1–9 take a built-in localized label. Other types keep their own name in zh_cn and
     * zh_tw, and switch to enName in every other display language. jpName and twName are never
     * read here.
     */
    fun setTransName() {
        // Every branch assigns name, so for types 1 to 9 any name already set is discarded.
        name = when (costType) {
            1 -> FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_REVIEW_ORDER)
            2 -> FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_OUTSIDE)
            3 -> FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_STORAGE_FEE)
            4 -> FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_LABOR)
            5 -> FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TAX_FEE)
            6 -> FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_SERVICE_FEE)
            7 -> FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_OTHER)
            8 -> FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_PHOTO)
            9 -> FilterRadioLabels.getLocalizedString(R.string._CUSTOMIZED_COST_CUSTOMIZED_COST_SHIP_FEE)
            else -> {
                // If there is no current account or it has no userInfo, !! throws a
                // NullPointerException. For example, displayLanguage "en" yields enName, while
                // "zh_cn" leaves name as it was.
                if (UserAccountManager.findCurrentAccount()?.userInfo!!.displayLanguage != "zh_cn" &&
                    UserAccountManager.findCurrentAccount()?.userInfo!!.displayLanguage != "zh_tw"
                ) enName else name
            }
        }
    }
}
