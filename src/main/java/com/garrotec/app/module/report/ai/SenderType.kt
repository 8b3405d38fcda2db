/*
 * Tells who sent a chat message; ChatMessage has no default, so each message must set it.
 */
package com.garrotec.app.module.report.ai

/**
 * 发送者类型枚举.
 */
enum class SenderType {
    USER, AI
}
