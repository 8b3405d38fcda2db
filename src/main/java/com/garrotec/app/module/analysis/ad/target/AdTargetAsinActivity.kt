/*
 * Lists target ASIN data page by page for one ASIN over a date range passed in by intent, under a
 * header filled from a BaseAsinBean. onPreInit reads the "time" and "header" extras. initData then
 * fills the header, which yields the asin, wires the date controls and creates the view model and
 * adapter. loadData passes timeBean, asin and pageIndex to the view model, and preset dates,
 * pull-to-refresh and custom ranges all reload from the first page through loadData3.
 */
package com.garrotec.app.module.analysis.ad.target

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.BasePageActivity
import com.garrotec.app.databinding.LayoutAdKeywordBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils

import app.event.FilterCallback
import app.adtarget.AdTargetAsinAdapter
import app.adtarget.AdTargetAsinRepository as AdTargetAsinViewModel

class AdTargetAsinActivity : BasePageActivity<Any, LayoutAdKeywordBinding>(), FilterCallback {

    /**
     * Replaced in onPreInit by the "time" extra when present; the same object is passed to the
     * date group and the adapter and is changed in onActivityResult.
     */
    private var timeBean = IntentTimeBean()
    private lateinit var hBean: BaseAsinBean
    lateinit var mEmpty: View
    private var asin = ""

    override fun onPreInit() {
        super.onPreInit()
        timeBean = intent.getParcelableExtra("time") ?: IntentTimeBean()
        hBean = intent.getParcelableExtra("header") ?: BaseAsinBean()
    }

    override fun initData() {
        // setHeader returns the asin used for loading and for the header action; when it is empty,
        // the action does nothing.
        asin = hBean.setHeader(
                binding.header.labelOne,
                binding.header.labelTwo,
                binding.header.labelThree,
                binding.header.name,
                binding.header.img
        )
        binding.header.action.visibility = View.VISIBLE
        binding.header.action.setOnClickListener {
            if (!TextUtils.isEmpty(asin)) {
                Ama4sellerUtils.logItemClick("广告分析", "17004", "打开Amazon")
                val user = UserAccountManager.findCurrentAccount()
                // The URL comes from the current account for this asin, and is empty when there is
                // no account.
                val url = user?.getAmazonUrl(asin) ?: ""
                Ama4sellerUtils.openUrl(this, url)
            }
        }
        // The date group gets the refresh layout and this activity as its callback; the callback's
        // onRefresh reloads the list.
        binding.date.daysGroup.setRefresh(binding.loading, this)
        binding.date.daysGroup.setDefaultDateScope(timeBean)
        binding.date.selfDefineDay.setOnClickListener {
            val startIntent = Intent(this, DatePickerActivity::class.java)
            startIntent.putExtra("arg_intent_package", "ad")
            Ama4sellerUtils.logItemClick("广告分析", "17014", "广告数据_店铺分析数据_自定义时间")
            startActivityForResult(startIntent, 1000)
        }
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdTargetAsinViewModel::class.java)
        mAdapter = AdTargetAsinAdapter(this, timeBean, asin)
        bindListWithLoad(binding.list)
        binding.loading.setOnRefreshListener {
            loadData3()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Applies only when the result code is 1000 and both dates are present; the button shows
        // the chosen range before the reload.
        if (resultCode == 1000 && data != null) {
            val start = data.getStringExtra("START_DATE")
            start ?: return
            val end = data.getStringExtra("END_DATE")
            end ?: return
            binding.date.selfDefineDay.text = String.format(
                    getString(R.string.start_end_date),
                    start,
                    end)
            binding.loading.isRefreshing = true
            // scope false makes timeBean use the explicit start and end dates.
            timeBean.scope = false
            timeBean.startDate = start
            timeBean.endDate = end
            loadData3()
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.target_asin)
    }

    override fun loadData() {
        (this.viewModel as AdTargetAsinViewModel).loadAdTargetAsin(timeBean, asin, pageIndex)
        binding.loading.isRefreshing = true
    }

    override fun showList() {
        if (this::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    override fun showEmptyView() {
        binding.loading.isRefreshing = false
        if (!this::mEmpty.isInitialized) {
            // The tip text is set only on the first inflate; later calls only make the view
            // visible.
            mEmpty = binding.empty.inflate()
            mEmpty.findViewById<TextView>(R.id.empty_tip).text = getString(R.string.ad_no_target_asin)
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    override fun onError() {
        showEmptyView()
    }

    /**
     * The date group's refresh callback goes through the same first-page reload.
     */
    override fun onRefresh() = loadData3()

    fun loadData3() {
        // The page is reset first so that loadData requests the first page.
        resetPage()
        loadData()
    }

    override fun hideLoading() {
        binding.loading.setRefreshing(false)
    }
}
