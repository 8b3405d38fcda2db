/*
 * Shows one ad keyword for one product: a product header, spend and ACOS figures, a chart of cost
 * against ACOS, and the keyword's rank-tracking state. onPreInit reads the intent extras that
 * initData relies on. initData wires up the views, creates the KeywordViewModel, observes its
 * LiveData and then starts the first loads. Date changes come back from DatePickerActivity through
 * onActivityResult, which rewrites intentTime and reloads. Pressing the track button loads the
 * rank and then reloads the keyword status, and the status result decides whether the button stays
 * visible.
 */
package com.garrotec.app.module.analysis.ad.keyword.detail

import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.auth.PackageState
import app.event.FilterCallback
import app.marketplace.MarketplaceUtils
import com.garrotec.app.R
import com.garrotec.app.base.BaseAsinBean
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAdKeywprdRankBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.module.volume.detail.KeywordVolumeDetailFragment
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import adkeyword.KeywordViewModel

class AdKeywordDetailActivity : BaseCoreActivity<LayoutAdKeywprdRankBinding>(), FilterCallback {
    /**
     * Assigned only in initData, so calling loadData or onRefresh before then would throw.
     */
    private lateinit var viewModel: KeywordViewModel
    /**
     * Shared with the date filter through setDefaultDateScope, changed by onActivityResult, and
     * sent with every summary load.
     */
    private var intentTime = IntentTimeBean()

    /**
     * Comes from hBean.asin, or from parentAsin when that is empty; while it is empty, the Amazon
     * button does nothing.
     */
    private var asin = ""
    private lateinit var hBean: BaseAsinBean
    private var keyword = ""

    private var currencySymbol = ""
    /**
     * Assigned only when the marketplace is in the AI-review list, so elsewhere it may be
     * uninitialized.
     */
    private lateinit var fragment: KeywordVolumeDetailFragment
    private var marketplaceId = ""

    /**
     * Reloads only the summary and chart; unlike the swipe listener, it does not reload the
     * keyword status.
     */
    override fun onRefresh() = loadData()

    /**
     * In this class, only the chartLiveData observer turns the spinner back off.
     */
    fun loadData() {
        binding.loading.isRefreshing = true
        viewModel.loadAdKeywordSummary(intentTime, asin, keyword)
    }

    override fun onPreInit() {
        super.onPreInit()
        // Missing extras fall back to empty beans, so hBean is always set before initData reads
        // it.
        intentTime = intent.getParcelableExtra("time") ?: IntentTimeBean()
        hBean = intent.getParcelableExtra<BaseAsinBean>("header")
                ?: BaseAsinBean()
        marketplaceId = intent.getStringExtra("marketplaceId") ?: ""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.keywordQuery_keywordDetail)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the result code is checked against 1000, and a missing start or end date leaves
        // everything unchanged.
        if (resultCode == 1000 && intent != null) {
            val startDate = intent.getStringExtra("START_DATE")
            startDate ?: return
            val endDate = intent.getStringExtra("END_DATE")
            endDate ?: return
            binding.daysGroup.selfDefineDay.text = String.format(getString(R.string.start_end_date), startDate, endDate)
            binding.loading.isRefreshing = true
            // Clears scope and stores the picked dates, so the next loadData sends this custom
            // range.
            intentTime.scope = false
            intentTime.startDate = startDate
            intentTime.endDate = endDate
            loadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun initData() {
        currencySymbol = account?.getCurrencySymbol() ?: ""
        keyword = intent.getStringExtra("keyword") ?: ""
        // For example, an empty asin with parentAsin "P1" gives asin "P1".
        asin = hBean.asin.ifEmpty {
            hBean.parentAsin
        }
        hBean.setImage(this, binding.ivProduct)
        binding.tvProductName.text = hBean.title
        binding.tvPAsin.text = hBean.getFasinName(this)
        binding.keywordName.text = keyword
        binding.action.visibility = View.VISIBLE
        binding.action.setOnClickListener {
            if (!TextUtils.isEmpty(asin)) {
                Ama4sellerUtils.logItemClick("广告分析", "17004", "打开Amazon")
                val account = UserAccountManager.findCurrentAccount()
                // With no current account, the url passed to openUrl is empty.
                val url = account?.getAmazonUrl(asin) ?: ""
                Ama4sellerUtils.openUrl(this, url)
            }
        }
        // 筛选日期组件
        binding.daysGroup.daysGroup.setRefresh(binding.loading, this)
        binding.daysGroup.daysGroup.setDefaultDateScope(intentTime)
        binding.daysGroup.selfDefineDay.setOnClickListener {
            val intent = Intent(this, DatePickerActivity::class.java)
            Ama4sellerUtils.logItemClick("广告分析", "17014", "广告数据_店铺分析数据_自定义时间")
            intent.putExtra("arg_intent_package", "ad")
            startActivityForResult(intent, 1000)
        }

        // NewInstanceFactory builds a new instance that is not held in the activity's
        // ViewModelStore, so it does not survive a configuration change.
        viewModel = ViewModelProvider.NewInstanceFactory().create(KeywordViewModel::class.java)
        // The context is set by hand because the factory gives the ViewModel none.
        viewModel.mContext = this
        setupCostTitles()
        binding.adChart.setRightUnit("%")
        binding.adChart.updateHeader(getString(R.string.ad_cost), getString(R.string.ad_sku_acos))
        // The keys and values are copied into new ArrayLists before they are passed to the chart.
        viewModel.chartLiveData.observe(this) { (chartKeyList, listMap) ->
            binding.adChart.setRightYVisible(true)
            binding.adChart.setYInt(false)
            binding.adChart.init(ArrayList(chartKeyList), ArrayList(listMap), "")
            binding.loading.isRefreshing = false
        }
        viewModel.keywordLiveData.observe(this, Observer {
            // Formatted with the marketplaceId from the intent, not the current account's.
            binding.tvSpendValue.text = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, it.spend.toDouble())
            // ACOS arrives as a fraction, so 0.25 becomes 25 before it is formatted as a
            // percentage.
            binding.tvAcosValue.text = Ama4sellerUtils.formatPercentageFloat((it.acos.toFloat() * 100))
        })
        binding.actionTrack.setOnClickListener {
            viewModel.loadKeywordRank(asin, keyword)
        }
        viewModel.rankResult.observe(this, Observer {
            // A null or empty result shows the failure toast; in both cases the status is reloaded
            // so the button and rank text update.
            if (it.isNullOrEmpty()) {
                showResultToast(false)
            } else {
                showResultToast(true)
            }
            viewModel.loadAdKeywordStatus(asin, keyword)
        })
        viewModel.trendLiveData.observe(this, Observer {
            val keyWord = it.getKeyWord(keyword)
            // When the keyword is untracked, only the button is shown again, and any earlier rank
            // text stays.
            when (keyWord.isTracked()) {
                true -> {
                    binding.actionTrack.visibility = View.GONE
                    val pageInfo = keyWord.getLast24hKeywordInfoPageInfo()
                    binding.rankInfo.text = getString(R.string.category_rank_new) + pageInfo.indexText
                }
                false -> binding.actionTrack.visibility = View.VISIBLE
            }
        })
        // The first load fetches both the summary and the status; a swipe refresh repeats both.
        loadData()
        viewModel.loadAdKeywordStatus(asin, keyword)
        binding.loading.setOnRefreshListener {
            loadData()
            viewModel.loadAdKeywordStatus(asin, keyword)
        }
        //加载看板
        val mId = UserAccountManager.getCurrentAccount()?.getMarketPlaceId() ?: "ATVPDKIKX0DER"
        // The volume board is added into detail_content only for marketplaces in this list.
        if (MarketplaceUtils.getAiReviewMarketId().contains(mId)) {
            fragment = KeywordVolumeDetailFragment.newInstance(mId, keyword, "", FilterRadioLabels.getLocalizedString(R.string.aba_title), "", false)
            supportFragmentManager.beginTransaction().let {
                it.add(R.id.detail_content, fragment, fragment.getTag())
                it.commit()
            }
        }
    }

    // 修正属性值的标题
    private fun setupCostTitles() {
        val titleString = String.format(getString(R.string.ad_sku_cost), currencySymbol)
        val spannableValue = SpannableString(titleString)
        // Colors the text from the first "(" to the end, so a title like "Spend ($)" gets "($)"
        // colored.
        spannableValue.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_color_home)), titleString.indexOf("("), titleString.length, 0)
        binding.tvSpendTitle.text = spannableValue
        binding.tvAcosTitle.text = getString(R.string.ad_sku_acos)
    }
}
