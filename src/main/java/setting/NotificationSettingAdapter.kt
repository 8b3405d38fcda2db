/*
 * Shows one push switch per row, each row pairing a label with an Int property of a
 * PushSettingBean or of its competitor part. setSetting rebuilds the rows and refreshes the list.
 * Binding reads and writes these properties through reflection, so toggling a switch changes the
 * held bean in place, and getSetting returns that same edited bean. Until setSetting is called,
 * the list has no rows and getSetting throws a NullPointerException.
 */
package setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.module.notification.setting.bean.PushSettingBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import kotlin.reflect.KMutableProperty1

/**
 * One switch per push type (1 = on, 0 = off). In competitor mode the rows are the tracked-listing
 * change types of PushSettingBean.competitor, otherwise the main push types.
 */
class NotificationSettingAdapter(val mContext: Context, val isCompetitor: Boolean) :
    RecyclerView.Adapter<NotificationSettingAdapter.SettingViewHolder>() {

    /**
     * Null until setSetting is called; getItemCount checks it, while getSetting and target assume
     * it is set.
     */
    private var setting: PushSettingBean? = null
    /**
     * Labels and properties in display order, where the index is the adapter position. The
     * properties belong to TackerSettingBean in competitor mode and to PushSettingBean otherwise,
     * hence the star-projected receiver.
     */
    private val rows = ArrayList<Pair<String, KMutableProperty1<*, Int>>>()

    fun hasSetting(): Boolean = setting != null

    fun getSetting(): PushSettingBean = setting!!

    fun setSetting(bean: PushSettingBean) {
        setting = bean
        // Rows are rebuilt on each call, so the labels and the ad-suggestion check reflect the
        // state at the time of this call.
        rows.clear()
        if (isCompetitor) {
            rows.add(mContext.getString(R.string.at_master_image_name) to PushSettingBean.TackerSettingBean::master_image)
            rows.add(mContext.getString(R.string.at_feature_name) to PushSettingBean.TackerSettingBean::features)
            rows.add(mContext.getString(R.string.at_image_name) to PushSettingBean.TackerSettingBean::images)
            rows.add(mContext.getString(R.string.at_sale_price_name) to PushSettingBean.TackerSettingBean::price)
            rows.add(mContext.getString(R.string.at_parent_asin_name) to PushSettingBean.TackerSettingBean::parent_asin)
            rows.add(mContext.getString(R.string.at_review_star_name) to PushSettingBean.TackerSettingBean::review_star)
            rows.add(mContext.getString(R.string.at_desc_name) to PushSettingBean.TackerSettingBean::description)
            rows.add(mContext.getString(R.string.at_brand_name) to PushSettingBean.TackerSettingBean::brand)
            rows.add(mContext.getString(R.string.seller_num) to PushSettingBean.TackerSettingBean::seller_num)
        } else {
            // Same rows and order as the multi-shop settings list (NotifySettingViewModel).
            rows.add(mContext.getString(R.string.notification_new_order_switch) to PushSettingBean::new_order)
            rows.add(mContext.getString(R.string.notification_buyer_message_switch) to PushSettingBean::buyer_msg)
            rows.add(mContext.getString(R.string.item_tip_inventory) to PushSettingBean::inventory)
            rows.add(mContext.getString(R.string.shipment_notification_title) to PushSettingBean::inbound_shipment)
            rows.add(mContext.getString(R.string._ROUTER_NAME_FOLLOW) to PushSettingBean::competitive_price)
            rows.add(mContext.getString(R.string.notification_critical_review) to PushSettingBean::critical_review_notify)
            rows.add(mContext.getString(R.string.APP_Informmanagement_buyerfeedback) to PushSettingBean::feedback_notify)
            rows.add(mContext.getString(R.string.notice_center) to PushSettingBean::notification_center)
            rows.add(mContext.getString(R.string.notification_ad) to PushSettingBean::advertising)
            rows.add(mContext.getString(R.string.listing_notification_title) to PushSettingBean::price_updated)
            rows.add(FilterRadioLabels.getLocalizedString(R.string.app_asintrack_notify) to PushSettingBean::asin_tracker)
            // The ad-recommendation row is added only when the current account's user info says
            // showAdSuggestion. A missing account or missing user info leaves the row out, and the
            // rows after it move up one position.
            if (UserAccountManager.findCurrentAccount()?.userInfo?.showAdSuggestion() == true) {
                rows.add(FilterRadioLabels.getLocalizedString(R.string.AR_title) to PushSettingBean::ad_recommendation)
            }
            rows.add(FilterRadioLabels.getLocalizedString(R.string._REAL_TIME_WARNING_FBAFulfillmentFee_change) to PushSettingBean::fba_fee_change)
            rows.add(FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_RECEIVE_REPORT) to PushSettingBean::multi_shop_report)
            rows.add(FilterRadioLabels.getLocalizedString(R.string.ai_ad_weekly_report) to PushSettingBean::ad_ai_report)
        }
        // Refreshes the whole list, because both the row count and every row may change.
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    private fun target(): Pair<Any, List<KMutableProperty1<Any, Int>>> {
        val bean = setting!!
        return (if (isCompetitor) bean.competitor else bean) to rows.map { it.second as KMutableProperty1<Any, Int> }
    }

    inner class SettingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name = view.findViewById<TextView>(R.id.setting_name)
        private val switch = view.findViewById<SwitchCompat>(R.id.setting_switch)

        fun bind(position: Int) {
            // target maps every row on each bind; only the entry at position is then used.
            val (bean, props) = target()
            val prop = props[position]
            name.text = rows[position].first
            // The old listener is cleared before isChecked is set. Otherwise a recycled holder
            // would write the new row's value into the property of the row it showed before.
            switch.setOnCheckedChangeListener(null)
            // Only 1 shows as on; 0 or any other value shows as off.
            switch.isChecked = prop.get(bean) == 1
            // A toggle writes 1 or 0 straight into the bean. The adapter sends nothing itself; the
            // caller saves the result of getSetting().
            switch.setOnCheckedChangeListener { _, checked -> prop.set(bean, if (checked) 1 else 0) }
        }
    }

    override fun getItemCount(): Int = if (setting == null) 0 else rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder =
        SettingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_push_setting, parent, false))

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        holder.bind(position)
    }
}
