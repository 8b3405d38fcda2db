package com.garrotec.app.module.report.ai

/**
 * StreamDone and StreamIdle are single instances, so match them with `is` or by identity.
 */
sealed class StreamChunk {
    data class MessageChunk(val text: String) : StreamChunk()
    data class ThinkChunk(val text: String) : StreamChunk()
    data class StreamError(val error: Throwable) : StreamChunk()
    object StreamDone : StreamChunk()
    object StreamIdle : StreamChunk()
}
