/*
 * Carries an integer date scope, an ASIN and a parent ASIN.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class AsinSProfitBody(
    var dateScope: Int,
    var asin: String,
    var parentAsin: String
) : INoProguard
