/*
 * Extends the generic paged result with an image id string, empty by default.
 */
package com.garrotec.app.module.source.recommend.list

import com.garrotec.app.base.PageResult

/**
 * 1688商品分页结果
 */
class Page1688Result<T> : PageResult<T>() {
    var imageId: String = ""
}
