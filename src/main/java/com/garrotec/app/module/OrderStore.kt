package com.garrotec.app.module

import app.auth.PackageState
import com.garrotec.app.module.notification.buyermessage.detail.reply.template.bean.TemplateBean
import com.garrotec.app.module.orders.bean.Orders

/**
 * Hands an order (kept in PackageState.orders, where the order screens read it) or a chosen reply
 * template from one screen to the next.
 */
object OrderStore {

    private var templateBean: TemplateBean? = null

    fun setOrder(order: Orders?) {
        PackageState.orders = order
    }

    fun getCurrentOrder(): Orders? = PackageState.orders

    fun setTemplateBean(bean: TemplateBean?) {
        templateBean = bean
    }

    fun getTemplateBean(): TemplateBean? = templateBean

    fun hasPermission(feature: String): Boolean = PackageState.isFeatureOpen(feature)
}
