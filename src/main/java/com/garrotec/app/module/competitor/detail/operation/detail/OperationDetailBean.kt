/*
 * Holds one date's operation-log entries; dealList clears list, then adds one
 * HandledOperationDetailBean per filter type, in getFilterTypes order, so repeated calls don't
 * accumulate.
 */
package com.garrotec.app.module.competitor.detail.operation.detail

import com.garrotec.app.base.INoProguard

/**
 * 操作日志-日志详情
 */
data class OperationDetailBean(
    var bsr: Int = 0,
    var data: ArrayList<OperationDetailData> = ArrayList(),
    var date: String = "",
    var list: ArrayList<HandledOperationDetailBean> = ArrayList()
) : INoProguard {

    fun dealList(marketplaceId: String) {
        list.clear()
        val typeList = OperationFieldUtils.getFilterTypes(marketplaceId)
        for (type in typeList) {
            // Entries whose type is absent from the filter list never reach list, and types
            // without entries are skipped.
            val typeData = data.filterTo(ArrayList()) { it.type == type }
            if (typeData.isNotEmpty()) {
                val handleData = HandledOperationDetailBean(type, typeData)
                list.add(handleData)
            }
        }
    }
}
