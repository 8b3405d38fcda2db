/*
 * Shows a home-screen ranking table that switches between three product rank types and a per-store
 * rank, each gated by its own feature permission. loadData reads the two shop-id strings, creates
 * the view model and routes its column and row LiveData into one shared GenericTableView.
 * bindEvents wires the radio group and restores the saved type, and refreshView clears the view
 * model cache and calls updateRankView, which hides the section, shows the empty state or asks the
 * view model to load. rankType is shared state, saved to the same setting key whenever it is
 * changed or corrected. refreshView relies on loadData having already assigned viewModel.
 */
package app.home.rank

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiRankHomeContentBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.shops.multi.MultiShopCompareActivity
import com.garrotec.app.module.main.AuthActivity
import com.garrotec.app.module.product.ProductActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.settings.SettingProvider
import com.garrotec.app.widget.table.ColumnDefinition as GenericColumn
import com.garrotec.app.widget.table.TableRowData as GenericRowData
import com.garrotec.app.widget.table.GenericTableView
import app.base.BaseBindingFragment
import app.home.FeatureManager

class MultiRankHomeFragment : BaseBindingFragment<LayoutMultiRankHomeContentBinding>() {
    /**
     * Starts from the saved setting, which may be empty or an unrecognised string;
     * normalizeRankType maps it to one of "parentAsin", "sku", "asin" or "store".
     */
    private var rankType = SettingProvider.getSettingString("setting_switch_home_rank_type")
    /**
     * Both id strings stay empty until loadData fills them, each filtered by its own permission;
     * updateRankView shows the empty state when the string for the current type is empty.
     */
    private var productShopIds = ""
    private var multiShopIds = ""

    private lateinit var viewModel: RankViewModel


    private fun updateRankView() {
        // Short-circuiting means checkEmptyShop, which can change views, only runs once the
        // fragment is attached and loadData has created the view model.
        if (!isAdded || !::viewModel.isInitialized || checkEmptyShop()) {
            return
        }

        // With neither permission the whole ranking section is hidden, before any type correction
        // is done.
        if (!hasProductFeature() && !hasMultiShopFeature()) {
            binding.layoutRank.visibility = View.GONE
            return
        }

        normalizeRankType()

        updateHeaderVisibility()

        // Only "store" reads the multi-shop ids; the three product types all share productShopIds.
        val currentShopIds = if (rankType == "store") multiShopIds else productShopIds
        if (currentShopIds.isEmpty()) {
            binding.layoutRank.visibility = View.VISIBLE
            showEmptyState()
            return
        }

        val hasCurrentFeature = if (rankType == "store") hasMultiShopFeature() else hasProductFeature()
        if (!hasCurrentFeature) {
            binding.layoutRank.visibility = View.GONE
            return
        }

        binding.layoutRank.visibility = View.VISIBLE
        // Results do not come back here; they arrive through the LiveData observers set up in
        // loadData.
        viewModel.loadProducts(requireContext(), rankType, currentShopIds)

    }

    private fun hasProductFeature(): Boolean {
        return FeatureManager.hasPermission("business-product")
    }

    private fun hasMultiShopFeature(): Boolean {
        return FeatureManager.hasPermission("multi-shop")
    }

    private fun setupRankTable(columns: List<GenericColumn<*>>) {
        val table: GenericTableView = binding.genericTableView
        table.setup(columns)
    }

    private fun updateRankTable(data: List<GenericRowData>) {
        // An empty list switches to the no-order view, but the empty data is still handed to the
        // table.
        showTableOrEmpty(data.isEmpty())
        val table: GenericTableView = binding.genericTableView
        table.setData(data)
    }

    private fun setupStoreTable(columns: List<GenericColumn<*>>) {
        val table: GenericTableView = binding.genericTableView
        table.setup(columns)
    }

    private fun updateStoreTable(data: List<GenericRowData>) {
        showTableOrEmpty(data.isEmpty())
        val table: GenericTableView = binding.genericTableView
        table.setData(data)
    }

    private fun onHeaderClicked(view: View) {
        openRankDetail()
    }


    private fun onRankTypeChanged(radioGroup: RadioGroup, checkedId: Int) {
        // An unrecognised checkedId keeps the current type, yet it is still saved and the view
        // reloaded.
        rankType = when (checkedId) {
            R.id.rb_p_asin -> "parentAsin"
            R.id.rb_sku -> "sku"
            R.id.rb_asin -> "asin"
            R.id.rb_store -> "store"
            else -> rankType
        }
        SettingProvider.putSettingString("setting_switch_home_rank_type", rankType)
        updateHeaderVisibility()
        updateRankView()
    }

    // Falls back to a rank type the account has permission for and stores it.
    private fun normalizeRankType() {
        val hasProduct = hasProductFeature()
        val hasMulti = hasMultiShopFeature()
        if (rankType.isEmpty()) {
            rankType = "parentAsin"
        }

        // Any unrecognised saved string counts as unpermitted, so it is replaced. For example, a
        // saved "store" on an account with only business-product becomes "parentAsin" and is
        // written back.
        val hasCurrentPermission = when (rankType) {
            "parentAsin", "sku", "asin" -> hasProduct
            "store" -> hasMulti
            else -> false
        }

        if (!hasCurrentPermission) {
            rankType = when {
                hasProduct -> "parentAsin"
                hasMulti -> "store"
                else -> "parentAsin"
            }
            SettingProvider.putSettingString("setting_switch_home_rank_type", rankType)
        }
    }

    private fun openRankDetail() {
        if (!isAdded) {
            return
        }

        // With no current account the click does nothing.
        val account = UserAccountManager.findCurrentAccount() ?: return

        // An account flagged as having no shops is sent to AuthActivity instead of a detail
        // screen.
        if (account.isMultiEmptyShop) {
            startActivity(Intent(activity, AuthActivity::class.java))
            return
        }

        if (rankType == "store") {
            if (hasMultiShopFeature()) {
                val intent = Intent(requireContext(), MultiShopCompareActivity::class.java)
                intent.putExtra("shopIds", multiShopIds)
                startActivity(intent)

            }
        } else {
            if (hasProductFeature()) {
                val intent = Intent(activity, ProductActivity::class.java)
                intent.putExtra("shopIds", productShopIds)
                // The product screen gets the current rank type as its tab and a fixed sort on
                // total quantity.
                intent.putExtra("tab_type", rankType)
                intent.putExtra("intent_time", IntentTimeBean())
                intent.putExtra("sort", "totalQuantity")
                startActivity(intent)

            }
        }
    }

    private fun showTableOrEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            showEmptyState()
        } else {
            binding.genericTableView.visibility = View.VISIBLE
            binding.noOrderContent.visibility = View.GONE
        }
    }



    private fun updateHeaderVisibility() {
        val hasPermission = if (rankType == "store") hasMultiShopFeature() else hasProductFeature()
        // The more tip and the action icon are only offered when the current type is permitted,
        // matching the cases where openRankDetail actually navigates.
        binding.rankHeader.moreTip.visibility = if (hasPermission) View.VISIBLE else View.GONE
        binding.rankHeader.actionDel.visibility = if (hasPermission) View.VISIBLE else View.GONE
    }

    private fun updateRankTypeButtons() {
        val hasProduct = hasProductFeature()
        val hasMulti = hasMultiShopFeature()

        binding.rbPAsin.visibility = if (hasProduct) View.VISIBLE else View.GONE
        binding.rbAsin.visibility = if (hasProduct) View.VISIBLE else View.GONE
        binding.rbSku.visibility = if (hasProduct) View.VISIBLE else View.GONE
        binding.rbStore.visibility = if (hasMulti) View.VISIBLE else View.GONE
        // The radio group stays visible if at least one of its button sets is visible.
        binding.rbType.visibility = if (hasProduct || hasMulti) View.VISIBLE else View.GONE
    }

    private fun showEmptyState() {
        // The binding is only touched while the fragment is attached.
        if (!isAdded) {
            return
        }
        binding.genericTableView.visibility = View.GONE
        binding.noOrderContent.visibility = View.VISIBLE
    }

    /**
     * Returns true only when the current account is flagged empty. A missing account returns false
     * and leaves the radio group's visibility unchanged.
     */
    fun checkEmptyShop(): Boolean {
        val result = UserAccountManager.findCurrentAccount()
        if (result == null) {
            return false
        }
        if (result.isMultiEmptyShop) {
            showEmptyState()
            binding.rbType.visibility = View.GONE
            return true
        } else {
            binding.rbType.visibility = View.VISIBLE
            return false
        }
    }

    override fun loadData() {
        productShopIds = UserAccountManager.getSelectedShopIdString(needParent = false, needCheckPermission = "business-product")
        multiShopIds = UserAccountManager.getSelectedShopIdString(needParent = false, needCheckPermission = "multi-shop")

        // The factory builds a fresh instance each time instead of fetching one from a
        // ViewModelStore, so every loadData call gets a new view model and a new set of observers.
        viewModel = ViewModelProvider.NewInstanceFactory().create(RankViewModel::class.java)
        // Both column streams and both row streams feed the same table, so whichever emits last
        // sets what is shown.
        viewModel.storeColumns.observe(this) { columns -> setupRankTable(columns) }
        viewModel.storeRows.observe(this) { data -> updateRankTable(data) }
        viewModel.productColumns.observe(this) { columns -> setupStoreTable(columns) }
        viewModel.productRows.observe(this) { data -> updateStoreTable(data) }
    }

    override fun bindEvents() {
        binding.rankHeader.root.setOnClickListener { onHeaderClicked(it) }
        binding.rankHeader.headerTitle.text = FilterRadioLabels.getLocalizedString(R.string.dashboard_today_ranking)
        binding.genericTableView.setMargin(44)
        binding.genericTableView.hideFullButton()
        binding.rbType.setOnCheckedChangeListener { group, checkedId ->
            onRankTypeChanged(group, checkedId)
        }
        updateRankTypeButtons()
        // The type is corrected before a button is checked so the checked button is one that is
        // visible. Checking it can fire the listener set above, which saves the type and calls
        // updateRankView.
        normalizeRankType()
        when (rankType) {
            "parentAsin" -> binding.rbPAsin.isChecked = true
            "sku" -> binding.rbSku.isChecked = true
            "asin" -> binding.rbAsin.isChecked = true
            "store" -> binding.rbStore.isChecked = true
        }
        updateHeaderVisibility()
    }


    override fun refreshView() {
        // The cache is emptied even when updateRankView then returns early without starting a
        // load.
        viewModel.cache.clear()
        updateRankView()
    }

}
