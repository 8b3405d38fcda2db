/*
 * Shows paged ad keyword data for one item. The header bean from the intent fills the header views
 * and yields the asin, and the time bean sets the date range. Each load sends timeBean, asin and
 * the current page index to the view model, and the list is bound through bindListWithLoad. Pull
 * to refresh, onRefresh and a custom range from DatePickerActivity all end in reload, which
 * restarts paging. The refresh spinner is the loading indicator, and an empty view replaces the
 * list on error or no data.
 */
package com.garrotec.app.module.analysis.ad.keyword

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.event.FilterCallback
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.BasePageActivity
import com.garrotec.app.databinding.LayoutAdKeywordBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import ad.keyword.AdKeywordAdapter
import ad.keyword.AdKeywordPageViewModel as AdKeywordViewModel

/**
 * 关键词详情
 */
class AdKeywordActivity : BasePageActivity<AdKeywordBean, LayoutAdKeywordBinding>(), FilterCallback {

    private var asin = ""
    private lateinit var timeBean: IntentTimeBean
    private lateinit var header: BaseAsinBean

    override fun onPreInit() {
        super.onPreInit()
        // Missing extras fall back to empty beans, so both lateinit fields are set before initData
        // reads them.
        timeBean = intent.getParcelableExtra("time") ?: IntentTimeBean()
        header = intent.getParcelableExtra("header") ?: BaseAsinBean()
    }

    override fun onError() {
        showEmptyView()
    }

    lateinit var mEmpty: View

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.ad_keyword)
    }

    override fun initData() {
        // setHeader fills the header views and returns the asin used for the Amazon link and for
        // every page request.
        asin = header.setHeader(
            binding.header.labelOne, binding.header.labelTwo,
            binding.header.labelThree,
            binding.header.name, binding.header.img
        )
        binding.header.action.visibility = View.VISIBLE
        binding.header.action.setOnClickListener {
            // With no asin the click does nothing, and with no current account the url is empty.
            if (!asin.isNullOrEmpty()){
                Ama4sellerUtils.logItemClick("广告分析", "17004", "打开Amazon")
                val url = UserAccountManager.findCurrentAccount()?.getAmazonUrl(asin) ?: ""
                Ama4sellerUtils.openUrl(this, url)
            }
        }
        binding.date.daysGroup.setRefresh(binding.loading, this)
        // The same timeBean object is later handed to the adapter, so the dates written into it in
        // onActivityResult reach both the requests and the adapter.
        binding.date.daysGroup.setDefaultDateScope(timeBean)

        //自定义时间
        binding.date.selfDefineDay.setOnClickListener {
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "ad")
            Ama4sellerUtils.logItemClick("广告分析","17014", "广告数据_店铺分析数据_自定义时间")
            // The picker is started with request code 1000 and tagged "ad" in arg_intent_package.
            startActivityForResult(intent, 1000)
        }

        /** 绑定数据 */
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdKeywordViewModel::class.java)

        mAdapter = AdKeywordAdapter(this, timeBean, header)
        bindListWithLoad(binding.list)
        binding.loading.setOnRefreshListener {
            reload()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The custom range is applied only when the result code is 1000 and both START_DATE and
        // END_DATE are present; otherwise the current range stays.
        if (resultCode == 1000 && data != null) {
            val startDate = data.getStringExtra("START_DATE")
            if (startDate != null) {
                val endDate = data.getStringExtra("END_DATE")
                if (endDate != null) {
                    binding.date.selfDefineDay.text = String.format(getString(R.string.start_end_date), startDate, endDate)
                    binding.loading.isRefreshing = true
                    // scope is cleared so timeBean carries the explicit start and end dates into
                    // the next load.
                    timeBean.scope = false
                    timeBean.startDate = startDate
                    timeBean.endDate = endDate
                    reload()
                }
            }
        }
    }

    override fun onRefresh() = reload()

    fun reload() {
        // The page is reset first, so loadData requests from the first page again.
        resetPage()
        loadData()
    }

    override fun loadData() {
         (viewModel as AdKeywordViewModel).loadAdKeywordPage(timeBean, asin, getPageIndex())
        // The spinner stays on until hideLoading or showEmptyView clears it.
        binding.loading.isRefreshing = true
    }

    override fun hideLoading() {
        binding.loading.isRefreshing = false
    }

    override fun showList() {
        // mEmpty exists only after showEmptyView has run once.
        if(this::mEmpty.isInitialized) mEmpty.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    override fun showEmptyView() {
        binding.loading.isRefreshing = false
        // The empty layout is inflated and its tip set only on the first call; later calls just
        // make it visible again.
        if (!this::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
            mEmpty.findViewById<TextView>(R.id.empty_tip).text = FilterRadioLabels.getLocalizedString(R.string.ks_no_add_keywords)
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }
}
