/*
 * Holds one announcement: HTML body, title, id, creation time and two integer flags.
 */
package com.garrotec.app.module.notification.annoucement.bean

import com.garrotec.app.base.INoProguard

class AnnounceBean : INoProguard {
    var newest = 0
    var top = 0
    var body= ""
    var createTime:Long= 0L
    var id =0
    var title= ""

}
