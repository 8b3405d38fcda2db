package com.garrotec.app.module.report.ai

/**
 * 报告详情 AI专家生成文件过程的阶段
 */
enum class AiPhase {
    // AI思考中
    THINKING,
    // 回复中
    MESSAGING
}
