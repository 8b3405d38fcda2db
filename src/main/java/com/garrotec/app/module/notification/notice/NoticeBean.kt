package com.garrotec.app.module.notification.notice

import android.text.TextUtils
import com.garrotec.app.base.INoProguard

class NoticeBean : INoProguard {

    // 消息标题
    var title: String = ""
    // 消息内容
    var body: String = ""
    // 消息类型
    var type: Int = 0
    // 消息内容简介
    var introduction: String = ""
    // 外链地址
    var externalProtocol: String = ""
    // 外链类型：ExternalLink 外链 Renew续费 Upgrade 升级 Order 订单 InternalPage App内页面
    var externalButton: String = ""
    // 消息id
    var id: Int = 0
    // 是否已读
    var read: Int = 0
    // 消息发布时间
    var createTime: Long = 0

    /**
     * -1 其他
     * 0 续费（无外链地址）
     * 1 续费（有外链地址）
     * 2 升级
     * 3 App内页面
     * 4 外链
     * 5 订单
     */
    fun forwardType(): Int {
        // Matching is case-sensitive. An empty or unknown value gives -1. "Renew" splits on
        // whether externalProtocol is null or empty.
        return when (externalButton) {
            "Renew" -> if (TextUtils.isEmpty(externalProtocol)) 0 else 1
            "Upgrade" -> 2
            "Order" -> 5
            "InternalPage" -> 3
            "ExternalLink" -> 4
            else -> -1
        }
    }
}
