package com.garrotec.app.module.competitor.detail.operation.detail

import com.garrotec.app.base.INoProguard

/**
 * Operation detail data grouped by type
 */
data class HandledOperationDetailBean(
    var type: String = "",
    var data: List<OperationDetailData> = emptyList()
): INoProguard {

    /**
     * Can it be clicked to jump to more?
     */
    fun canJumpMore(): Boolean{
        return type == "feature" ||type == "title"
    }

    /**
     * Can we view more?
     */
    fun isShowMore(): Boolean{
        // "variationNum" shows more but, unlike "feature" and "title", cannot jump.
        return type == "feature" ||type == "title" || type == "variationNum"
    }
}
