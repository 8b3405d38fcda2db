package com.garrotec.app.module.category.detail

import com.garrotec.app.base.INoProguard

/**
 * Category analysis detail data
 */
data class CategoryAnalysisDetailBean (
    var feature: Feature = Feature(),
    var locateProductType:String = "",
    // Performance data
    var performance: Performance = Performance(),
    var productType:String = "",
    // read from list-item object
    var marketplaceId:String = "",
) : INoProguard
