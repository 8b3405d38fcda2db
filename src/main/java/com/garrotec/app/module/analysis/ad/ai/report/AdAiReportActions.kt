/*
 * Pairs a total action count with a per-kind breakdown; total is stored on its own, not computed
 * from detail.
 */
package com.garrotec.app.module.analysis.ad.ai.report

import com.garrotec.app.base.INoProguard

data class AdAiReportActions(
    var total: Int = 0,
    var detail: AdAiReportActionDetail = AdAiReportActionDetail()
) : INoProguard
