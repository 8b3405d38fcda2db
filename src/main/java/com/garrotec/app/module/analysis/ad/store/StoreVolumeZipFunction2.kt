/*
 * Builds the store volume map from the current and chart responses. With no comparison response,
 * "pop" gets a default-constructed AsinBean, so the key is always present.
 */
package com.garrotec.app.module.analysis.ad.store

import com.garrotec.app.module.flow.bean.AsinBean
import com.garrotec.app.network.result.BaseEntity

import java.util.HashMap

object StoreVolumeZipFunction2: (BaseEntity<AsinBean>, BaseEntity<Array<AsinBean>>) -> HashMap<String, Any?> {
    override fun invoke(now: BaseEntity<AsinBean>, chart: BaseEntity<Array<AsinBean>>): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        // A null content in either response throws NullPointerException.
        map["now"] = now.content!!
        map["pop"] = AsinBean()
        map["chart"] = chart.content!!
        return map
    }
}
