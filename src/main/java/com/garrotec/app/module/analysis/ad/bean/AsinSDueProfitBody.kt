/*
 * Carries a start and end date string, an ASIN and a parent ASIN.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class AsinSDueProfitBody(
    var startDate: String,
    var endDate: String,
    var asin: String,
    var parentAsin: String
) : INoProguard
