/*
 * Holds the smart price limit quota as used against total and reports whether it is exceeded,
 * full, empty, or would be exceeded by more adds.
 */
package com.garrotec.app.module.pool.smart.price

import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean

/**
 * 智能限价的额度bean
 */
class SmartPriceLimitBean : SaleTrackedBean() {
    // 总额度
    var totalNumber = 0

    // 已经使用额度
    var usedNumber = 0

    // 已经添加
    var skus: ArrayList<String>? = ArrayList()

    override val currentShopAlreadyAddedList: ArrayList<String>
        get() = skus ?: arrayListOf()

    override fun isWarning(): Boolean {
        // 已经使用额度大于总额度
        return usedNumber > totalNumber
    }

    override fun isWarning(i: Int): Boolean {
        // With used 9 and total 10, one more gives 10 and is allowed; two more give 11 and are
        // refused.
        return usedNumber + i > totalNumber
    }

    override fun needUpdate(): Boolean {
        // 已经使用额度大于等于总额度
        return usedNumber >= totalNumber
    }

    override fun notNormal(): Boolean {
        // 无额度
        return totalNumber == 0
    }
}
