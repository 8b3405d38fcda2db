/*
 * Shows the trend chart and summary cards for one ad target or keyword in its detail screen.
 * initData reads the arguments, creates AdTargetChartDetailViewModel and subscribes to it;
 * loadData asks for data, and chartData delivers the raw map, which is kept in filterParams and
 * handed back to onDataLoaded with the chosen period. The view model then posts labels and cards,
 * and the summaries observer pushes them into the chart. Changing the period only regroups the
 * stored map, while changing the range or the comparison mode sends new requests.
 */
package com.garrotec.app.module.analysis.ad.manager.target.detail.chart

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.chart.TrendChartController as ChartControlManager
import com.garrotec.app.R
import app.base.AbstractDateSortFragment as BaseBindingFragment4
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutAdTargetDetailChartFragmentBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import app.adapter.ProductSummaryAdapter as MultiProductAdapter
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.google.gson.Gson

class AdTargetChartDetailFragment : BaseBindingFragment4<LayoutAdTargetDetailChartFragmentBinding>() {

    private lateinit var viewModel: AdTargetChartDetailViewModel
    private lateinit var chartControlManager: ChartControlManager
    /**
     * Period picked in the chart's date-type selector; passed to onDataLoaded as its type.
     */
    private var selectedIndex = 0
    private lateinit var adapter: MultiProductAdapter

    private var jsonString = ""
    private var adManagerBean: AdManagerBean = AdManagerBean()
    private var isKeyword = false
    private var marketPlaceId = ""
    /**
     * Last map from chartData, kept so a period change can regroup it without a new request.
     */
    private var filterParams: HashMap<String, Any> = hashMapOf()
    /**
     * Sent with every load; the rb_pop radio sets it true and rb_yoy false.
     */
    private var isPopMode = true

    companion object Factory {
        /**
         * Arguments are read back in initData under the same keys.
         */
        fun newInstance(jsonString: String, isKeyword: Boolean, timeBean: IntentTimeBean): AdTargetChartDetailFragment {
            val fragment = AdTargetChartDetailFragment()
            val bundle = Bundle()
            bundle.putString("string_json", jsonString)
            bundle.putBoolean("is_keyword", isKeyword)
            bundle.putParcelable("time", timeBean)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onInitView() {
    }

    override fun onRadioChecked(checkedId: Int) {
        when (checkedId) {
            // The two comparison radios set the adapter's flags in opposite ways and reload with
            // the new mode.
            R.id.rb_pop -> {
                isPopMode = true
                adapter.setShowPop(true)
                adapter.setShowYoy(false)
                reload()
            }
            R.id.rb_yoy -> {
                isPopMode = false
                adapter.setShowPop(false)
                adapter.setShowYoy(true)
                reload()
            }
            // Opens the date picker with request code 1000; limit_day 541 is added only when
            // showAdArchiveView() returns false, not when it is null.
            R.id.self_define_day -> {
                val intent = Intent(requireContext(), DatePickerActivity::class.java)
                intent.putExtra("arg_intent_package", "ad")

                UserAccountManager.currentAccount()?.let {
                    if (it.userInfo?.showAdArchiveView() == false) {
                        intent.putExtra("limit_day", 541)
                    }
                }
                startActivityForResult(intent, 1000)
            }
            else -> {
                handleRadio(checkedId)
            }
        }
    }

    override fun initData() {
        isKeyword = arguments?.getBoolean("is_keyword") ?: false

        // Without a time argument the range defaults to a dateScope of 7.
        var bean = arguments?.getParcelable<IntentTimeBean>("time")
        if (bean == null) {
            bean = IntentTimeBean().apply { dateScope = 7 }
        }
        updateTime(bean)

        // A missing or empty JSON returns before the view model is created, which is why loadData
        // checks isInitialized.
        arguments?.getString("string_json")?.also { theJson ->
            jsonString = theJson
        } ?: return

        if (jsonString.isEmpty()) {
            return
        }

        marketPlaceId = UserAccountManager.currentAccount()?.marketPlaceId ?: ""
        adManagerBean = Gson().fromJson(jsonString, AdManagerBean::class.java)
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdTargetChartDetailViewModel::class.java)
        initChartManager()
        // onDataLoaded posts dates before summaries, so the labels read here match these cards; an
        // empty list is used when none was posted.
        viewModel.summaries.observe(this, Observer {
            val dates = viewModel.dates.value ?: listOf()
            chartControlManager.setData(it, dates)
        })
        // Each new response is stored, regrouped with the current period and ends the loading
        // state.
        viewModel.chartData.observe(this, Observer {
            filterParams = it
            requestChartData()
            hideLoading()
        })
        // True when the view model's isOverDays check switched off the comparison request; data
        // still loads after the dialog.
        viewModel.advancedLiveData.observe(this, Observer {
            if (it) {
                Ama4sellerUtils.showErrorDialog(requireContext())
            }
        })
        viewModel.messageLiveData.observe(this, Observer {
            hideLoading()
            Ama4sellerUtils.showToast(requireContext(), it)
        })

        binding.loading.setEnabled(false)

        binding.icChart.tipLine.visibility = View.GONE
        binding.icChart.tvLabelName.visibility = View.GONE

        reload()
    }

    private fun initChartManager() {
        chartControlManager = ChartControlManager(
                requireContext(),
                binding.icChart.icChart,
                binding.icChart.rvList
        )
        adapter = MultiProductAdapter(requireContext()).apply {
            setYoyEnabled(false)
        }
        val names = arrayListOf(ResourceHelper.getString(R.string.global_ad_impression))
        chartControlManager.bindAdapter(adapter, names)
        chartControlManager.setMarketplaceId(marketPlaceId)
        chartControlManager.setDateTypeVisible(true)
        // A period change regroups the stored filterParams without a network call.
        chartControlManager.setDateTypeListener {
            selectedIndex = it
            requestChartData()
        }
    }

    private fun requestChartData() {
        viewModel.onDataLoaded(filterParams, selectedIndex)
    }

    /**
     * The filter view is set up even without a view model; the request is sent only once initData
     * has created it.
     */
    override fun loadData() {
        setupFilterView(binding.tvFilter)
        if (!::viewModel.isInitialized) return
        showLoading()
        viewModel.loadChartData(intentTime, adManagerBean, isKeyword, isPopMode)
    }

    private fun reload() {
        loadData()
    }

    private fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.loading.visibility = View.GONE
    }

    /**
     * Clears an existing list instead of replacing it so repeated calls do not stack entries; the
     * first popup attaches to tv_filter and the second, with type 8, to tv_filter1.
     */
    override fun initSortParams() {
        if (hasSortParams()) {
            sortParams.clear()
        } else {
            sortParams = arrayListOf()
        }
        sortParams.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_sort_ad_date_select
            hostActionId = R.id.tv_filter
            groupId = R.id.days_group
            outside = R.id.date_type_outside
        })
        sortParams.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_filter_pop_yoy_sort_select
            hostActionId = R.id.tv_filter1
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            type = 8
        })
    }

    /**
     * Pushes this page's range to a parent AdTargetChartFragment, then reloads.
     */
    override fun onPageVisible() {
        super.onPageVisible()
        val fragment = parentFragment

        if (isAdded && fragment is AdTargetChartFragment) {
            fragment.onTimeChanged(intentTime)
        }
        reload()
    }

    /**
     * Ignored while detached, since reload touches the binding.
     */
    fun onTimeChanged(timeBean: IntentTimeBean) {
        if (!isAdded) {
            return
        }
        updateTime(timeBean)
        reload()
    }

}
