/*
 * Holds a date range choice (start and end date strings, scope flag, dateScope number,
 * last-24-hours flag) and stores it on PackageState. Saving copies the five fields into the cached
 * bean, or into a new one when none exists, so the cache never holds this instance itself; copy
 * moves the same fields the other way.
 */
package com.garrotec.app.module.product.bean

import app.auth.PackageState
import com.garrotec.app.base.INoProguard

/**
 * 时间通用bean
 */
class ScopeTimeBean : INoProguard {
  var scope: Boolean = true
  var dateScope: Int = 0
  // 结束时间
  var endDate: String = ""
  // 开始时间
  var startDate: String = ""
  var isLast24h: Boolean = false

  /**
   * 保存到缓存中
   */
  fun setCache() {
    val state = PackageState
    // Reuses the cached instance when present, so anyone already holding it sees the new values.
    val bean = state.scopeTime ?: ScopeTimeBean()
    bean.endDate = endDate
    bean.startDate = startDate
    bean.dateScope = dateScope
    bean.scope = scope
    bean.isLast24h = isLast24h
    state.scopeTime = bean
  }

  /**
   * 保存到缓存中
   */
  fun setCampaignCache() {
    val state = PackageState
    // Same copy as setCache but into the scopeTimeTrend slot, so the two selections are kept
    // apart.
    val bean = state.scopeTimeTrend ?: ScopeTimeBean()
    bean.endDate = endDate
    bean.startDate = startDate
    bean.dateScope = dateScope
    bean.scope = scope
    bean.isLast24h = isLast24h
    state.scopeTimeTrend = bean
  }

  /**
   * 复制一份
   */
  fun copy(bean: ScopeTimeBean) {
    scope = bean.scope
    endDate = bean.endDate
    startDate = bean.startDate
    dateScope = bean.dateScope
    isLast24h = bean.isLast24h
  }

}
