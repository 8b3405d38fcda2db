/*
 * Carries an integer date scope, a search key and an ASIN.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class AsinProfitBody(
    var dateScope: Int,
    var searchKey: String,
    var asin: String
) : INoProguard
