/*
 * Carries a start and end date string, a search key and an ASIN.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class AsinDueProfitBody(
    var startDate: String,
    var endDate: String,
    var searchKey: String,
    var asin: String
) : INoProguard
