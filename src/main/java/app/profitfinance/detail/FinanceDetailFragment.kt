/*
 * Shows one fee category of a finance breakdown as a table, with a label and total above it. The
 * host, either a parent ProfitFinanceStoreDetailFragment or a ProfitFinanceAnalysisAsinActivity,
 * supplies the data map, totals and time range when refreshView runs. The fragment then asks
 * FinanceDetailViewModel to build rows, and it draws them through two LiveData observers. loadData
 * must run before refreshView, because the table is only requested once the view model exists.
 * Tapping a row with a visible arrow opens a further detail screen for that item, carrying the
 * time range, marketplace and finance totals.
 */
package app.profitfinance.detail

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BaseBindingFragment
import com.garrotec.app.databinding.LayoutProfitFinanceStoreDetailTableBinding
import app.marketplace2.Marketplace
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.finance.FinanceStore
import com.garrotec.app.module.analysis.salesprofit.finance.detail.asin.detail.ProfitFinanceAnalysisAsinActivity
import app.finance.chart.ProfitFinanceStoreDetailFragment
import com.garrotec.app.module.analysis.salesprofit.finance.detail.store.day.ProfitFinanceStoreDayDetailActivity
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.widget.table.ArrowState
import com.garrotec.app.widget.table.TableRowData
import com.garrotec.app.widget.table.row.DynamicTableView
import com.google.gson.Gson

class FinanceDetailFragment : BaseBindingFragment<LayoutProfitFinanceStoreDetailTableBinding>() {

    private lateinit var viewModel: FinanceDetailViewModel
    /**
     * Selects the category: 0 income, 1 expenses, 2 net taxes, 3 the no_amz_expenses category. Any
     * other value leaves the label unset and produces an empty table.
     */
    private var feeType = 0
    private var intentTime = IntentTimeBean()
    private var timeZone: String = "America/Los_Angeles"
    private var marketplaceId: String = ""
    /**
     * Category lists keyed by names such as amazonIncome or tax, replaced wholesale from the host
     * on each refresh.
     */
    private var dataMap = HashMap<String, ArrayList<ProfitInfoBean>>()
    private var financeStore = FinanceStore()
    private var storeList = ArrayList<String>()
    /**
     * Only set in the ASIN-activity branch of refreshView; while key is empty the day-detail
     * intent omits both extras.
     */
    private var key: String = ""       // for Asin only
    private var value: String = ""     // for Asin only
    private var isStore = true
    private var isSummary = false
    /**
     * Local copy of the view model's unfiltered item list, used to resolve a tapped row back to
     * its bean by name.
     */
    private var profitInfoList = ArrayList<ProfitInfoBean>()

    companion object {
        // The two flags travel in the arguments bundle so they survive recreation; loadData reads
        // them back.
        fun newInstance(feeType: Int, isStore: Boolean = true): FinanceDetailFragment {
            return FinanceDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("fee_type", feeType)
                    putBoolean("is_store", isStore)
                }
            }
        }
    }

    /**
     * Header titles carry the marketplace currency symbol, so this has to run after refreshView
     * has set marketplaceId.
     */
    private fun setupHeaders() {
        val currency = Marketplace.getCurrencySymbol(marketplaceId)
        val creditTxt = Ama4sellerUtils.formatBracketed(requireContext(), FilterRadioLabels.getLocalizedString(R.string.finance_credits), currency)
        val debitTxt = Ama4sellerUtils.formatBracketed(requireContext(), FilterRadioLabels.getLocalizedString(R.string.finance_debits), currency)
        // The view model uses the same condition to pick INVISIBLE arrows; e.g. feeType 1 with
        // isStore false gives true, and feeType 1 with isStore true gives false.
        val showSingleValueForDates = (feeType == 3 || (!isStore && feeType == 1))
        // Category 3 drops the credits column, leaving only detail and debits.
        val headers = if (feeType == 3) {
            listOf(
                FilterRadioLabels.getLocalizedString(R.string.web_report_detail),
                debitTxt,
            )
        } else {
            listOf(
                FilterRadioLabels.getLocalizedString(R.string.web_report_detail),
                debitTxt,
                creditTxt,
            )
        }
        binding.tableView.setHeaders(headers, showSingleValueForDates)
        if (showSingleValueForDates) {
            // Only the single-value layout adds the 8dp right inset; the other layout keeps the
            // view's existing padding.
            binding.tvValue.setPadding(0, 0, ScreenUtils.dp2pxInt(8), 0)
        }
    }

    private fun renderRows(rows: List<TableRowData>) {
        // Headers are rebuilt on every row update, so currency and column count follow the latest
        // marketplace and flags.
        setupHeaders()
        binding.tableView.setData(rows)
    }

    private fun updateProfitInfoList(profits: List<ProfitInfoBean>) {
        // Cleared first so items from an earlier category or refresh don't linger for click
        // lookups.
        profitInfoList.clear()
        profitInfoList.addAll(profits)
    }

    override fun loadData() {
        // NewInstanceFactory builds a fresh instance on each call rather than one scoped to the
        // fragment, so each run of loadData starts from empty LiveData.
        viewModel = ViewModelProvider.NewInstanceFactory().create(FinanceDetailViewModel::class.java)
        // getInt returns 0 when the key is absent, so the fallback only matters when arguments
        // itself is null.
        feeType = arguments?.getInt("fee_type") ?: 0
        isStore = arguments?.getBoolean("is_store") ?: true
        binding.tableView.firstColumnWeight = 2.5f
        viewModel.rowsData.observe(this, FunctionObserver { rows ->
            renderRows(rows)
        })
        // loadTableRows sets profitData before rowsData, so the lookup list is refreshed ahead of
        // the rows it serves.
        viewModel.profitData.observe(this, FunctionObserver { rows ->
            updateProfitInfoList(rows)
        })
        binding.tableView.setOnRowClickListener(object : DynamicTableView.RowClickListener {
            override fun onRowClick(row: TableRowData) {
                // Only rows whose name is in the view model's arrow list react; INVISIBLE and GONE
                // rows do nothing.
                if (row.arrowState == ArrowState.VISIBLE) {
                    // Row ids are bean names, so if names repeat the first matching bean wins.
                    val current = profitInfoList.firstOrNull { it.name == row.id }
                    if (current != null) {
                        // A bean can name its own Activity class; that screen gets only the time
                        // range and marketplace.
                        if (current.className.isNotEmpty()) {
                            val packageName = Intent()
                            packageName.setClassName(requireContext(), current.className)
                            packageName.putExtra("intent_time", intentTime)
                            packageName.putExtra("marketplaceId", marketplaceId)
                            startActivity(packageName)
                        } else {
                            // Otherwise the day-detail screen gets the full context, with the bean
                            // and the store totals serialized as JSON.
                            val intent = Intent(requireContext(), ProfitFinanceStoreDayDetailActivity::class.java)
                            intent.putStringArrayListExtra("coordinate", storeList)
                            intent.putExtra("chart", Gson().toJson(current))
                            intent.putExtra("intent_time", intentTime)
                            intent.putExtra("marketplaceId", marketplaceId)
                            if (key.isNotEmpty()) {
                                intent.putExtra("key", key)
                                intent.putExtra("value", value)
                            }
                            intent.putExtra("finance", Gson().toJson(financeStore))
                            startActivity(intent)
                        }
                    }
                }
            }
        })
    }

    override fun refreshView() {
        // Returns early when detached, because requireContext and binding below need an attached
        // fragment.
        if (!isAdded) return
        // The parent fragment takes precedence over the hosting activity; with neither, the
        // previous field values are kept.
        if (parentFragment != null && parentFragment is ProfitFinanceStoreDetailFragment) {
            val fragment = parentFragment as ProfitFinanceStoreDetailFragment
            timeZone = fragment.getTimeZone()
            intentTime = fragment.getIntentTime()
            marketplaceId = fragment.getStoreName()
            dataMap = fragment.getDataByStore() as HashMap<String, ArrayList<ProfitInfoBean>>
            financeStore = fragment.getFinanceStore()
            storeList = fragment.getStoreList()
            isSummary = fragment.isHideEmpty()
        } else if (activity != null && activity is ProfitFinanceAnalysisAsinActivity) {
            val activity = activity as ProfitFinanceAnalysisAsinActivity
            timeZone = activity.timeZoneId
            intentTime = activity.timeBean
            marketplaceId = activity.getMarketId()
            dataMap = activity.getFilterMap() as HashMap<String, ArrayList<ProfitInfoBean>>
            financeStore = activity.getFinanceStore()
            storeList = activity.getSortList()
            key = activity.getSourceType()
            value = activity.getCurrencyCode()
            isSummary = activity.isHideChecked()
        }
        val currency = Marketplace.getCurrencySymbol(marketplaceId)
        when (feeType) {
            0 -> {
                binding.tvLabel.text = Ama4sellerUtils.formatBracketed(
                    requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_income), currency)
                binding.tvValue.text = Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, financeStore.income)
            }
            1 -> {
                binding.tvLabel.text = Ama4sellerUtils.formatBracketed(
                    requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_expenses), currency)
                // amzCost is negated before formatting, so 40.0 is passed as -40.0; category 3
                // does the same with otherExpenses.
                binding.tvValue.text = Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, -financeStore.amzCost)
            }
            2 -> {
                binding.tvLabel.text = Ama4sellerUtils.formatBracketed(
                    requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_net_taxes), currency)
                binding.tvValue.text = Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, financeStore.tax)
            }
            3 -> {
                binding.tvLabel.text = Ama4sellerUtils.formatBracketed(
                    requireContext(), FilterRadioLabels.getLocalizedString(R.string.global_no_amz_expenses), currency)
                binding.tvValue.text = Ama4sellerUtils.formatMarketplaceAmountSafe(marketplaceId, -financeStore.otherExpenses)
            }
            else -> {}
        }
        // Skips the table until loadData has created the view model, though the label and total
        // above are still updated.
        if (::viewModel.isInitialized) {
            viewModel.loadTableRows(requireContext(), isStore, dataMap, feeType, isSummary, marketplaceId)
        }
    }

    override fun bindEvents() {
        // nothing to do
    }

    /**
     * Adapts a Kotlin lambda to the LiveData Observer interface.
     */
    private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {

        override fun onChanged(item: T) {
            function.invoke(item)
        }
    }
}
