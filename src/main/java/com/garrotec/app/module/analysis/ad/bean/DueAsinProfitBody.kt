/*
 * Carries an ASIN, then a start date and end date string.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class DueAsinProfitBody(
    var asin: String,
    var startDate: String,
    var endDate: String
) : INoProguard
