/*
 * Shows the sync progress of the current account's shop and whether each feature is ready yet.
 * initData installs ShopSyncPresenterImpl. initEvents then asks for a sync of the current shop and
 * turns on the refresh spinner. Pulling to refresh sends the request again, or stops the spinner
 * when there is no shop. Results arrive through showSyncStatus, which clears the spinner and fills
 * the progress bar, tip, percentage and feature rows from a ShopStatusSyncBean.
 */
package com.garrotec.app.module.usercenter.sync

import android.view.View
import androidx.core.text.HtmlCompat
import app.shop.sync.ShopSyncPresenter
import app.shop.sync.ShopSyncPresenterImpl
import app.shop.sync.ShopSyncView
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.databinding.LayoutDataSyncBinding
import com.garrotec.app.module.usercenter.sync.bean.ShopStatusSyncBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

class DataSyncActivity : BaseCommonActivity<ShopSyncPresenter, LayoutDataSyncBinding>(), ShopSyncView {

    override fun initPresenter() {

    }

    override fun initData() {
        // The presenter is built here with this activity passed as its ShopSyncView.
        setPresenter(ShopSyncPresenterImpl(this))
    }

    override fun bindViews() {
        super.bindViews()
        titleView.text = getString(R.string.sync_data_title)
    }

    override fun initEvents() {
        if (UserAccountManager.findCurrentAccount()?.shop != null) {
            // The !! depends on the check just above having found a shop, and the account is
            // looked up a second time.
            presenter.syncData2(UserAccountManager.findCurrentAccount()!!.shop.id)
            binding.loading.isRefreshing = true
        }
        binding.loading.setOnRefreshListener {
            val account = UserAccountManager.findCurrentAccount()
            val shop = account?.shop
            if (shop != null) {
                presenter.syncData2(shop.id)
                binding.loading.isRefreshing = true
            } else {
                // Without a shop nothing is requested, so no showSyncStatus reply would follow and
                // the spinner is stopped at once.
                binding.loading.isRefreshing = false
            }
        }
        binding.pkAdvertiseManage.visibility = View.VISIBLE
        binding.pkAdvertiseManage.text = HtmlCompat.fromHtml(getString(R.string.ad_manager), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun showSyncStatus(bean: ShopStatusSyncBean) {
        // Every reply ends the spinner, whether it was started on entry or by pull-to-refresh.
        binding.loading.isRefreshing = false
        // The bar takes the Int sum, while the percent label takes the same sum as text with a "%"
        // sign.
        binding.progress.syncProgress.progress = bean.getSyncPercent()
        binding.progress.syncTip.text = "${bean.getSyncPointTip(this)}..."
        binding.progress.percent.text = bean.getSyncPoint()
        binding.syncRealSale.setStatus(bean.isFeatureRealTimeOk())
        binding.syncBestSeller.setStatus(bean.isFeatureRankOk())
        binding.syncNewOrder.setStatus(bean.isFeatureOrderOk())
        binding.syncSalesAna.setStatus(bean.isFeatureSaleOk())
        binding.syncRefundReport.setStatus(bean.isFeatureSaleOk())
        binding.syncInventory.setStatus(bean.isFeatureInventoryOk())
        binding.syncFollow.setStatus(bean.isFeatureFollowOk())
        binding.syncReport.setStatus(bean.isFeatureReportOk())
        binding.syncCategory.setStatus(bean.isFeatureCategoryOk())
    }



}
