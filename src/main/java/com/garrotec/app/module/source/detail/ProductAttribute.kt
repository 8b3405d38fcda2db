/*
 * Holds one product attribute's name and value, each paired with a translated form.
 */
package com.garrotec.app.module.source.detail

import com.garrotec.app.base.INoProguard

data class ProductAttribute(
    var attributeId: Int = 0,
    var attributeName: String = "",
    var attributeNameTrans: String = "",
    var value: String = "",
    var valueTrans: String = ""
) : INoProguard
