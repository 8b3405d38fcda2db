package com.garrotec.app.module.report.ai

import com.garrotec.app.base.INoProguard

//message
//文件组
//files:[{fileId,fileName,fileUrl}]
data class AiReportFileBean(
    var files: List<File> = emptyList(),
    var message: String = "",
) : INoProguard
