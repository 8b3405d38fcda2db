package com.garrotec.app.module.report.ai

import com.garrotec.app.base.INoProguard

/**
 * 文件
 * @param file_id 文件id标识
 * @param file_name 文件名称
 * @param file_size 文件大小
 */
data class File(
    var file_id: String = "",
    var file_name: String = "",
    var file_size: Int = 0
) : INoProguard
