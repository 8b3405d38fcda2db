package com.garrotec.app.module.analysis

import com.garrotec.app.base.BaseAsinBean

/**
 * Pro分析 响应数据
 */
open class AnalyticsBean : BaseAsinBean()
