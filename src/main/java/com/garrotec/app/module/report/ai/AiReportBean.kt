package com.garrotec.app.module.report.ai

import com.garrotec.app.base.INoProguard

/**
 * 报告会话
 * {"think":"用户具体问题推断...","message":"以下是我为您整理的本次需求对应的excel文件","error":null,"title":"报告名称","startUpdateAt":1761801041536,"endUpdateAt":1761801047724,"sessionId":"<session-id>","messageId":<message-id>}
 */
data class AiReportBean(
    var think: String?,
    val message: String?,
    val error: String?,
    val title: String?,
    val startUpdateAt: Long?,
    val endUpdateAt: Long?,
    val sessionId: String?,
    val messageId: Long?
) : INoProguard
