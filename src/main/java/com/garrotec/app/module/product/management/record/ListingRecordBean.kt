/*
 * Holds one listing change record along with helpers that turn its raw fields into display text
 * and colours. type decides what from and to mean: 10 holds prices, which are formatted as
 * marketplace currency, and 20 holds stock counts, which are shown as they are. status 0, 10 and
 * 20 map to localized labels and colours. Missing values (null text, a null status or a zero time)
 * are shown as "-".
 */
package com.garrotec.app.module.product.management.record

import android.content.Context

import androidx.core.content.ContextCompat

import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils
import com.garrotec.app.util.FilterRadioLabels
import app.marketplace2.Marketplace

class ListingRecordBean : BaseAsinBean() {

    /**
     * 字段为准确值，文案添加美元/元等方法再转化输出
     * type=10时，from、to为更新前后的价格，type=20时，from、to为更新前后的库存
     */
    // 类型
    var type = 10
    // 原内容
    var from: String? = null
    // 现内容
    var to: String? = null
    // 保存时间
    var createdAt: Long = 0
    /**
     * Nullable; null is shown as "-" by the status text helpers.
     */
    var status: Int? = 0
    // 失败原因
    var description: String? = null
    var errCode: Int? = null
    var id: Long = 0

    /**
     * 20：更新失败
     */
    fun getChangeStatus(context: Context): String {
        // For example, status 20 gives the common_change_fail string through the context, and an
        // unknown status such as 30 is shown as "30".
        return when (status) {
            0 -> FilterRadioLabels.getLocalizedString(R.string._STOCK_SHIPMENT_INFO_STATUS_WORKING)
            10 -> FilterRadioLabels.getLocalizedString(R.string._AMZ_PRODUCT_MANAGE_MODIFY_STATUS_OPTION1)
            20 -> context.getString(R.string.common_change_fail)
            null -> "-"
            else -> status.toString()
        }
    }

    /**
     * Status 20, null and every unknown value share the common_9 colour.
     */
    fun getChangeStatusColor(context: Context): Int {
        return when (status) {
            0 -> ContextCompat.getColor(context, R.color.frequency_high)
            10 -> ContextCompat.getColor(context, R.color.proportion_up)
            else -> ContextCompat.getColor(context, R.color.common_9)
        }
    }

    /**
     * 状态及时间
     */
    fun getChangeInfoStatus(context: Context): String {
        // The time always comes first, then a space. With createdAt 0 and a null status the result
        // is "- -".
        val content = StringBuilder(getFormatTime()).append(" ")
        return status?.run {
            when (this) {
                0 -> content.append(FilterRadioLabels.getLocalizedString(R.string._STOCK_SHIPMENT_INFO_STATUS_WORKING))
                10 -> content.append(FilterRadioLabels.getLocalizedString(R.string._AMZ_PRODUCT_MANAGE_MODIFY_STATUS_OPTION1))
                20 -> content.append(context.getString(R.string.common_change_fail))
                else -> content.append(this.toString())
            }.toString()
        } ?: content.append("-").toString()
    }

    fun isStatusFail() = status == 20

    fun getErrorMsg() = description ?: "-"

    fun getErrorCodeInfo() = errCode?.toString() ?: "-"

    fun getChangeType(context: Context): String {
        return when (type) {
            10 -> FilterRadioLabels.getLocalizedString(R.string.global_asin_price)
            20 -> FilterRadioLabels.getLocalizedString(R.string._FBA_INVENTORY_LABEL_STOCK)
            else -> type.toString()
        }
    }

    /**
     * A createdAt of 0 is treated as unset.
     */
    fun getFormatTime() = if (createdAt == 0L) {
        "-"
    } else {
        DateFormatUtils.formatShopDateTime(createdAt)
    }

    /**
     * For price records the text is parsed as a double and formatted for the marketplace. If it is
     * not numeric, for example "abc", the currency symbol is put before the raw text instead.
     * Other types return the raw text unchanged.
     */
    fun getFromContent(marketplaceId: String) = from?.run {
        if (type == 10) {
            try {
                Ama4sellerUtils.formatMarketplaceAmount(marketplaceId, this.toDouble())
            } catch (e: Exception) {
                Marketplace.getCurrencySymbol(marketplaceId) + this
            }
        } else {
            this
        }
    } ?: "-"

    /**
     * Uses the same formatting rules as getFromContent, applied to the value after the change.
     */
    fun getToContent(marketplaceId: String) = to?.run {
        if (type == 10) {
            try {
                Ama4sellerUtils.formatMarketplaceAmount(marketplaceId, this.toDouble())
            } catch (e: Exception) {
                Marketplace.getCurrencySymbol(marketplaceId) + this
            }
        } else {
            this
        }
    } ?: "-"
}
