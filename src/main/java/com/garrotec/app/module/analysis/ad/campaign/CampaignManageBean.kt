/*
 * Holds one campaign's ad metrics as plain mutable fields, and each of them starts at zero.
 */
package com.garrotec.app.module.analysis.ad.campaign

import com.garrotec.app.base.INoProguard

/**
 * 广告管理-Campaign数据记录
 *
 */
class CampaignManageBean : INoProguard {
    var sales: Float = 0f
    var orders: Int = 0

    var acos: Float = 0f
    var cr: Float = 0f
    var spend: Float = 0f
    var clicks: Int = 0
}
