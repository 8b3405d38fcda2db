package com.garrotec.app.module.source.recommend

import com.garrotec.app.base.INoProguard

/**
 * 选品集合实体类
 */
data class ProductCollectionBean(
        var collectionId: String = "",
        var id: Int = 0,
        var lokaliseKey: String = "",
        var remark: String = ""
) : INoProguard
