package com.garrotec.app.module.analysis.zennodex.bean

import com.garrotec.app.base.INoProguard

/**
 * Starts with total zero and an empty result list.
 */
class ZennoDexPage : INoProguard {
    var total:Int=0
    var result:ArrayList<KeyWordBean> = ArrayList()
}
