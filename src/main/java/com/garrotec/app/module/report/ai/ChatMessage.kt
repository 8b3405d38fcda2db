package com.garrotec.app.module.report.ai

import com.garrotec.app.base.INoProguard
import java.util.UUID

/**
 * 对话消息数据结构.
 * @param id 唯一标识
 * @param sender 发送者
 * @param content 消息内容
 * @param phase AI 阶段
 * @param status 消息状态
 * @param timestamp 时间戳 (ms)
 * @param durationMillis 耗时 (ms)
 * @param isHistory 是否历史消息
 * @param praise 评价状态
 */
data class ChatMessage(
    val id: String = UUID.randomUUID().toString(),
    val sender: SenderType,
    var content: String,
    var phase: AiPhase? = null,
    var status: MessageStatus = MessageStatus.COMPLETED,
    val timestamp: Long = System.currentTimeMillis(),
    var durationMillis: Long? = null,
    var isHistory: Boolean = false,
    var praise: Int = 0
) : INoProguard
