/*
 * Holds a translation response: the source and target languages plus the translated segments.
 */
package com.garrotec.app.util.translate

import com.garrotec.app.base.INoProguard

class BaiduTransResultBean : INoProguard{
    var from:String=""
    var to:String=""
    var trans_result:ArrayList<BaiduTransBean> = ArrayList()
}
