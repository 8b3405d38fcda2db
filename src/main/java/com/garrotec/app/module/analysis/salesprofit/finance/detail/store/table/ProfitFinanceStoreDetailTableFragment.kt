/*
 * Shows one fee type's finance detail as a table, with a labelled total above it, for either a
 * store host or an ASIN host. The fee type and store flag come from the fragment arguments set by
 * newInstance. refreshData copies the shared data from the host, writes the total and asks
 * SalesProfitCostViewModel to load. Its table-row and profit-info LiveData then fill the table and
 * the lookup list used when a row is tapped. Tapping a row opens either an activity named by the
 * matching profit info or the day detail screen.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail.store.table

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseBindingFragment3
import com.garrotec.app.databinding.LayoutProfitFinanceStoreDetailTableBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.finance.FinanceStore
import com.garrotec.app.module.analysis.salesprofit.finance.detail.asin.detail.ProfitFinanceAnalysisAsinActivity
import com.garrotec.app.module.analysis.salesprofit.finance.detail.store.ProfitFinanceStoreDetailFragment
import com.garrotec.app.module.analysis.salesprofit.finance.detail.store.day.ProfitFinanceStoreDayDetailActivity
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.table.ArrowState
import com.garrotec.app.widget.table.TableRowData
import com.garrotec.app.widget.table.row.DynamicTableView
import com.google.gson.Gson
import app.marketplace2.Marketplace as MarketplaceHelper

/**
 * 按费用类型展示财务明细表格
 */
class ProfitFinanceStoreDetailTableFragment :
    BaseBindingFragment3<LayoutProfitFinanceStoreDetailTableBinding>() {

    private lateinit var viewModel: SalesProfitCostViewModel

    /**
     * Receives the host's isHideZero result and is passed on to loadData.
     */
    private var isGrouped: Boolean = false
    private var feeType: Int = 0
    private var intentTime = IntentTimeBean()
    private var timeZone: String = "America/Los_Angeles"
    private var marketplaceId: String = ""
    /**
     * Holds the host's profit info map, which is passed on to loadData.
     */
    private var params = hashMapOf<String, Any>()
    private var finance = FinanceStore()
    private var coordinates = arrayListOf<String>()
    private var key = ""
    private var value = ""
    private var isStore: Boolean = true
    /**
     * Holds the latest profit infos from the view model, searched by name when a row is tapped;
     * the whole list is replaced on each emission.
     */
    private val profitInfos = arrayListOf<ProfitInfoBean>()

    companion object {
        /**
         * feeType,0，收入，1，支出，2，净税额，3，非亚马逊支出
         */
        fun newInstance(feeType: Int, isStore: Boolean = true): ProfitFinanceStoreDetailTableFragment {
            val f = ProfitFinanceStoreDetailTableFragment()
            val bundle = Bundle()
            bundle.putInt("fee_type", feeType)
            bundle.putBoolean("is_store", isStore)
            f.arguments = bundle
            return f
        }
    }

    /**
     * 设置表头
     */
    private fun setupHeaders() {
        // The credit and debit headers carry the marketplace's currency symbol, so the headers are
        // rebuilt whenever rows arrive.
        val symbol = MarketplaceHelper.getCurrencySymbol(marketplaceId)
        val headerIncome = Ama4sellerUtils.formatBracketed(
            requireContext(), ResourceHelper.getString(R.string.finance_credits), symbol)
        val headerExpense = Ama4sellerUtils.formatBracketed(
            requireContext(), ResourceHelper.getString(R.string.finance_debits), symbol)

        // Padding applies to fee type 3, and to fee type 1 when the host is not a store. Example:
        // isStore false with feeType 1 gives padding true, while isStore true with feeType 1 gives
        // false.
        val padding = feeType == 3 || (!isStore && feeType == 1)

        // Fee type 3 drops the credit column, leaving detail and debit; every other type shows
        // detail, debit and credit.
        val headers = if (feeType == 3) listOf(
            ResourceHelper.getString(R.string.web_report_detail),
            headerExpense
        ) else listOf(
            ResourceHelper.getString(R.string.web_report_detail),
            headerExpense,
            headerIncome
        )

        getBinding().tableView.setHeaders(headers, padding)
        if (padding) {
            // Pads the total 8dp on the right in the same cases where the table is padded.
            getBinding().tvValue.setPadding(0, 0, ScreenUtils.dpToPx(8), 0)
        }
    }

    override fun initView() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(SalesProfitCostViewModel::class.java)

        // These only fall back to 0 and true when the fragment has no arguments at all;
        // newInstance always sets both keys.
        feeType = arguments?.getInt("fee_type") ?: 0
        isStore = arguments?.getBoolean("is_store") ?: true
        getBinding().tableView.setFirstColumnWeight(2.5f)
        // Headers are set before the data on each emission, so the currency symbol follows the
        // current marketplace.
        viewModel.getTableRows().observe(this) {
            setupHeaders()
            getBinding().tableView.setData(it!!)
        }
        viewModel.getProfitInfos().observe(this) {
            profitInfos.clear()
            profitInfos.addAll(it)
        }

        getBinding().tableView.setOnRowClickListener(object : DynamicTableView.OnRowClickListener2 {
            override fun onRowClick(rowData: TableRowData) {
                // Only rows that show an arrow react, and only when a profit info's name equals
                // the row id; otherwise the tap is ignored.
                if (rowData.arrowState != ArrowState.VISIBLE) {
                    return
                }
                val info = profitInfos.firstOrNull {
                    it.name == rowData.id
                } ?: return
                // Mirrors the income fragment's row click. A className launches that activity with
                // only the time and marketplace; otherwise the day detail screen gets the profit
                // info and the finance totals as JSON, plus the coordinates.
                if (info.className.isNotEmpty()) {
                    val intent = Intent()
                    intent.setClassName(requireContext(), info.className)
                    // 传递时间段参数
                    intent.putExtra("intent_time", this@ProfitFinanceStoreDetailTableFragment.intentTime)
                    intent.putExtra("marketplaceId", marketplaceId)
                    startActivity(intent)
                } else {
                    val intent = Intent(requireContext(), ProfitFinanceStoreDayDetailActivity::class.java)
                    intent.putStringArrayListExtra("coordinate", coordinates)
                    intent.putExtra("chart", Gson().toJson(info))
                    intent.putExtra("intent_time", this@ProfitFinanceStoreDetailTableFragment.intentTime)
                    intent.putExtra("marketplaceId", marketplaceId)
                    if (key.isNotEmpty()) {
                        intent.putExtra("key", key)
                        intent.putExtra("value", value)
                    }
                    intent.putExtra("finance", Gson().toJson(finance))
                    startActivity(intent)
                }
            }
        })
    }

    override fun initListeners() {
    }

    override fun refreshData() {
        if (!isAdded) return
        val parent = parentFragment
        val a = activity
        // The parent fragment is checked first, so key and value are only set by an ASIN activity
        // host. With neither host, the fields keep their earlier values, but the label, the total
        // and the load below still run.
        when {
            // 店铺类型
            parent is ProfitFinanceStoreDetailFragment -> {
                timeZone = parent.getTimeZone()
                intentTime = parent.getIntentTime()
                marketplaceId = parent.getCurrency()
                params = parent.getProfitInfoMap()
                finance = parent.getFinanceStore()
                coordinates = parent.getTabNames()
                isGrouped = parent.isHideZero()
            }
            // ASIN 类型
            a is ProfitFinanceAnalysisAsinActivity -> {
                timeZone = a.getTimeZone()
                intentTime = a.getIntentTime()
                marketplaceId = a.getMarketplaceId()
                params = a.getProfitInfoMap()
                finance = a.getFinanceStore()
                coordinates = a.getCoordinates()
                key = a.getFilterKey()
                value = a.getFilterValue()
                isGrouped = a.isHideZero()
            }
        }

        val symbol = MarketplaceHelper.getCurrencySymbol(marketplaceId)
        // Expense totals are negated for display, while income and net tax are shown as stored.
        // Example: otherExpenses 30 on fee type 3 shows the formatted -30.
        when (feeType) {
            0 -> {
                getBinding().tvLabel.text = Ama4sellerUtils.formatBracketed(requireContext(), ResourceHelper.getString(R.string.global_income), symbol)
                getBinding().tvValue.text = Ama4sellerUtils.formatByMarketplace(marketplaceId, finance.income)
            }
            1 -> {
                getBinding().tvLabel.text = Ama4sellerUtils.formatBracketed(requireContext(), ResourceHelper.getString(R.string.global_expenses), symbol)
                getBinding().tvValue.text = Ama4sellerUtils.formatByMarketplace(marketplaceId, -finance.amzCost)
            }
            2 -> {
                getBinding().tvLabel.text = Ama4sellerUtils.formatBracketed(requireContext(), ResourceHelper.getString(R.string.global_net_taxes), symbol)
                getBinding().tvValue.text = Ama4sellerUtils.formatByMarketplace(marketplaceId, finance.tax)
            }
            3 -> {
                getBinding().tvLabel.text = Ama4sellerUtils.formatBracketed(requireContext(), ResourceHelper.getString(R.string.global_no_amz_expenses), symbol)
                getBinding().tvValue.text = Ama4sellerUtils.formatByMarketplace(marketplaceId, -finance.otherExpenses)
            }
        }

        // This guard covers a refresh that arrives before initView has created the view model.
        if (this::viewModel.isInitialized) {
            viewModel.loadData(requireContext(), isStore, params, feeType, isGrouped, marketplaceId)
        }
    }
}
