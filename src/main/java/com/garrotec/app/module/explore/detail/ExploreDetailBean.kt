/*
 * Holds one explore-detail record whose details field carries a JSON string, which the detail
 * property decodes into a Details object.
 */
package com.garrotec.app.module.explore.detail

import com.garrotec.app.base.INoProguard
import com.google.gson.Gson

class ExploreDetailBean : INoProguard {
    var updatedAt: Long = 0
    var createdAt: Long = 0
    var asin: String = ""
    var id: Int = 0
    var userId: Int = 0
    var details: String = ""
    var marketplaceId: String = ""

    /**
     * 解析 details 的 JSON，为空或解析失败时返回空的 Details
     */
    val detail: Details
        get() {
            return try {
                if (details.isNotEmpty()) {
                    // This parses again on every read, so each call returns a new object. A null
                    // result fails the !! check and is caught below, giving an empty Details.
                    Gson().fromJson(details, Details::class.java)!!
                } else {
                    Details()
                }
            } catch (e: Exception) {
                Details()
            }
        }
}
