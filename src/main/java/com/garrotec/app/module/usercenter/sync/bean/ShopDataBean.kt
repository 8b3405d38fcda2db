/*
 * Wraps a response code with its sync status, which defaults to an all-unfinished
 * ShopStatusSyncBean.
 */
package com.garrotec.app.module.usercenter.sync.bean

import com.garrotec.app.base.INoProguard

class ShopDataBean : INoProguard {
    var code = 0
    var data: ShopStatusSyncBean = ShopStatusSyncBean()
}
