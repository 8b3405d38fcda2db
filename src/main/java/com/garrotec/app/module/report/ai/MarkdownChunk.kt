package com.garrotec.app.module.report.ai

/**
 * Markdown区块数据类
 * 封装区块的元信息和内容
 */
data class MarkdownChunk(
    val id: String,             // 区块ID
    val type: HybridBlockType,  // 区块类型
    val markdownContent: String // Markdown区块对应的原始Markdown内容
)
