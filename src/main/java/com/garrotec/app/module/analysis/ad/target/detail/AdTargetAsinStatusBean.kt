/*
 * Tracking flag (1 means tracked); null sales or units show as estimated.
 */
package com.garrotec.app.module.analysis.ad.target.detail

import com.garrotec.app.base.INoProguard

class AdTargetAsinStatusBean : INoProguard {
    var isTracked = 0
    var sales: Float? = 0F
    var units: Int? = 0

}
