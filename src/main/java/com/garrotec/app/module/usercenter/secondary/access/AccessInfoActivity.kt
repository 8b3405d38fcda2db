/*
 * Shows which feature modules a secondary user may use in each shop. initData takes the user from
 * PackageState.secondaryUser, fills a horizontal shop list through PermissionUserAdapter, and
 * registers this activity as its PermissionSelectListener. When updatePermissions receives a
 * seller id, it looks up that shop's module list among the user's access entries and marks each
 * permission row as granted or not. The edit button opens a dialog, built on first use, that
 * copies a localized website link to the clipboard. updatePermissions reads bean, so bean must be
 * assigned first; initData does this before setListener and loadAccounts.
 */
package com.garrotec.app.module.usercenter.secondary.access

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import app.home.FeatureManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAccessInfoBinding
import com.garrotec.app.databinding.LayoutGotoWebDialogBinding
import com.garrotec.app.module.usercenter.secondary.bean.AccessBean
import com.garrotec.app.module.usercenter.secondary.bean.SecondaryUserBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import dialog.DialogBuilder
import permission.PermissionSelectListener
import permission.PermissionUserAdapter

class AccessInfoActivity : BaseCoreActivity<LayoutAccessInfoBinding>(), PermissionSelectListener {

    /**
     * commonDialog and commonDialogView are built together on the first action() call. A null
     * commonDialogView means the dialog does not exist yet.
     */
    private lateinit var commonDialog: AlertDialog
    private var commonDialogView: View? = null
    /**
     * Set only in initData. If PackageState.secondaryUser is null, bean stays uninitialized, and
     * the listener that leads to updatePermissions is never registered.
     */
    lateinit var bean: SecondaryUserBean

    override fun initToolbar() {
        super.initToolbar()

        titleView.text = getString(R.string.account_permissions_list)
    }

    /**
     * Collects every access entry whose sellerId matches but uses only the first one's modules.
     * For example, with entries for sellers A and B and sellerId "B", the rows follow B's modules.
     * With no match, modules is empty and every row is marked without permission.
     */
    override fun updatePermissions(sellerId: String) {
        val modules: ArrayList<String>
        val list: ArrayList<AccessBean> = ArrayList()
        bean.accessAccountList.forEach {
            if (it.sellerId == sellerId)
                list.add(it)
        }
        modules = if (list.isEmpty()) ArrayList() else list[0].modules
        // The ad-suggestion row is shown only when the current account's userInfo reports it. A
        // missing account or userInfo hides the row.
        binding.adSuggestion.visibility = if (UserAccountManager.findCurrentAccount()?.userInfo?.showAdSuggestion() == true) View.VISIBLE else View.GONE
        // The permission rows become visible when a seller's permissions are first applied, and
        // stay visible on later calls.
        binding.llItem.visibility = View.VISIBLE
        binding.apply {
            // 多店铺
            saleStoreCp.setPermissionStatus(FeatureManager.containsFeature(modules, "multi-shop"))
            sale.setPermissionStatus(FeatureManager.containsFeature(modules, "business-tracker"))
            // 退款数据
            refund.setPermissionStatus(FeatureManager.containsFeature(modules, "business-refund-report"))
            // 销售趋势
            trend.setPermissionStatus(FeatureManager.containsFeature(modules, "business-trend"))
            // 定期报告
            periodReport.setPermissionStatus(FeatureManager.containsFeature(modules, "business-periodical-report"))
            // 商品销售报表
            product.setPermissionStatus(FeatureManager.containsFeature(modules, "business-product"))
            // 日常销售报表
            dayReport.setPermissionStatus(FeatureManager.containsFeature(modules, "business-operation-report"))
            // 支付记录
            tvPaymentRecord.setPermissionStatus(FeatureManager.containsFeature(modules, "business-receipt-records"))
            // 账户健康
            tvAccountHealth.setPermissionStatus(FeatureManager.containsFeature(modules, "business-account-performance"))
            // 订单地区分布
            tvOrderRegion.setPermissionStatus(FeatureManager.containsFeature(modules, "business-order-region-distribution"))
            // FBA费用
            tvFba.setPermissionStatus(FeatureManager.containsFeature(modules, "operation-fba-fee-change-alert"))
            // FBA库存概览
            fbaInventorySummery.setPermissionStatus(FeatureManager.containsFeature(modules, "operation-fba-inventory-summary"))
            // FBA管理
            fbaInventory.setPermissionStatus(FeatureManager.containsFeature(modules, "operation-fba-inventory-management"))
            // 库存
            inventory.setPermissionStatus(FeatureManager.containsFeature(modules, "business-inventory"))
            // 铺货
            listingShip.setPermissionStatus(FeatureManager.containsFeature(modules, "operation-inbound-shipment"))
            // 品牌卖家索赔
            pkStoreClaimant.setPermissionStatus(FeatureManager.containsFeature(modules, "business-claim-assistant"))
            // 搜索词表现
            searchQueryPerformance.setPermissionStatus(FeatureManager.containsFeature(modules, "search-query-performance"))
            // listing管理
            listingManagement.setPermissionStatus(FeatureManager.containsFeature(modules, "operation-listing-manage"))
            // 品类编辑器
            category.setPermissionStatus(FeatureManager.containsFeature(modules, "business-category"))
            // 关键词
            keyword.setPermissionStatus(FeatureManager.containsFeature(modules, "business-keyword"))
            // listing自动调价
            listingAutoPrice.setPermissionStatus(FeatureManager.containsFeature(modules, "operation-listing-smart-pricing"))
            // 同款跟卖
            sameList.setPermissionStatus(FeatureManager.containsFeature(modules, "business-same-listing"))
            // 自动邀评
            reviewAutoRequest.setPermissionStatus(FeatureManager.containsFeature(modules, "review-request-review"))
            // 评价提醒
            reviewAlert.setPermissionStatus(FeatureManager.containsFeature(modules, "review-alert"))
            // 买家管理
            reviewUserManager.setPermissionStatus(FeatureManager.containsFeature(modules, "review-customer"))
            // Qa
            qa.setPermissionStatus(FeatureManager.containsFeature(modules, "review-question-alert"))
            // 反馈请求
            reviewFeedback.setPermissionStatus(FeatureManager.containsFeature(modules, "review-feedback"))
            // 营销邮件
            reviewEmail.setPermissionStatus(FeatureManager.containsFeature(modules, "review-marketing-email"))
            // 消息中心
            buyerMessage.setPermissionStatus(FeatureManager.containsFeature(modules, "review-buyer-messages"))
            // 广告管理
            adManager.setPermissionStatus(FeatureManager.containsFeature(modules, "ad-manager"))
            // 广告投放报表
            adReport.setPermissionStatus(FeatureManager.containsFeature(modules, "ad-report"))
            // 关键词投放策略
            adKeyword.setPermissionStatus(FeatureManager.containsFeature(modules, "ad-keyword"))
            // 广告投放时段
            adScheduler.setPermissionStatus(FeatureManager.containsFeature(modules, "ad-scheduling"))
            // 广告自动优化
            adAutoPerformance.setPermissionStatus(FeatureManager.containsFeature(modules, "ad-auto-optimise"))
            // 广告表现对比
            adCompare.setPermissionStatus(FeatureManager.containsFeature(modules, "ad-performance-comparison"))
            // 广告预算调度
            adBudget.setPermissionStatus(FeatureManager.containsFeature(modules, "ad-budget-scheduling"))
            // APP通知
            appNotification.setPermissionStatus(FeatureManager.containsFeature(modules, "app-notification"))
            // 广告调优建议
            adSuggestion.setPermissionStatus(FeatureManager.containsFeature(modules, "ad-recommendation"))
            // 自动广告
            adAiTarget.setPermissionStatus(FeatureManager.containsFeature(modules, "ad-ai-plan"))
        }
    }

    override fun initData() {
        val adapter = PermissionUserAdapter(this)
        binding.siteList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.siteList.adapter = adapter
        // On an early return the adapter stays attached, but it gets no listener, no accounts and
        // no edit-button handler.
        val user = PackageState.secondaryUser ?: return
        bean = user
        // bean and the listener are both set before loadAccounts, so any selection callback raised
        // while loading already finds bean assigned.
        adapter.setListener(this)
        adapter.loadAccounts()

        binding.tvEdit.setOnClickListener {
            action()
        }
    }

    private fun action() {
        // The dialog and its click handlers are built once; later taps reuse them and only call
        // show().
        if (commonDialogView == null) {
            commonDialogView = View.inflate(this, R.layout.layout_goto_web_dialog, null)
            // The binding is taken from the view inflated above, so its click handlers apply to
            // the same view passed to DialogBuilder.
            val dialog = LayoutGotoWebDialogBinding.bind(commonDialogView!!)
            commonDialog = DialogBuilder(this).setView(commonDialogView!!).create()
            // A transparent window background leaves the inflated layout to draw the dialog's
            // visible background.
            commonDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.apply {
                actionCancel.setOnClickListener {
                    commonDialog.dismiss()
                }
                // The statement text and the copied text come from the same localized string, so
                // the user copies exactly what the dialog shows.
                statement.text = FilterRadioLabels.getLocalizedString(R.string._GLOBAL_LINK_WEBSITE)
                actionAgree.setOnClickListener {
                    // Agreeing copies the link and then closes the dialog; Cancel only closes it.
                    copyToClipboard(FilterRadioLabels.getLocalizedString(R.string._GLOBAL_LINK_WEBSITE))
                    commonDialog.dismiss()
                }
            }
        }
        commonDialog.show()
    }

    private fun copyToClipboard(urlNew: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has no label and holds the link as plain text.
        val clip = ClipData.newPlainText(null, urlNew)
        clipboard.setPrimaryClip(clip)
        // The toast comes after setPrimaryClip, so it confirms a copy that has already been made.
        Ama4sellerUtils.showToast(this, FilterRadioLabels.getLocalizedString(R.string.global_copy_success))
    }

}
