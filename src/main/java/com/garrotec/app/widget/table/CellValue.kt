/*
 * Pairs a cell's displayed text with an optional number, which is null when no number is given.
 */
package com.garrotec.app.widget.table

import com.garrotec.app.base.INoProguard

data class CellValue(
    val displayValue: String,      // 用户看到的文字，如 "$55.99 USD", "2.31%", "--"
    val numericValue: Double? = null // 数值，如 55.99, 2.31
) : INoProguard
