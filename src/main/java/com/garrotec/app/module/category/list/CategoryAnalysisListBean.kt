/*
 * Holds one category analysis record, with counts and ratios kept as strings, 30-day totals as
 * Long, a watched flag and label/value points in UnitSoldArrVal.
 */
package com.garrotec.app.module.category.list

import com.garrotec.app.base.INoProguard

/**
 * Every property has a default, so the class can be built with no arguments; unitSoldArrValList
 * defaults to an empty list but is nullable, so readers must handle null.
 */
data class CategoryAnalysisListBean(
    var asinCount: String = "",//已上架产品总数
    var category: String = "",//类目
    var categoryId: String = "",//类目 id
    var glanceViewsSum: Long = 0,//30天上架产品总浏览量
    var id: String = "",
    var keyword: String = "",
    var locateCategory: String = "",
    var locateKeyword: String = "",
    var locateProductType: String = "",
    var marketplaceId: String = "",
    var netShippedSum: Long = 0,//30天上架产品总销量
    var newAsinCount: String = "",//新品总数
    var newBrandCount: String = "",//新品品牌总数
    var productType: String = "",
    var productTypeId: String = "",
    var returnRatio: String = "",//总退货数 / 30天上架产品总销量
    var searchToPurchaseRatio: String = "",//已上架总销量 * 点击单价 / 关键词市场总预估销售额
    var sellerCount: String = "",//卖家数(包括亚马逊自营)
    var unitSoldArrValList: List<UnitSoldArrVal>? = emptyList(),
    var unitSoldSum: Long = 0,//关键词市场总预估销售额
    var watched: Boolean = false,
    var searchTermTranslation: String = ""
) : INoProguard
