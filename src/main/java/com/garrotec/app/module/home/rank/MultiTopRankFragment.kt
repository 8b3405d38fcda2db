/*
 * Shows a home-screen ranking table whose type (parentAsin, sku, asin or store) is picked with a
 * radio group, saved in a setting and limited by the "business-product" and "multi-shop"
 * permissions. observeViewModel reads the selected shop ids and connects the view model's column
 * and row LiveData to the table. refreshRank then checks attachment, view model readiness, empty
 * shops, permissions and ids before asking the view model to load. Clicking the header opens the
 * detail screen that matches the current type.
 */
package com.garrotec.app.module.home.rank

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.databinding.LayoutMultiRankHomeContentBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.MultiShopCompareActivity
import com.garrotec.app.module.home.AppSettings
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.product.ProductActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.util.settings.SettingProvider

class MultiTopRankFragment : BaseBindingFragment3<LayoutMultiRankHomeContentBinding>() {

    private lateinit var viewModel: MultiTopRankViewModel
    /**
     * Read once from the setting and may be empty or no longer permitted, so normalizeRankType is
     * run before the value is used.
     */
    private var rankType = SettingProvider.getSettingString("setting_switch_home_rank_type")
    /**
     * Both id strings stay empty until observeViewModel fills them, and refreshRank treats an
     * empty string as having no shops.
     */
    private var productShopIds: String = ""
    private var multiShopIds: String = ""

    override fun initView() {
        // 设置标题
        getBinding().rankHeader.root.setOnClickListener { openRankDetail() }
        getBinding().rankHeader.headerTitle.text = ResourceHelper.getString(R.string.dashboard_today_ranking)

        getBinding().genericTableView.setMargin(44)
        getBinding().genericTableView.hideFullButton()

        // The listener is registered before the stored type's radio is checked below, so checking
        // it can trigger onRankTypeChanged; that refresh returns early while viewModel is not yet
        // initialized.
        getBinding().rbType.setOnCheckedChangeListener { _, checkedId -> onRankTypeChanged(checkedId) }

        updateRadioVisibility()
        // An unknown stored value falls through to the else branch, which leaves every radio
        // unchecked, so the type is normalized first.
        normalizeRankType()
        when (rankType) {
            "parentAsin" -> getBinding().rbPAsin.isChecked = true
            "sku" -> getBinding().rbSku.isChecked = true
            "asin" -> getBinding().rbAsin.isChecked = true
            "store" -> getBinding().rbStore.isChecked = true
            else -> {}
        }
        updateHeaderVisibility()
    }

    override fun observeViewModel() {
        productShopIds = UserAccountManager.getSelectedShopIdString(false, "business-product")
        multiShopIds = UserAccountManager.getSelectedShopIdString(false, "multi-shop")

        // NewInstanceFactory builds a new instance on every call instead of taking one from the
        // fragment's ViewModelStore.
        viewModel =
            ViewModelProvider.NewInstanceFactory().create(MultiTopRankViewModel::class.java)
        // Store and product columns both configure the same table, so whichever source emits last
        // decides the layout.
        viewModel.getStoreColumns().observe(this) {
            getBinding().genericTableView.setup(it)
        }
        viewModel.getStoreRows().observe(this) {
            updateEmptyState(it.isEmpty())
            getBinding().genericTableView.setData(it)
        }
        viewModel.getProductColumns().observe(this) {
            getBinding().genericTableView.setup(it)
        }

        viewModel.getProductRows().observe(this) {
            updateEmptyState(it.isEmpty())
            getBinding().genericTableView.setData(it)
        }
    }

    override fun reloadRank() {
        viewModel.getTabCache().clear()
        refreshRank()
    }

    /**
     * 检查店铺是否为空，为空时显示空状态并隐藏排行类型切换。
     */
    open fun checkEmptyShop(): Boolean {
        // Without a current account this returns false and leaves rbType's visibility unchanged.
        val bean = UserAccountManager.getCurrentAccount() ?: return false
        if (bean.isMultiEmptyShop()) {
            showNoOrder()
            getBinding().rbType.visibility = View.GONE
            return true
        }
        getBinding().rbType.visibility = View.VISIBLE
        return false
    }

    // ===================== 排名刷新 =====================

    private fun refreshRank() {
        // The guards run in this order so that nothing touches the binding or viewModel before the
        // fragment is attached and observeViewModel has run.
        if (!this.isAdded) return
        if (!::viewModel.isInitialized) return
        if (checkEmptyShop()) return

        // When neither permission is granted, the whole rank block is hidden, including its
        // header.
        if (!isBusinessProductEnabled() && !isMultiShopEnabled()) {
            getBinding().layoutRank.visibility = View.GONE
            return
        }

        normalizeRankType()
        updateHeaderVisibility()

        // Only "store" uses the multi-shop ids. For example, "sku" with productShopIds empty shows
        // the header with the empty state and loads nothing.
        val shopIds = if (rankType == "store") multiShopIds else productShopIds

        // 无任何 ID → 标题 + 空状态内容 都显示
        if (shopIds.isEmpty()) {
            getBinding().layoutRank.visibility = View.VISIBLE
            showNoOrder()
            return
        }

        // Permissions are read again here, so a permission lost since normalizeRankType hides the
        // block instead of loading.
        val permissionOk = if (rankType == "store") {
            isMultiShopEnabled()
        } else {
            isBusinessProductEnabled()
        }

        if (permissionOk) {
            getBinding().layoutRank.visibility = View.VISIBLE
            viewModel.loadTabData(requireContext(), rankType, shopIds)
        } else {
            getBinding().layoutRank.visibility = View.GONE
        }
    }

    // ===================== 事件处理 =====================

    private fun onRankTypeChanged(checkedId: Int) {
        // An unrecognized id keeps the current type, and it is still saved and refreshed.
        rankType = when (checkedId) {
            R.id.rb_p_asin -> "parentAsin"
            R.id.rb_asin -> "asin"
            R.id.rb_sku -> "sku"
            R.id.rb_store -> "store"
            else -> rankType
        }
        SettingProvider.putSettingString("setting_switch_home_rank_type", rankType)
        updateHeaderVisibility()
        refreshRank()
    }

    private fun normalizeRankType() {
        val productEnabled = isBusinessProductEnabled()
        val multiShopEnabled = isMultiShopEnabled()
        if (rankType.isEmpty()) {
            rankType = "parentAsin"
        }
        val isCurrentValid = when (rankType) {
            "parentAsin",
            "sku",
            "asin" -> productEnabled
            "store" -> multiShopEnabled
            else -> false
        }
        if (!isCurrentValid) {
            // Fallback example: a stored "asin" without product permission but with multi-shop
            // permission becomes "store" and is saved. With neither permission it becomes
            // "parentAsin".
            rankType = if (productEnabled) "parentAsin"
            else if (multiShopEnabled) "store"
            else "parentAsin"
            SettingProvider.putSettingString("setting_switch_home_rank_type", rankType)
        }
    }

    private fun openRankDetail() {
        if (!this.isAdded) return
        val account = UserAccountManager.getCurrentAccount() ?: return
        // An account with empty multi-shop data is always sent to AuthActivity, whatever the rank
        // type.
        if (account.isMultiEmptyShop()) {
            startActivity(Intent(activity, AuthActivity::class.java))
        } else if (rankType == "store") {
            // Without the matching permission, the click is ignored without any message.
            if (!isMultiShopEnabled()) return
            val intent = Intent(requireContext(), MultiShopCompareActivity::class.java)
            intent.putExtra("shopIds", multiShopIds)
            startActivity(intent)
        } else {
            if (!isBusinessProductEnabled()) return
            val intent = Intent(activity, ProductActivity::class.java)
            intent.putExtra("shopIds", productShopIds)
            intent.putExtra("tab_type", rankType)
            // The product screen gets a default IntentTimeBean and sorts by total quantity.
            intent.putExtra("intent_time", IntentTimeBean())
            intent.putExtra("sort", "totalQuantity")
            startActivity(intent)
        }
    }

    private fun isBusinessProductEnabled() = AppSettings.hasPermission("business-product")

    private fun isMultiShopEnabled() = AppSettings.hasPermission("multi-shop")

    private fun updateHeaderVisibility() {
        val hasPermission = if (rankType == "store") {
            isMultiShopEnabled()
        } else {
            isBusinessProductEnabled()
        }
        // The more tip and action icon appear only when the current type's permission is granted,
        // matching the click checks in openRankDetail.
        getBinding().rankHeader.moreTip.visibility = if (hasPermission) View.VISIBLE else View.GONE
        getBinding().rankHeader.actionDel.visibility = if (hasPermission) View.VISIBLE else View.GONE
    }

    private fun updateRadioVisibility() {
        val productEnabled = isBusinessProductEnabled()
        val multiShopEnabled = isMultiShopEnabled()
        getBinding().rbPAsin.visibility = if (productEnabled) View.VISIBLE else View.GONE
        getBinding().rbAsin.visibility = if (productEnabled) View.VISIBLE else View.GONE
        getBinding().rbSku.visibility = if (productEnabled) View.VISIBLE else View.GONE
        getBinding().rbStore.visibility = if (multiShopEnabled) View.VISIBLE else View.GONE
        // The group is hidden only when every radio inside it is hidden.
        getBinding().rbType.visibility = if (productEnabled || multiShopEnabled) View.VISIBLE else View.GONE
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        // An empty row list switches to the no-order view; a non-empty one restores the table.
        if (isEmpty) showNoOrder()
        else {
            getBinding().genericTableView.visibility = View.VISIBLE
            getBinding().noOrderContent.visibility = View.GONE
        }
    }

    private fun showNoOrder() {
        // Guarded separately because observers and refreshRank can call it when the fragment is
        // not attached.
        if (!this.isAdded) return
        getBinding().genericTableView.visibility = View.GONE
        getBinding().noOrderContent.visibility = View.VISIBLE
    }
}
