package com.garrotec.app.widget.table

/**
 * Having three states lets a hidden arrow still keep its space.
 */
enum class ArrowState {
    VISIBLE,    // 显示
    INVISIBLE,  // 占位不显示
    GONE        // 完全消失
}
