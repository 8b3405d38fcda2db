/*
 * Shows the paged review list for one product, with the product, filter window and time zone all
 * taken from intent extras. onPreInit must run before initData, which parses the product's
 * statistic JSON, sets the title, fills the product header and wires the repository and adapter.
 * loadData sends the shared params map with the page number to the repository each time. Tapping a
 * score opens one reused dialog with the review's details and a button that opens the review's
 * link.
 */
package com.garrotec.app.module.notification.comment.multi.statistics.detail

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BasePageActivity
import com.garrotec.app.databinding.LayoutCommentDetailListBinding
import com.garrotec.app.databinding.LayoutScoreContentDetailBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.notification.comment.bean.CommentBean
import com.garrotec.app.module.notification.comment.bean.ReviewStatistic
import com.garrotec.app.module.notification.comment.multi.score.ProductScoreAdapter
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.DeviceUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.GlideImageLoader
import com.google.gson.Gson
import dialog.DialogBuilder
import app.marketplace2.Marketplace
import app.comment.ProductCommentRepository

class CommentScoreDetailActivity : BasePageActivity<CommentBean, LayoutCommentDetailListBinding>() {

    private var emptyView: View? = null
    private var dialogView: View? = null
    private var dialog: AlertDialog? = null
    private var reviewType = 0
    /**
     * Reused for every request: only currentPage and pageSize are written here, so earlier keys
     * stay in the map between pages.
     */
    private val params: HashMap<String, Any> = HashMap()
    private var intentTime = IntentTimeBean()
    /**
     * Used as the fallback when the extra is missing; the same zone drives both the title dates
     * and the repository query.
     */
    private var timeZone = "America/Los_Angeles"
    /**
     * Stays empty when no extra is given, and then reviewStatistic keeps its default instance.
     */
    private var commentJson: String = ""
    private var reviewStatistic: ReviewStatistic = ReviewStatistic()

    override fun onPreInit() {
        super.onPreInit()
        // Defaults to 0 when absent; types 0 and 1 leave the toolbar title untouched in initData.
        reviewType = intent.getIntExtra("review_type", 0)
        timeZone = intent.getStringExtra("timeZone") ?: "America/Los_Angeles"
        commentJson = intent.getStringExtra("comment") ?: ""
        intentTime = intent.getParcelableExtra<IntentTimeBean>("intent_time") ?: IntentTimeBean()
    }

    override fun onError() {
        showEmptyView()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_NEGATIVE_REVIEW_ALERT)
    }

    override fun showEmptyView() {
        binding.mRefresh.isRefreshing = false
        // The stub is inflated only on first use; later calls just make the held view visible
        // again.
        if (emptyView == null) {
            emptyView = binding.mEmptyLayout.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        binding.mList.visibility = View.GONE
    }

    override fun showList() {
        // A null emptyView means the empty layout was never inflated, so there is nothing to hide.
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
        }
        binding.mList.visibility = View.VISIBLE
    }

    override fun initData() {
        if (!TextUtils.isEmpty(commentJson)) {
            // Must finish before bindProduct and any loadData call, since both read
            // reviewStatistic.
            reviewStatistic = Gson().fromJson(commentJson, ReviewStatistic::class.java)
        }
        // Review types 0 and 1 keep the default title
        if (reviewType != 0 && reviewType != 1) {
            titleView.text = buildDateRangeText()
        }
        bindProduct()
        // Assigned before bindListWithLoad so that loadData finds it initialized.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ProductCommentRepository::class.java)
        mAdapter = ProductScoreAdapter(this, true)
        (mAdapter as ProductScoreAdapter).setShowProduct(false)
        (mAdapter as ProductScoreAdapter).setClickListener(object : ProductScoreAdapter.ScoreClickListener {
            // Score taps open the detail dialog; order taps are accepted but do nothing.
            override fun onTargetAction(marketplaceId: String, bean: CommentBean) {
                showScoreDialog(marketplaceId, bean)
            }

            override fun onOrderAction(marketplaceId: String, bean: CommentBean, i: Int) {

            }
        })
        val mList = binding.mList
        bindListWithLoad(mList)
        //下拉刷新
        binding.mRefresh.setOnRefreshListener { refreshData() }
    }

    private fun refreshData() {
        // Resetting first makes loadData write the restarted pageIndex into params.
        resetPage()
        loadData()
    }

    override fun loadData() {
        params["currentPage"] = pageIndex
        params["pageSize"] = 10
        // The spinner is cleared again by hideLoading or showEmptyView.
        binding.mRefresh.isRefreshing = true
        // When the repository is not yet created, no request is sent.
        if (isViewModelInitialized()) {
            (viewModel as ProductCommentRepository).loadComments(
                intentTime,
                params,
                reviewType,
                timeZone,
                reviewStatistic
            )
        }
    }

    override fun hideLoading() {
        binding.mRefresh.isRefreshing = false
    }

    private fun bindProduct() {
        // The found shop provides both the marketplace for the region icon and the shop name.
        val shopById = UserAccountManager.findShopById(reviewStatistic.shopId)
        val url = reviewStatistic.imageHighQuantity
        val ivProduct = binding.clProduct.ivProduct
        GlideImageLoader.loadRewrittenImage(this, url, ivProduct)
        binding.clProduct.tvProductName.text = reviewStatistic.title
        binding.clProduct.more.visibility = View.GONE

        val marketIndex = Marketplace.getRegionImageByMarketplace(shopById.marketplaceId)

        // Draws the region image beside the shop name at 12dp.
        Ama4sellerUtils.setDrawableSize(
            this,
            marketIndex,
            shopById.name,
            binding.clProduct.tvProductShop,
            DeviceUtils.dp2pxFloat(12).toInt()
        )

        val asinText = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_P_ASIN)
        binding.clProduct.tvProductAsin.text =
            Ama4sellerUtils.joinWithColon(this, asinText, reviewStatistic.asin)
    }

    private fun buildDateRangeText(): String {
        // Scope 0 gives today to today, 1 gives yesterday to yesterday; any other value, e.g. 7,
        // runs from 7 days ago up to yesterday, all in timeZone.
        return when (intentTime.dateScope) {
            0 -> {
                val today = DateUtils2.getZoneToday(timeZone)
                String.format(
                    getString(R.string.start_to_end),
                    today, today
                )
            }
            1 -> {
                val yesterday = DateUtils2.getDaysAgoInZone(
                    1, timeZone
                )
                String.format(
                    getString(R.string.start_to_end),
                    yesterday, yesterday
                )
            }
            else -> {
                val end = DateUtils2.getDaysAgoInZone(
                    1, timeZone
                )
                val start = DateUtils2.getDaysAgoInZone(
                    intentTime.dateScope, timeZone
                )
                String.format(
                    getString(R.string.start_to_end),
                    start, end
                )
            }
        }
    }

    private fun showScoreDialog(marketplaceId: String, bean: CommentBean) {
        // The view and dialog are built once and reused; the fields are rebound on every call, so
        // the listeners always refer to the current bean.
        if (dialogView == null) {
            dialogView = View.inflate(this, R.layout.layout_score_content_detail, null)
            dialog = DialogBuilder(this).setView(dialogView!!).create()?.apply {
                // A color value of 0 is fully transparent, so only the inflated layout's own
                // background shows.
                window?.setBackgroundDrawable(ColorDrawable(0))
            }
        }
        LayoutScoreContentDetailBinding.bind(dialogView!!).apply {
            actionCancel.setOnClickListener {
                dialog?.dismiss()
            }
            tvName.text = bean.author
            mRate.rating = bean.star
            tvUpdateTime.text = bean.getReviewDateValue()
            tvTitle.text = bean.subject
            // The content is parsed as HTML, so tags in it are rendered rather than shown as text.
            tvContent.text = HtmlCompat.fromHtml(bean.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            actionConfirm.setOnClickListener {
                val mAccount = UserAccountManager.findCurrentAccount()
                val url = mAccount?.getReviewUrl(
                    bean.getAmazonReviewIdValue(),
                    bean.asin,
                    marketplaceId
                ) ?: ""
                Ama4sellerUtils.openUrl(this@CommentScoreDetailActivity, url)
            }
        }
        dialog?.show()
    }
}
