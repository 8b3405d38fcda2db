/*
 * Counts actions by kind as plain integers, each defaulting to zero, so an unfilled detail shows
 * no actions.
 */
package com.garrotec.app.module.analysis.ad.ai.report

import com.garrotec.app.base.INoProguard

data class AdAiReportActionDetail(
    var bidIncrease: Int = 0,
    var bidDecrease: Int = 0,
    var budgetReallocate: Int = 0,
    var budgetTempAdjust: Int = 0,
    var addKeyword: Int = 0,
    var addAsin: Int = 0,
    var addNegativeKeyword: Int = 0,
    var addNegativeAsin: Int = 0
) : INoProguard
