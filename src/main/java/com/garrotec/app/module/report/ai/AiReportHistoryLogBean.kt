package com.garrotec.app.module.report.ai

import com.garrotec.app.base.INoProguard

/**
 *
 * "id": "xxx",              // 主键ID  xxxxxx中的xxxxxx，不包含“-”分割符
 *   "sessionId": "xxx",       // 报告会话id  json中的sessionId
 *   "contentType": 0,           // 消息类型（0-用户,1-报告）
 *   "content": "用json串，不要问为什么"，          // 内容 body
 *   "createdAt": 1234556,      // 发送时间
 *   "updatedAt": 12313152,      // 更新时间
 *   "praise": 0,              // 赞同（0-未操作,1-喜欢,2-不喜欢）
 *   "praiseContent": "因为生成报告表格错了",     // 评价建议
 *   "useTime": 3214,              // 响应时间（毫秒）入参2
 */
 data class AiReportHistoryLogBean(
     var content: String = "",
     var contentType: Int = 0,
     var createdAt: Long = 0L,
     var id: Long = 0L,
     var praise: Int = 0,
     var praiseContent: String = "",
     var sessionId: String = "",
     var userId: Int = 0,
     var updatedAt: Long = 0L,
     var useTime: Int? = 0
 ) : INoProguard {
     /**
      * contentType 0 means the user; every other value, including unknown ones, is treated as AI.
      */
     fun isUser(): SenderType {
         return if (contentType == 0) {
             SenderType.USER
         } else {
             SenderType.AI
         }
     }

     /**
      * Both 0 and a missing useTime give null, so callers see no response time either way; any
      * other value is widened to Long.
      */
     fun useTimeLong(): Long? {
         return if (useTime == 0) {
             null
         } else {
             useTime?.toLong()
         }
     }
 }
