/*
 * Groups the SKU attributes shown under one label at a given position.
 */
package com.garrotec.app.module.source.detail

import com.garrotec.app.base.INoProguard

data class SkuAttributeBean(
    var label: String = "",
    var position: Int = 0,
    var skuAttributes: ArrayList<SkuAttribute> = ArrayList<SkuAttribute>()
) : INoProguard
