/*
 * Holds a product's image list, empty by default.
 */
package com.garrotec.app.module.source.detail

import com.garrotec.app.base.INoProguard

data class ProductImage(
    /**
     * 图片列表
     */
    var images: List<String> = emptyList()
) : INoProguard
