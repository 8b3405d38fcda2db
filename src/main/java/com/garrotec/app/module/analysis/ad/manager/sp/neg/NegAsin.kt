/*
 * Mutable holder pairing a numeric id with a name, defaulting to zero and empty.
 */
package com.garrotec.app.module.analysis.ad.manager.sp.neg

import com.garrotec.app.base.INoProguard

class NegAsin : INoProguard {
    var id = 0L
    var name = ""
}
