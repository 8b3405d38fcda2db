/*
 * Column header, optional width in dp, and a function turning each row item into a CellValue.
 */
package com.garrotec.app.widget.table

import com.garrotec.app.base.INoProguard

data class ColumnDefinition<T>(
    val header: String,
    val widthDp: Float? = null,
    val cellDataExtractor: (T) -> CellValue
) : INoProguard
