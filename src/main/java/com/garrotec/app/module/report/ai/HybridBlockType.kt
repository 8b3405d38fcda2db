package com.garrotec.app.module.report.ai

/**
 * Types of hybrid content blocks
 */
enum class HybridBlockType {
    /**
     * A when expression over this enum must handle both kinds to compile.
     */
    NATIVE_TEXT,
    WEB_TABLE
}
