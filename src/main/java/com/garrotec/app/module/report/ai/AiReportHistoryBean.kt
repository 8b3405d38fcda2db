package com.garrotec.app.module.report.ai

import com.garrotec.app.base.INoProguard

/**
 * 历史消息
 * "userId": <user-id>,
 *         "createdAt": 1760169189000,
 *         "sessionId": "<session-id>",
 *         "updatedAt": 1760169189000,
 *         "isHistory": true,
 *         "sessionName": "国家分析密度图国家占比优享图表满足我的需求"
 */
data class AiReportHistoryBean(
    var userId: Int = 0,
    var createdAt: Long = 0L,
    var sessionId: String = "",
    var updatedAt: Long = 0L,
    var isHistory: Boolean = true,
    var sessionName: String = ""
) : INoProguard
