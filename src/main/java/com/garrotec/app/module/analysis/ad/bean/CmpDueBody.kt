/*
 * Carries only a start date string and an end date string.
 */
package com.garrotec.app.module.analysis.ad.bean

import com.garrotec.app.base.INoProguard

class CmpDueBody(
    var startDate: String,
    var endDate: String
) : INoProguard
