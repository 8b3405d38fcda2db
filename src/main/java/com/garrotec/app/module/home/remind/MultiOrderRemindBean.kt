/*
 * Holds a multi-order limit and count; usageExceed returns count divided by limit, so 30 of 100
 * gives 0.3, a zero limit gives 0.0, and the -1 defaults give 1.0.
 */
package com.garrotec.app.module.home.remind

import com.garrotec.app.base.INoProguard

class MultiOrderRemindBean(val limit: Int = -1, val count: Int = -1 ) : INoProguard {
    fun usageExceed():Double{
        return if(limit == 0){
            0.0
        }else{
            count.toDouble()/limit.toDouble()
        }
    }
}
