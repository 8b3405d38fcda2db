/*
 * Shows a store's finance breakdown as a tabbed pie chart plus a list, switching between Amazon
 * income, Amazon cost and non-Amazon cost. refresh copies the shared data (profit info map,
 * finance totals, coordinates, marketplace) from whichever host the fragment sits in. updateView
 * then restyles the tabs, fills the total and passes the tab and switch states to the view model's
 * updateFilter. The view model's profitList LiveData feeds back into renderPieChart and the
 * adapter, so data only reaches the screen after initView has registered that observer. Tapping a
 * row opens either an activity named by the row or the day detail screen.
 */
package com.garrotec.app.module.analysis.salesprofit.finance.detail.store.income

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.chart.PieChartHelper as PieChartManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutProfitFinanceStoreDetailIncomeBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.finance.FinanceStore
import com.garrotec.app.module.analysis.salesprofit.finance.detail.asin.detail.ProfitFinanceAnalysisAsinActivity
import com.garrotec.app.module.analysis.salesprofit.finance.detail.store.ProfitFinanceStoreDetailFragment
import com.garrotec.app.module.analysis.salesprofit.finance.detail.store.day.ProfitFinanceStoreDayDetailActivity
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson
import com.garrotec.app.util.OnIndexChangedListener as OnDialogOptionListener
import com.garrotec.app.util.ResourceHelper
import app.marketplace2.Marketplace as MarketplaceHelper

class ProfitFinanceStoreDetailIncomeFragment : BaseBindingFragment2<LayoutProfitFinanceStoreDetailIncomeBinding>() {

    /**
     * Filters the profit info map: updateFilter goes in, and the resulting rows come out through
     * profitList.
     */
    private lateinit var viewModel: ProfitFinanceStoreDetailIncomeViewModel
    private lateinit var mAdapter: ProfitFinanceStoreDetailIncomeAdapter
    /**
     * Draws binding.pieChart; its colors are passed to the adapter after each render.
     */
    private lateinit var mPieChartManager: PieChartManager

    private var intentTime = IntentTimeBean()
    private var timeZoneId: String = "America/Los_Angeles"
    private var marketplaceId = ""
    /**
     * Copied from the host in refresh and handed unchanged to updateFilter; the fragment never
     * edits it here.
     */
    private var profitInfoMap: HashMap<String, ArrayList<ProfitInfoBean>> = hashMapOf()
    private var financeStore = FinanceStore()
    /**
     * Sent as the coordinate string list extra to the day detail screen.
     */
    private var coordinates = arrayListOf<String>()

    // 0 = Amazon income, 1 = Amazon cost, 2 = non-Amazon cost
    private var tabIndex = 0
    private var extraKey = ""
    private var extraValue = ""

    override fun initView() {
        // NewInstanceFactory builds the view model through its no-argument constructor, so a new
        // instance is made each time initView runs.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProfitFinanceStoreDetailIncomeViewModel::class.java)
        mAdapter = ProfitFinanceStoreDetailIncomeAdapter(requireContext())
        mPieChartManager = PieChartManager(requireContext(), binding.pieChart)

        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = mAdapter
        // Rows with a className open that activity directly with only the time and marketplace.
        // Other rows open the day detail screen, which also gets the row as JSON, the coordinates
        // and the finance totals as JSON.
        mAdapter.setOnItemClickListener(object : ProfitFinanceStoreDetailIncomeAdapter.OnItemClickListener {
            override fun onItemClick(bean: ProfitInfoBean) {
                if (bean.className.isNotEmpty()) {
                    val intent = Intent()
                    intent.setClassName(requireContext(), bean.className)
                    intent.putExtra("intent_time", intentTime)
                    intent.putExtra("marketplaceId", marketplaceId)
                    startActivity(intent)
                } else {
                    val intent = Intent(requireContext(), ProfitFinanceStoreDayDetailActivity::class.java)
                    intent.putStringArrayListExtra("coordinate", coordinates)
                    intent.putExtra("chart", Gson().toJson(bean))
                    intent.putExtra("intent_time", intentTime)
                    intent.putExtra("marketplaceId", marketplaceId)
                    // extraKey is only filled when hosted by ProfitFinanceAnalysisAsinActivity, so
                    // store-level launches carry no key or value extras.
                    if (extraKey.isNotEmpty()) {
                        intent.putExtra("key", extraKey)
                        intent.putExtra("value", extraValue)
                    }
                    intent.putExtra("finance", Gson().toJson(financeStore))
                    startActivity(intent)
                }
            }
        })
        // Fires each time updateFilter produces a new list. The chart is drawn first, so the
        // colors read from mPieChartManager come after setEntries has run for this list; the
        // adapter then gets the colors and the rows.
        viewModel.profitList().observe(this, Observer {
            renderPieChart(it)
            if (::mAdapter.isInitialized) {
                if (::mPieChartManager.isInitialized) {
                    mAdapter.setPieValues(mPieChartManager.getColors())
                }
                mAdapter.setData(it)
            }
        })
    }

    override fun initData() {
        // Each tab label jumps straight to its index. ivLeft and ivRight below step one tab at a
        // time and stop at 0 and 2, so tabIndex stays in 0..2. Example: on tab 2 a tap on ivRight
        // does nothing.
        binding.tvAmazonIncome.setOnClickListener {
            tabIndex = 0
            updateView()
        }
        binding.tvAmazonCost.setOnClickListener {
            tabIndex = 1
            updateView()
        }
        binding.tvNotAmazonCost.setOnClickListener {
            tabIndex = 2
            updateView()
        }
        binding.ivLeft.setOnClickListener {
            if (tabIndex > 0) {
                tabIndex--
                updateView()
            }
        }
        binding.ivRight.setOnClickListener {
            if (tabIndex < 2) {
                tabIndex++
                updateView()
            }
        }

        // Both switches only re-run updateView, which reads their checked state and refilters.
        // stNotAmazon's state is passed on every tab, though the switch is only shown on tab 1.
        binding.stHide.setOnClickListener { updateView() }
        binding.stNotAmazon.setOnClickListener { updateView() }

        binding.tvChartTip.setOnClickListener {
            Ama4sellerUtils.showTipDialog(requireContext(), ResourceHelper.getString(R.string.subtotal_tips4))
        }

        // Opens a confirm dialog whose choice is handled by DotComHintListener.
        binding.btnGotoCostCenter.setOnClickListener {
            Ama4sellerUtils.showConfirmDialog(
                requireContext(),
                ResourceHelper.getString(R.string.profit_2),
                ResourceHelper.getString(R.string.subtotal_tips6),
                "",
                ResourceHelper.getString(R.string.app_done),
                DotComHintListener(this)
            )
        }
    }

    /**
     * A nested, not inner, class that holds the fragment explicitly; Kotlin lets it call the
     * fragment's private copyToClipboard. Only option index 1 does anything. Dot-com users get
     * dot_com_desc3 copied, and everyone else gets dot_com_desc2, including when no current
     * account is set.
     */
    class DotComHintListener(private val fragment: ProfitFinanceStoreDetailIncomeFragment) : OnDialogOptionListener {
        override fun onOptionSelected(i: Int) {
            if (i == 1) {
                if (UserAccountManager.getCurrentAccount()?.userInfo?.isDotComUser() == true) {
                    fragment.copyToClipboard(ResourceHelper.getString(R.string.dot_com_desc3))
                } else {
                    fragment.copyToClipboard(ResourceHelper.getString(R.string.dot_com_desc2))
                }
            }
        }
    }

    /**
     * Puts msg on the system clipboard as plain text with no label, then shows a toast. It needs
     * the fragment attached because of requireActivity.
     */
    private fun copyToClipboard(msg: String) {
        val cmb = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText(null, msg))
        Ama4sellerUtils.showToast(requireContext(), ResourceHelper.getString(R.string.toast_copy_to_clipboard))
    }

    override fun refresh() {
        // Returns early when the fragment is detached, since the steps below use binding and
        // requireContext. When neither host matches, every field keeps its previous value and
        // nothing is redrawn.
        if (!isAdded) return
        val parent = parentFragment
        val activity = activity
        // The parent fragment is checked before the host activity. The ASIN activity branch, which
        // also sets the extra key and value, only runs when not nested in
        // ProfitFinanceStoreDetailFragment.
        if (parent is ProfitFinanceStoreDetailFragment) {
            timeZoneId = parent.getTimeZoneId()
            intentTime = parent.getIntentTime()
            marketplaceId = parent.getMarketplaceId()
            profitInfoMap = parent.getProfitInfoMap()
            financeStore = parent.getFinanceStore()
            coordinates = parent.getCoordinates()

            // The amount label shows the marketplace's currency symbol inside the brackets format
            // string.
            binding.tvAmountLabel.text = Ama4sellerUtils.buildColoredText(requireContext(),
                ResourceHelper.getString(R.string.common_amount), String.format(getString(R.string.brackets), MarketplaceHelper.getCurrencySymbol(marketplaceId)),
                R.color.common_text_second_level, false
            )

            updateView()
        } else if (activity is ProfitFinanceAnalysisAsinActivity) {
            timeZoneId = activity.getTimeZoneId()
            intentTime = activity.getIntentTime()
            marketplaceId = activity.getMarketplaceId()
            profitInfoMap = activity.getProfitInfoMap()
            financeStore = activity.getFinanceStore()
            coordinates = activity.getCoordinates()
            extraKey = activity.getExtraKey()
            extraValue = activity.getExtraValue()

            binding.tvAmountLabel.text = Ama4sellerUtils.buildColoredText(requireContext(),
                ResourceHelper.getString(R.string.common_amount), String.format(getString(R.string.brackets), MarketplaceHelper.getCurrencySymbol(marketplaceId)),
                R.color.common_text_second_level, false
            )

            updateView()
        }
    }

    /**
     * Restyles the three tabs and the helper views for tabIndex, writes the total, then asks the
     * view model to refilter. The result comes back through the profitList observer.
     */
    private fun updateView() {
        when (tabIndex) {
            0 -> {
                binding.ivLeft.setImageResource(R.drawable.ic_arrow_chart_left_default)
                binding.ivRight.setImageResource(R.drawable.ic_arrow_chart_right_back)
                setTabStyle(binding.tvAmazonIncome, true)
                setTabStyle(binding.tvAmazonCost, false)
                setTabStyle(binding.tvNotAmazonCost, false)
                binding.tvChartTip.text = ResourceHelper.getString(R.string.subtotal_tips_t_1)
                binding.tvChartTip.visibility = View.VISIBLE
                binding.tvChartTip1.visibility = View.GONE
                binding.stNotAmazon.visibility = View.GONE
                binding.tvAmazonHide.visibility = View.GONE
                binding.btnGotoCostCenter.visibility = View.GONE
                // Income is shown as stored, while the two cost tabs negate their value. Example:
                // amzCost 120.5 on tab 1 with stNotAmazon unchecked shows the formatted -120.5.
                binding.tvAllCost.text = Ama4sellerUtils.formatByMarketplace(marketplaceId, financeStore.income)
            }
            1 -> {
                binding.ivLeft.setImageResource(R.drawable.ic_arrow_chart_left)
                binding.ivRight.setImageResource(R.drawable.ic_arrow_chart_right_back)
                setTabStyle(binding.tvAmazonIncome, false)
                setTabStyle(binding.tvAmazonCost, true)
                setTabStyle(binding.tvNotAmazonCost, false)
                binding.tvChartTip.text = ResourceHelper.getString(R.string.subtotal_tips_t_2)
                binding.tvChartTip.visibility = View.VISIBLE
                binding.tvChartTip1.visibility = View.GONE
                binding.stNotAmazon.visibility = View.VISIBLE
                binding.tvAmazonHide.visibility = View.VISIBLE
                binding.btnGotoCostCenter.visibility = View.GONE
                // With stNotAmazon checked the total uses cost; unchecked, it uses only amzCost.
                if (binding.stNotAmazon.isChecked) {
                    binding.tvAllCost.text = Ama4sellerUtils.formatByMarketplace(marketplaceId, -financeStore.cost)
                } else {
                    binding.tvAllCost.text = Ama4sellerUtils.formatByMarketplace(marketplaceId, -financeStore.amzCost)
                }
            }
            2 -> {
                binding.ivLeft.setImageResource(R.drawable.ic_arrow_chart_left)
                binding.ivRight.setImageResource(R.drawable.ic_arrow_chart_right_go)
                setTabStyle(binding.tvAmazonIncome, false)
                setTabStyle(binding.tvAmazonCost, false)
                setTabStyle(binding.tvNotAmazonCost, true)
                binding.tvChartTip1.text = ResourceHelper.getString(R.string.subtotal_tips_t_3)
                binding.tvChartTip.visibility = View.GONE
                binding.tvChartTip1.visibility = View.VISIBLE
                binding.stNotAmazon.visibility = View.GONE
                binding.tvAmazonHide.visibility = View.GONE
                // Only tab 2 offers the cost-center button, and it uses tvChartTip1 instead of
                // tvChartTip.
                binding.btnGotoCostCenter.visibility = View.VISIBLE
                binding.tvAllCost.text = Ama4sellerUtils.formatByMarketplace(marketplaceId, -financeStore.otherExpenses)
            }
        }
        // These guards let updateView run from a click or a refresh that happens before initView
        // has set the fields.
        if (::viewModel.isInitialized) {
            viewModel.updateFilter(profitInfoMap, tabIndex, binding.stHide.isChecked, binding.stNotAmazon.isChecked)
        }
        if (::mAdapter.isInitialized) {
            // The adapter gets the marketplace on every update, so amounts format with the current
            // one.
            mAdapter.setMarketplaceId(marketplaceId)
        }
    }

    /**
     * Checked tabs get white text on the on background; unchecked tabs get the second-level text
     * color on the off background.
     */
    private fun setTabStyle(view: TextView, isChecked: Boolean) {
        if (isChecked) {
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white))
            view.setBackgroundResource(R.drawable.ic_chart_tab_on)
        } else {
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text_second_level))
            view.setBackgroundResource(R.drawable.ic_chart_tab_off)
        }
    }

    private fun renderPieChart(list: List<ProfitInfoBean>) {
        // With an empty list the chart is cleared so it drops the data it last held.
        if (list.isEmpty()) {
            binding.pieChart.clear()
            return
        }
        val values = ArrayList<PieEntry>()
        // Builds one entry per row, keeping slices in the same order as the list the adapter
        // receives; zero or negative proportions become 0f entries. Example: proportions 0.6, -0.1
        // and 0.5 give entries 0.6, 0 and 0.5.
        list.forEach {
            val value = it.proportion.toFloat()
            if (value > 0f) {
                values.add(PieEntry(value))
            } else {
                values.add(PieEntry(0f))
            }
        }
        if (::mPieChartManager.isInitialized) {
            mPieChartManager.setEntries(values)
        }
    }
}
