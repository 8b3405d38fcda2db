/*
 * Merges the combined profit map into the shared dataMap. It then picks the next step from guest
 * mode and the current account's ad report flag.
 */
package com.garrotec.app.module.analysis.ad.store

import com.garrotec.app.module.PackageInfoManager
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

import java.util.HashMap

internal class ShopProfitHandler(
        private val dataMap: HashMap<String, Any?>,
        private val tabType: String,
        private val model: AdStorePerformanceViewModel,
        private val paramMap: HashMap<String, Any>
) : (HashMap<String, Any>) -> Unit {
    override fun invoke(map: HashMap<String, Any>) {
        // putAll overwrites any existing key of the same name.
        dataMap.putAll(map)
        // The first branch runs only outside guest mode when hasAdReportStream() returns false. A
        // missing account or userInfo gives null, which ?: true treats as having the stream, so
        // that case goes to runAdHourPerformance.
        if (!PackageInfoManager.isGuestMode && !(UserAccountManager.currentAccount()?.userInfo?.hasAdReportStream()
                        ?: true)) {
            if (tabType != "sku") {
                model.runAdPerformance(paramMap, dataMap)
            } else {
                model.adStoreLiveData.value = dataMap
            }
        } else {
            model.runAdHourPerformance(paramMap, dataMap, tabType)
        }
    }
}
