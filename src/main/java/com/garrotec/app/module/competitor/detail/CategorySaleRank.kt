/*
 * Groups a list of SaleRank entries under one category id; the list defaults to empty.
 */
package com.garrotec.app.module.competitor.detail

import com.garrotec.app.base.INoProguard

data class CategorySaleRank(
    var categoryId: String = "",
    var saleRanks: List<SaleRank> = emptyList()
) : INoProguard
