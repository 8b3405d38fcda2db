/*
 * Shows a paged list of the ad campaigns linked to one product, for a date range passed in by the
 * launching intent. onPreInit reads the "time" and "header" extras, and initData then uses them to
 * fill the header, set up the date controls, create the view model and adapter, and bind the list.
 * Every reload resets the page and calls loadData, which requests the page at pageIndex for the
 * current timeBean and asin and turns the refresh spinner on. A custom range picked in the date
 * picker comes back through onActivityResult, which writes it into the same timeBean instance that
 * the adapter received and then reloads.
 */
package com.garrotec.app.module.analysis.ad.campaign

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.event.FilterCallback
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.BasePageActivity
import com.garrotec.app.databinding.LayoutAdKeywordBinding
import com.garrotec.app.module.analysis.ad.bean.AdCampaignBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import adcampaign.AdCampaignAdapter
import adcampaign.AdCampaignViewModel as AdRelateCampaignViewModel

/**
 * 广告 列表 - 关联Campaign
 */
class AdRelateCampaignActivity : BasePageActivity<AdCampaignBean, LayoutAdKeywordBinding>(), FilterCallback {

    /**
     * Replaced only in onPreInit; after that onActivityResult changes its fields in place, so the
     * adapter and the date group keep seeing the current range through the same reference.
     */
    private lateinit var timeBean: IntentTimeBean
    private lateinit var headerBean: BaseAsinBean
    /**
     * Stays empty until initData takes it from setHeader; every page request sends it, and
     * openAmazon does nothing while it is empty.
     */
    private var asin: String = ""
    /**
     * Inflated from the empty stub on the first showEmptyView and reused after that, which is why
     * showList checks isInitialized before hiding it.
     */
    lateinit var mEmpty: View
    override fun onRefresh() = reloadData()

    /**
     * Goes back to the first page and fetches again; swipe-to-refresh, onRefresh and a newly
     * picked custom range all use it.
     */
    fun reloadData() {
        resetPage()
        loadData()
    }

    override fun onPreInit() {
        super.onPreInit()
        // Missing extras fall back to default beans, so both lateinit fields are set before
        // initData reads them.
        timeBean = intent.getParcelableExtra("time") ?: IntentTimeBean()
        headerBean = intent.getParcelableExtra("header") ?: BaseAsinBean()
    }


    override fun hideLoading() {
        binding.loading.isRefreshing = false
    }

    override fun onError() {
        showEmptyView()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.cpc_name)
    }

    override fun showList() {
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }


    override fun showEmptyView() {
        binding.loading.isRefreshing = false
        // The empty layout is inflated only on the first call and kept in mEmpty; later calls only
        // make it visible again.
        if (!::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }


    override fun initData() {
        // setHeader fills the header views and returns the asin that paging and the product link
        // depend on.
        asin = headerBean.setHeader(
                binding.header.labelOne,
                binding.header.labelTwo,
                binding.header.labelThree,
                binding.header.name,
                binding.header.img
        )
        binding.header.action.visibility = View.VISIBLE
        binding.header.action.setOnClickListener { openAmazon(this, it) }

        // The day-range group gets the refresh layout and this activity as its FilterCallback, and
        // starts from the range held in timeBean.
        binding.date.daysGroup.setRefresh(binding.loading, this)
        binding.date.daysGroup.setDefaultDateScope(this.timeBean)
        binding.date.selfDefineDay.setOnClickListener { openDatePicker(this, it) }
        // 初始化数据分析ViewModel
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdRelateCampaignViewModel::class.java)
        val mAdapter = AdCampaignAdapter(this, timeBean)
        this.mAdapter = mAdapter
        bindListWithLoad(binding.list)

        binding.loading.setOnRefreshListener(::refreshOnPull)
    }

    private fun refreshOnPull() {
        reloadData()
    }

    /**
     * reloadData calls resetPage before this, so a refresh asks for the page that resetPage sets
     * rather than the next one.
     */
    override fun loadData() {
        (viewModel as AdRelateCampaignViewModel).loadCampaigns(timeBean, asin, pageIndex)
        binding.loading.isRefreshing = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If either date is missing, the method returns and leaves the label, the range and the
        // list unchanged.
        if (resultCode == 1000 && data != null) {
            val startDate = data.getStringExtra("START_DATE") ?: return
            val endDate = data.getStringExtra("END_DATE") ?: return
            binding.date.selfDefineDay.text = String.format(getString(R.string.start_end_date), startDate, endDate)
            binding.loading.isRefreshing = true

            // Clears scope and stores the picked bounds in the shared timeBean before the reload,
            // so the request and the adapter use the new range.
            timeBean.scope = false
            timeBean.startDate = startDate
            timeBean.endDate = endDate

            reloadData()
        }
    }

    companion object {


        /**
         * Logs the click and then opens the date picker with the "ad" package argument; the chosen
         * dates come back to onActivityResult.
         */
        private fun openDatePicker(activity: AdRelateCampaignActivity, view: View) {
            val intent = Intent(activity, DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "ad")
            Ama4sellerUtils.logItemClick(
                    "广告分析",
                    "17014", "广告数据_店铺分析数据_自定义时间"
            )
            activity.startActivityForResult(intent, 1000)
        }

        /**
         * Logs the click and opens the URL that the current account's getAmazonUrl builds for this
         * asin; with no current account the URL is an empty string.
         */
        private fun openAmazon(activity: AdRelateCampaignActivity, view: View) {
            if (!TextUtils.isEmpty(activity.asin)) {
                // 点击日志
                Ama4sellerUtils.logItemClick(
                        "广告分析",
                        "17004", "打开Amazon"
                )
                val url = UserAccountManager.findCurrentAccount()?.getAmazonUrl(activity.asin) ?: ""
                Ama4sellerUtils.openUrl(activity, url)
            }
        }
    }


}
