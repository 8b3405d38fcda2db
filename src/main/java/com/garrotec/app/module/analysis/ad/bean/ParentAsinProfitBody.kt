/*
 * Holds a mutable integer dateScope together with a parentAsin string.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class ParentAsinProfitBody(
        var dateScope: Int,
        var parentAsin: String
) : INoProguard
