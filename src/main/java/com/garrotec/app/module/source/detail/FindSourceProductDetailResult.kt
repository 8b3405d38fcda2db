/*
 * Response wrapper holding a code string, a success flag and the detail bean as result.
 */
package com.garrotec.app.module.source.detail

import com.garrotec.app.base.INoProguard

data class FindSourceProductDetailResult(
    var code: String = "",
    var result: FindSourceProductDetailBean = FindSourceProductDetailBean(),
    var success: Boolean = false
) : INoProguard
