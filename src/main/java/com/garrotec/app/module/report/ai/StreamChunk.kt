package com.garrotec.app.module.report.ai

/**
 * Units emitted by the report stream parser and consumed by AiReportViewModel's collector.
 * StreamDone and StreamIdle are single instances, so match them with `is` or by identity.
 */
sealed class StreamChunk {
    /** 接收到思考内容 */
    data class ThinkChunk(val text: String) : StreamChunk()

    /** 接收到最终响应内容 */
    data class MessageChunk(val text: String?) : StreamChunk()

    /** 思考阶段结束，准备接收内容 */
    object StreamDone : StreamChunk()

    /** 流结束且无额外数据或 Idle */
    object StreamIdle : StreamChunk()

    /** 发生错误 */
    data class StreamError(val error: Throwable) : StreamChunk()
}
