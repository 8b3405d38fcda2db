/*
 * Holds one page of mail plans along with its paging counters, which start at zero, or empty for
 * the list.
 */
package com.garrotec.app.module.mailplan.bean

import com.garrotec.app.base.INoProguard
import java.util.ArrayList

class MailPlanPageResult : INoProguard {
    var result: ArrayList<MailPlanBean> = arrayListOf()
    var currentPage = 0
    var currentResult = 0
    var total = 0
    var totalPage = 0
    var size = 0
}
