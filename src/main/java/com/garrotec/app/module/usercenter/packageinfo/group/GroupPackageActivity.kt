/*
 * Shows the features, limits and prices of a combined package, and wires its two purchase buttons.
 * initData takes a price bean and a group bean from PackageDataStore: section prices come from the
 * group bean and feature rows from the price bean. It then picks button behaviour from the offline
 * flag and priceBean.buyStatus. A purchase writes the chosen term into priceBean, stores both
 * beans back in PackageDataStore and starts PaymentActivity. onDestroy clears both store entries,
 * so the store must be filled again before this screen is opened next time.
 */
package com.garrotec.app.module.usercenter.packageinfo.group

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.garrotec.app.PaymentActivity
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.ActivityGroupPackageBinding
import com.garrotec.app.module.PackageDataStore
import com.garrotec.app.module.usercenter.packageinfo.PackageActionHelper
import com.garrotec.app.module.usercenter.packageinfo.bean.PackagePriceBean
import com.garrotec.app.util.Ama4sellerUtils as ActivityUtil
import com.garrotec.app.widget.PackageSubItem

class GroupPackageActivity : BaseCoreActivity<ActivityGroupPackageBinding>() {
    /**
     * Assigned only in initData. Reading either lateinit field before its assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var priceBean: PackagePriceBean
    private lateinit var groupBean: GroupInfoBean
    private var selectedMonths: Int = 1

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.unitedpackage)
    }

    override fun initData() {
        // If either bean is missing, initData returns here. The rows keep their layout defaults
        // and the buy buttons get no listeners. If the price bean is null, groupBean is never
        // assigned.
        priceBean = PackageDataStore.getPriceBean() ?: return
        groupBean = PackageDataStore.getGroupBean() ?: return

        findViewById<TextView>(R.id.pk_name).text = getString(R.string.only_selection_01)+getString(R.string.only_selection_05)
        //店铺运营基础信息
        findViewById<PackageSubItem>(R.id.pk_store_title).setValue(groupBean.getPriceText(this,groupBean.storeInApp[1]!!.price))
        // Feature rows take an Int flag from getFeatureOpen, looked up by a key string. Valued
        // rows pass a string resource that the bean uses when it builds the row text.
        findViewById<PackageSubItem>(R.id.pk_store_ana).setFeatureOk(priceBean.getFeatureOpen("product_analysis", this))
        findViewById<PackageSubItem>(R.id.pk_store_cp).setFeatureOk(priceBean.getFeatureOpen("product_analysis", this))
        findViewById<PackageSubItem>(R.id.pk_store_trend).setFeatureOk(priceBean.getFeatureOpen("flow_trend", this))
        findViewById<PackageSubItem>(R.id.pk_store_category).setValue(priceBean.getNumContent("category_rank", this, R.string.basic_package_only_follow))
        findViewById<PackageSubItem>(R.id.pk_store_category_frequent)
            .setValue(priceBean.getNamContentWithDefault(12,"category_task_frequency", this, R.string.unlimited))
        findViewById<PackageSubItem>(R.id.pk_store_sale).setFeatureOk(priceBean.getFeatureOpen("sales_analysis", this))
        findViewById<PackageSubItem>(R.id.pk_store_follow).setValue(priceBean.getNumContent("competing_follower", this, R.string.basic_package_only_follow))
        // These two rows are hidden for this package whatever the beans contain.
        findViewById<PackageSubItem>(R.id.pk_store_order_tag).visibility = View.GONE
        findViewById<PackageSubItem>(R.id.pk_store_inventory_ship).visibility = View.GONE
        findViewById<PackageSubItem>(R.id.pk_store_history_data).setValue(priceBean.getMonthContent("history_limit", this, R.string.history_data_only_current))
        findViewById<PackageSubItem>(R.id.pk_store_inventory_turnover).setFeatureOk(priceBean.getFeatureOpen("turnover_rate", this))

        findViewById<PackageSubItem>(R.id.pk_store_claimant).setFeatureOk(priceBean.getFeatureOpen("claimant", this))

        //智能定价
        findViewById<PackageSubItem>(R.id.pk_listing).setValue(groupBean.getPriceText(this,groupBean.listingInApp[1]!!.price))
        // Each section's price line above reads entry [1] of the matching groupBean list with !!.
        // A null there throws NullPointerException and stops initData before any button is wired.
        findViewById<PackageSubItem>(R.id.pk_listing_sku_num).setValue(priceBean.getNumContent("smart_pricing", this, R.string.limit_1))
        findViewById<PackageSubItem>(R.id.pk_listing_update_price_time).setValue(priceBean.getNumMinContent("smart_pricing_frequency", this, R.string.update_time_only_half))

        // These flags are fixed in code and do not depend on priceBean. 78 and 83 likewise pass a
        // fixed 0.
        findViewById<PackageSubItem>(R.id.pk_listing_management).setFeatureOk(1)
        findViewById<PackageSubItem>(R.id.pk_listing_exclude_seller).setFeatureOk(1)


        //广告
        findViewById<PackageSubItem>(R.id.pk_ad_ana).setValue(groupBean.getPriceText(this,groupBean.adInApp[1]!!.price))
        findViewById<PackageSubItem>(R.id.pk_advertise_manage)
            .setFeatureOk(priceBean.getFeatureOpen("advertise_manage", this))
        findViewById<PackageSubItem>(R.id.pk_advertise_frequent).setValue(priceBean.getNamContentWithDefault(4,"ad_report_frequency", this, R.string.unlimited))
        findViewById<PackageSubItem>(R.id.pk_advertising_reports)
            .setFeatureOk(priceBean.getFeatureOpen("advertising_reports", this))
        findViewById<PackageSubItem>(R.id.pk_advertise_keyword_analysis)
            .setFeatureOk(priceBean.getFeatureOpen("advertise_keyword_analysis", this))
        findViewById<PackageSubItem>(R.id.pk_advertise_auto_manage)
            .setValue(priceBean.getNamContentWithDefault(1,"advertise_auto_manage", this, R.string.limit_0))
        findViewById<PackageSubItem>(R.id.pk_ad_history_data).setValue(priceBean.getMonthContent("history_limit", this, R.string.history_data_only_current))

        //反馈邮件
        findViewById<PackageSubItem>(R.id.pk_review_ana).setValue(groupBean.getPriceText(this,groupBean.reviewInApp[1]!!.price))
        findViewById<PackageSubItem>(R.id.pk_mailplan_request_comment).setValue(priceBean.getNumContent(
            "zenvovan_request_comment", this, R.string.mailplan_request_comment))
        findViewById<PackageSubItem>(R.id.pk_feedback_auto_remove).setFeatureOk(0)

        findViewById<PackageSubItem>(R.id.pk_review_fb_frequent)
            .setValue(priceBean.getNamContentWithDefault(24, "review_task_frequency", this, R.string.unlimited))

        findViewById<PackageSubItem>(R.id.pk_mail_file).setFeatureOk(0)
        findViewById<PackageSubItem>(R.id.pk_mail_black_list).setFeatureOk(1)

        findViewById<PackageSubItem>(R.id.pk_send_after_feedback).setFeatureOk(
            priceBean.getFeatureOpen("send_after_feedback",this))

        // The shared action layout is filled from the same priceBean. This runs before the buy
        // buttons are configured, so the listeners set below belong to this activity.
        PackageActionHelper.bindActionLayout(priceBean, this, findViewById(R.id.action_layout))
        // offline_content is hidden in every state, offline included.
        findViewById<TextView>(R.id.offline_content).setVisibility(View.GONE)
        //按购买状态设置购买按钮
        if (PackageDataStore.isOffline()){
            //只给联系客服按钮
            findViewById<TextView>(R.id.year_per_month).text = getString(R.string.only_for_contact)
            // In offline mode buyStatus is ignored. Both price labels are replaced by the contact
            // text, the per-month and discount labels are hidden, and both buttons open customer
            // service.
            findViewById<TextView>(R.id.month).text = getString(R.string.only_for_contact)
            findViewById<TextView>(R.id.per_month).visibility = View.GONE
            findViewById<TextView>(R.id.off).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.action_buy_year).setOnClickListener {
                contactForYearPlan(this@GroupPackageActivity, it)
            }
            findViewById<LinearLayout>(R.id.action_buy_month).setOnClickListener {
                contactForMonthPlan(this@GroupPackageActivity, it)
            }
        }
        else{
            // Only statuses 0 and 1 make the per-month and discount labels visible. For other
            // statuses they keep the layout's visibility, except status 100, which hides them
            // below.
            when (priceBean.buyStatus) {
                in 0..1 -> {
                    findViewById<TextView>(R.id.per_month).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.off).visibility = View.VISIBLE
                }
            }
            // Status 0 shows an "unsupported" toast, 1 leads to payment, and 100 shows the contact
            // text and opens customer service. Any other value sets no listener, so tapping either
            // button does nothing.
            when (priceBean.buyStatus) {
                0 -> {
                    findViewById<RelativeLayout>(R.id.action_buy_year).setOnClickListener {
                        showYearPlanUnavailable(this@GroupPackageActivity, it)
                    }
                    findViewById<LinearLayout>(R.id.action_buy_month).setOnClickListener {
                        showMonthPlanUnavailable(this@GroupPackageActivity, it)
                    }
                }
                1 -> {
                    findViewById<RelativeLayout>(R.id.action_buy_year).setOnClickListener {
                        buyYearlyPlan(this@GroupPackageActivity, it)
                    }
                    findViewById<LinearLayout>(R.id.action_buy_month).setOnClickListener {
                        buyMonthlyPlan(this@GroupPackageActivity, it)
                    }
                }
                100 -> {
                    findViewById<TextView>(R.id.year_per_month).text = getString(R.string.only_for_contact)
                    findViewById<TextView>(R.id.month).text = getString(R.string.only_for_contact)
                    findViewById<TextView>(R.id.per_month).visibility = View.GONE
                    findViewById<TextView>(R.id.off).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.action_buy_year).setOnClickListener {
                        contactForYearPlanExpired(this@GroupPackageActivity, it)
                    }
                    findViewById<LinearLayout>(R.id.action_buy_month).setOnClickListener {
                        contactForMonthPlanExpired(this@GroupPackageActivity, it)
                    }
                }
            }
        }
    }

    /**
     * The activity argument is only the Toast context. Both "unavailable" handlers show the same
     * message.
     */
    private fun showYearPlanUnavailable(activity: GroupPackageActivity, view: View?) {
        Toast.makeText(activity, getString(R.string.unsupport), Toast.LENGTH_SHORT).show()
    }
    private fun showMonthPlanUnavailable(activity: GroupPackageActivity, view: View?) {
        Toast.makeText(activity, getString(R.string.unsupport), Toast.LENGTH_SHORT).show()
    }
    /**
     * The intent carries no extras. The chosen term reaches the payment flow only through the
     * priceBean stored in PackageDataStore, so setting buyMonth must happen before setPriceBean.
     */
    private fun buyYearlyPlan(activity: GroupPackageActivity, view: View?) {
        val intent = Intent(activity, PaymentActivity::class.java)
        // buyMonth is set on this activity's priceBean. If the user taps yearly and then monthly,
        // it goes from 12 to 1, and the last tap decides what is stored.
        priceBean.run { buyMonth = 12 }
        PackageDataStore.setPriceBean(priceBean)
        PackageDataStore.setGroupBean(groupBean)
        activity.startActivity(intent)
    }

    /**
     * Same as buyYearlyPlan, but with a term of 1 month.
     */
    private fun buyMonthlyPlan(activity: GroupPackageActivity, view: View?) {
        val intent = Intent(activity, PaymentActivity::class.java)
        priceBean.run { buyMonth = 1 }
        PackageDataStore.setPriceBean(priceBean)
        PackageDataStore.setGroupBean(groupBean)
        activity.startActivity(intent)
    }
    /**
     * All four contact handlers do the same thing and open customer service. Separate names keep
     * the offline and status-100 wiring for each button distinct.
     */
    private fun contactForMonthPlan(activity: GroupPackageActivity, view: View) {
        ActivityUtil.openCustomerService(activity)
    }
    private fun contactForYearPlan(activity: GroupPackageActivity, view: View) {
        ActivityUtil.openCustomerService(activity)
    }
    private fun contactForMonthPlanExpired(activity: GroupPackageActivity, view: View) {
        ActivityUtil.openCustomerService(activity)
    }
    private fun contactForYearPlanExpired(activity: GroupPackageActivity, view: View) {
        ActivityUtil.openCustomerService(activity)
    }

    /**
     * Both store entries are nulled before super.onDestroy. A later instance of this screen then
     * returns early from initData unless something sets the beans again.
     */
    override fun onDestroy() {
        PackageDataStore.setPriceBean(null)
        PackageDataStore.setGroupBean(null)
        super.onDestroy()
    }
}
