/*
 * Shows a paged list of the ad groups linked to one product for a chosen date range. The launching
 * intent supplies the range in "time" and the product in "header", and onPreInit reads both before
 * initData fills the header, wires the date controls, creates the AdRelateCampaignGroupViewModel
 * alias and the adapter, and binds the list. Pull-to-refresh, onRefresh and a new custom range all
 * go through reloadData, which resets paging and has loadData fetch the page at pageIndex with the
 * current timeBean and asin. The adapter and the loader share one timeBean object that the picker
 * result changes in place.
 */
package com.garrotec.app.module.analysis.ad.group

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.event.FilterCallback
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.BasePageActivity
import com.garrotec.app.databinding.LayoutAdKeywordBinding
import com.garrotec.app.module.analysis.ad.bean.AdGroupBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import app.adgroup.AdRelateCampaignGroupAdapter
import app.adgroup.AdRelateCampaignGroupRepository as AdRelateCampaignGroupViewModel

/**
 * 广告 列表 - 关联广告组
 *
 */
class AdRelateCampaignGroupActivity : BasePageActivity<Any, LayoutAdKeywordBinding>(), FilterCallback {

    /**
     * Starts as a default so it always holds a value; onPreInit then replaces it with the "time"
     * extra when present, and later code only changes its fields.
     */
    private var timeBean: IntentTimeBean = IntentTimeBean()
    /**
     * Set in initData from setHeader; an empty value keeps openAmazon from acting but is still
     * sent with each page request.
     */
    private var asin: String = ""
    /**
     * Always set in onPreInit, with a default bean when the "header" extra is absent, before
     * initData reads it.
     */
    private lateinit var headerBean: BaseAsinBean

    /**
     * Exists only after the first showEmptyView, so showList checks isInitialized first.
     */
    lateinit var mEmpty: View


    override fun onRefresh() = reloadData()

    /**
     * Resets paging and fetches, so a refresh or a new range rebuilds the list from the first page
     * instead of appending.
     */
    fun reloadData() {
        resetPage()
        loadData()
    }

    override fun onPreInit() {
        super.onPreInit()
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
        titleView.text = getString(R.string.ad_sp_group)
    }

    override fun showList() {
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }


    override fun showEmptyView() {
        binding.loading.isRefreshing = false
        // Inflates the empty layout once and keeps it; later calls only show it again and hide the
        // list.
        if (!::mEmpty.isInitialized) {
            val emptyView = binding.empty.inflate()
            mEmpty = emptyView
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    override fun initData() {
        // Fills the header views and takes the returned asin, which the list requests and the
        // product link both need.
        asin = headerBean.setHeader(
                binding.header.labelOne,
                binding.header.labelTwo,
                binding.header.labelThree,
                binding.header.name, binding.header.img
        )
        binding.header.action.visibility = View.VISIBLE
        binding.header.action.setOnClickListener { openAmazon(this, it) }

        // The day-range group is given the refresh layout and this activity as its FilterCallback,
        // and starts from timeBean's range.
        binding.date.daysGroup.setRefresh(binding.loading, this)
        binding.date.daysGroup.setDefaultDateScope(timeBean)
        binding.date.selfDefineDay.setOnClickListener { openDatePicker(this, it) }
        // 初始化数据分析ViewModel
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdRelateCampaignGroupViewModel::class.java)
        val mAdapter = AdRelateCampaignGroupAdapter(this, timeBean)
        this.mAdapter = mAdapter
        bindListWithLoad(binding.list)

        binding.loading.setOnRefreshListener(::refreshOnPull)
    }

    private fun refreshOnPull() {
        reloadData()
    }

    /**
     * Spinner is switched on after the request call; hideLoading, onError and showEmptyView are
     * the places that switch it off.
     */
    override fun loadData() {
        (viewModel as AdRelateCampaignGroupViewModel).pullRelateCampaignGroups(timeBean, asin, pageIndex)
        binding.loading.isRefreshing = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result missing either date returns early without changing the label, the range or the
        // list.
        if (resultCode == 1000 && data != null) {
            val startDate = data.getStringExtra("START_DATE") ?: return
            val endDate = data.getStringExtra("END_DATE") ?: return
            binding.date.selfDefineDay.text = String.format(getString(R.string.start_end_date), startDate, endDate)
            binding.loading.isRefreshing = true

            // Clears scope and writes the picked bounds into the shared timeBean, so the reload
            // and the adapter both use the custom range.
            timeBean.scope = false
            timeBean.startDate = startDate
            timeBean.endDate = endDate

            reloadData()
        }
    }

    companion object {


        /**
         * Records the click and starts the date picker with the "ad" package argument; its result
         * is handled in onActivityResult.
         */
        private fun openDatePicker(activity: AdRelateCampaignGroupActivity, view: View) {
            val intent = Intent(activity, DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "ad")
            Ama4sellerUtils.logItemClick(
                    "广告分析",
                    "17014", "广告数据_店铺分析数据_自定义时间"
            )
            activity.startActivityForResult(intent, 1000)
        }

        /**
         * Only acts when asin is non-empty: it logs the click and opens the URL from the current
         * account's getAmazonUrl, or an empty string when no account is found.
         */
        private fun openAmazon(activity: AdRelateCampaignGroupActivity, view: View) {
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
