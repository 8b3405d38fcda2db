/*
 * Describes one popup entry; judgeUrl is true only when protocolEvent equals "External_URL"
 * exactly.
 */
package com.garrotec.app.module.lanuch

import com.garrotec.app.base.INoProguard

class PopupBean(
    var protocolEvent: String = "",
    var protocolValue: String = "",
    var imageUrl: String = "",
    var id: Int = 0
) : INoProguard {

    /**
     *  是否需要外链跳转
     */
    fun judgeUrl(): Boolean = "External_URL" == protocolEvent

}
