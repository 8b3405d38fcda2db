package com.garrotec.app.module.explore.detail

import com.garrotec.app.module.explore.ExploreScanBean
import com.google.common.reflect.TypeToken

/**
 * 历史记录列表
 */
internal class HistoryListTypeToken : TypeToken<List<ExploreScanBean>>()
