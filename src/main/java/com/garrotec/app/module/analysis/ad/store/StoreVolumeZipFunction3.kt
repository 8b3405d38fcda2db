/*
 * Puts the contents of the current, comparison and chart responses under "now", "pop" and "chart",
 * the same keys StoreVolumeZipFunction2 uses.
 */
package com.garrotec.app.module.analysis.ad.store

import kotlin.jvm.functions.Function3 as ZipFunction3

import com.garrotec.app.module.flow.bean.AsinBean
import com.garrotec.app.network.result.BaseEntity

import java.util.HashMap

object StoreVolumeZipFunction3 : ZipFunction3<BaseEntity<AsinBean>, BaseEntity<AsinBean>, BaseEntity<Array<AsinBean>>, HashMap<String, Any?>> {
    override fun invoke(now: BaseEntity<AsinBean>, pop: BaseEntity<AsinBean>, chart: BaseEntity<Array<AsinBean>>): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        // The !! on each content means a null body in any response throws NullPointerException and
        // produces no map.
        map["now"] = now.content!!
        map["pop"] = pop.content!!
        map["chart"] = chart.content!!
        return map
    }
}
