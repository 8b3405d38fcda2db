/*
 * Derives the ASIN spy quota and the remaining slots from a limit object and the tracked ASIN
 * list.
 */
package com.garrotec.app.module.at.spy.bean

import com.garrotec.app.base.INoProguard

import java.util.ArrayList

class ATSpyLimitBean : INoProguard {

    val limitNum:Int
        get() {
            return if (limit == null) 0 else limit!!.asinSpyLimit
        }

    val remainAsinSpy:Int
        get() {
            // No limit gives 0; a limit of 10 with 3 ASINs gives 7.
            return if (limit == null) 0 else limit!!.asinSpyLimit - asinSpy.size
        }

    var limit: LimitBean?=null

    var asinSpy:ArrayList<String> = ArrayList()

    class LimitBean : INoProguard {
        var asinSpyLimit: Int = 0
    }
}
