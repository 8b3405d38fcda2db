package com.garrotec.app.module.analysis.ad.adjustment.list

import com.garrotec.app.base.INoProguard

// 預算的上限及已使用數量
data class BudgetUsedCountBean(var limit: Int = 0, var number: Int = 0) : INoProguard
