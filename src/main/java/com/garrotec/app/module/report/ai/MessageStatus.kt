/*
 * Holds the states a chat message can take; ChatMessage starts at COMPLETED unless told otherwise.
 */
package com.garrotec.app.module.report.ai

/**
 * 消息状态枚举.
 */
enum class MessageStatus {
    IN_PROGRESS, COMPLETED, STOP
}
