/*
 * Draws the trend chart and summary table for one ad target. bindListeners reads the arguments,
 * creates AdChartViewModel and wires its LiveData. refreshView asks the view model for ad data
 * using the current time, target, keyword flag and pop or yoy mode. The returned metric map is
 * kept and passed to loadChart with the chosen date type, and the summary result fills the chart.
 * Date range changes go up to AdTargetChartFragment so other fragments follow, while times from
 * the parent arrive through updateTimeBean.
 */
package app.ad.targetchart

import app.adapter.ProductSummaryAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.AbstractDateSortFragment
import app.chart.TrendChartController
import com.garrotec.app.R
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAdTargetDetailChartFragmentBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson

class AdTargetDetailChartFragment :
    AbstractDateSortFragment<LayoutAdTargetDetailChartFragmentBinding>() {

    private var isKeyword = false
    private lateinit var viewModel: AdChartViewModel
    private lateinit var adapter: ProductSummaryAdapter
    private lateinit var chartControlManager: TrendChartController
    /**
     * Date type index from the chart's selector, sent to loadChart.
     */
    private var selectedIndex = 0
    private var jsonString: String = ""
    private var adManagerBean = AdManagerBean()
    private var marketPlaceId = ""
    /**
     * Holds the last map from dataLiveData; a date-type change reuses it and only rebuilds the
     * chart, without loading ad data again.
     */
    private var metricMap = hashMapOf<String, Any>()
    /**
     * The default of true matches the adapter, which setupChart creates with yoy hidden; the
     * pop/yoy selector flips both.
     */
    private var isPopMode = true

    private fun refresh() {
        refreshView()
    }

    private fun hideLoading() {
        binding.loading.visibility = View.GONE
    }

    private fun setupChart() {
        chartControlManager =
            TrendChartController(requireContext(), binding.icChart.icChart, binding.icChart.rvList)
        adapter = ProductSummaryAdapter(requireContext())
        adapter.setShowYoy(false)
        // The chart gets a single series label, the localized impression text.
        val array = FilterRadioLabels.getLocalizedString(R.string.global_ad_impression)
        chartControlManager.bindAdapter(
            adapter,
            arrayListOf(array)
        )
        chartControlManager.setMarketplaceId(marketPlaceId)
        chartControlManager.setDateTypeVisible(true)
        chartControlManager.setDateTypeListener {
            // The listener must pass an Int, or the cast throws.
            selectedIndex = it as Int
            requestData()
        }
    }

    private fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Arguments use the same keys that bindListeners reads back.
         */
        fun newInstance(
            jsonString: String,
            isKeyword: Boolean,
            timeBean: IntentTimeBean
        ): AdTargetDetailChartFragment {
            return AdTargetDetailChartFragment().apply {
                arguments = Bundle().apply {
                    putString("string_json", jsonString)
                    putBoolean("is_keyword", isKeyword)
                    putParcelable("time", timeBean)
                }
            }
        }
    }

    private fun requestData() {
        viewModel.loadChart(metricMap, selectedIndex)
    }

    override fun onDateRangeChanged() {
        super.onDateRangeChanged()
        // The parent is told only while this fragment is attached and only if the parent is an
        // AdTargetChartFragment. The parent posts the time for other fragments, and then this
        // chart reloads.
        if (isAdded) {
            (parentFragment as? AdTargetChartFragment)?.updateTime(timeBean)
        }
        refresh()
    }

    override fun bindListeners() {
        isKeyword = arguments?.getBoolean("is_keyword") ?: false
        val timeBean = arguments?.getParcelable<IntentTimeBean>("time") ?: IntentTimeBean().apply {
            dateScope = 7
        }
        this.timeBean = timeBean

        jsonString = arguments?.getString("string_json") ?: ""
        // Without a target JSON, this returns before the view model, chart and observers are set
        // up.
        if (jsonString.isEmpty()) return
        marketPlaceId = UserAccountManager.getCurrentAccount()?.marketPlaceId ?: ""
        adManagerBean = Gson().fromJson(jsonString, AdManagerBean::class.java)

        viewModel = ViewModelProvider.NewInstanceFactory().create(AdChartViewModel::class.java)

        setupChart()
        // Date labels are read from dateLabelsLiveData when the summary arrives, with an empty
        // list if none is set yet.
        viewModel.summaryLiveData.observe(this) {
            val dateLabels =
                (viewModel.dateLabelsLiveData.value as? List<String>) ?: emptyList<String>()
            chartControlManager.setData(ArrayList(it), dateLabels)
        }

        viewModel.dataLiveData.observe(this) {
            metricMap = it
            requestData()
            // The spinner is hidden right after the chart request is issued, not when the summary
            // arrives.
            hideLoading()
        }
        viewModel.spEnabledLiveData.observe(this) {
            if (it) {
                Ama4sellerUtils.showArchivedTip(requireContext())
            }
        }
        // Any error text hides the spinner and is shown as a toast.
        viewModel.loadStateHolder.observe(this) {
            hideLoading()
            Ama4sellerUtils.showToast(requireContext(), it)
        }
        binding.loading.isEnabled = false
        binding.icChart.tipLine.visibility = View.GONE
        binding.icChart.tvLabelName.visibility = View.GONE
        refresh()
    }

    /**
     * rb_pop and rb_yoy switch the comparison column and reload; self_define_day opens the picker
     * with request code 1000; any other id goes to onDateOptionSelected.
     */
    override fun onSortOptionChanged(checkedId: Int) {
        when (checkedId) {
            R.id.rb_pop -> {
                isPopMode = true
                adapter.setShowPop(true)
                adapter.setShowYoy(false)
                refresh()
            }
            R.id.rb_yoy -> {
                isPopMode = false
                adapter.setShowPop(false)
                adapter.setShowYoy(true)
                refresh()
            }
            R.id.self_define_day -> {
                val intent = Intent(requireContext(), DatePickerActivity::class.java).apply {
                    putExtra("arg_intent_package", "ad")

                    val bean = UserAccountManager.getCurrentAccount()
                    // A null account or null user info does not equal false, so the 541-day limit
                    // applies only when showAdArchiveView() returns false.
                    if (bean?.userInfo?.showAdArchiveView() == false) {
                        putExtra("limit_day", 541)
                    }
                }
                startActivityForResult(intent, 1000)
            }
            else -> {
                onDateOptionSelected(checkedId)
            }
        }
    }

    /**
     * Rebuilt from scratch on each call, so the date selector and the pop/yoy selector each appear
     * once.
     */
    override fun bindData() {
        if (hasSortParameterBeans()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = arrayListOf()
        }

        sortParameterBeans.add(
            SortParameterBean().apply {
                inflaterLayoutId = R.layout.layout_sort_ad_date_select
                hostActionId = R.id.tv_filter
                groupId = R.id.days_group
                outside = R.id.date_type_outside
            }
        )
        sortParameterBeans.add(
            SortParameterBean().apply {
                inflaterLayoutId = R.layout.layout_filter_pop_yoy_sort_select
                hostActionId = R.id.tv_filter1
                groupId = R.id.sort_type_group
                outside = R.id.sort_type_outside
                type = 8
            }
        )
    }

    override fun bindEvents() {
    }

    fun updateTimeBean(timeBean: IntentTimeBean) {
        // Ignored while detached. Unlike onDateRangeChanged, this does not notify the parent, so
        // an incoming time is not posted back.
        if (!isAdded) return
        this.timeBean = timeBean
        refresh()
    }

    override fun refreshView() {
        updateDateText(binding.tvFilter)
        showLoading()
        viewModel.loadAdData(timeBean, adManagerBean, isKeyword, isPopMode)
    }
}
