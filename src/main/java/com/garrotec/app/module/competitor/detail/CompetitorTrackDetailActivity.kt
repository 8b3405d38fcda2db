/*
 * Shows the detail screen for one tracked product, identified by the marketplaceId and asin extras
 * read in onPreInit. initData creates the view model, starts the detail load and observes its
 * LiveData. Each detail emission is stored in detail and drawn by bindDetail, which also hides the
 * loading overlay. A ViewPager with tabs holds three fragments built from the same marketplaceId
 * and asin. Toolbar actions open OperationDetailActivity or the setting screen (whose result
 * triggers a reload), or use a popup menu to toggle top state or delete; the view model's results
 * come back through observers that toast, update the header and post events on RxEventBus.
 */
package com.garrotec.app.module.competitor.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCompetitorTrackDetailBinding
import com.garrotec.app.module.competitor.detail.operation.OperationCharBean
import com.garrotec.app.module.competitor.detail.operation.detail.OperationDetailActivity
import com.garrotec.app.module.competitor.detail.operation.detail.OperationFieldUtils
import com.garrotec.app.module.competitor.my.MyTrackBean
import com.garrotec.app.module.competitor.setting.CompetitorTrackSettingActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil
import com.garrotec.app.util.FilterRadioLabels as FilterLabels
import com.garrotec.app.util.GlideImageLoader
import com.garrotec.app.util.OnIndexChangedListener
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import app.event.EntranceFlagArgs
import app.marketplace.MarketplaceUtils
import app.marketplace2.Marketplace
import app.chart.TabStyler
import app.competitor.detail.CompetitorTrackDetailFragment as CompetitorTrackDetailChartFragment
import app.competitor.operation.CompetitorHistoryFragment
import app.competitor.detail2.CompetitorTrackDetailFragment
import competitor.viewmodel.CompetitorTrackViewModel

/**
 * @description Asin详情
 */
class CompetitorTrackDetailActivity : BaseCoreActivity<LayoutCompetitorTrackDetailBinding>() {

    /**
     * Read from the "marketplaceId" extra in onPreInit, with an empty string when the extra is
     * absent; passed to every view model call and fragment factory.
     */
    private lateinit var marketplaceId: String
    private lateinit var asin: String
    /**
     * Created in initData; the menu and activity-result handlers check ::viewModel.isInitialized
     * before using it.
     */
    private lateinit var viewModel: CompetitorTrackViewModel
    private lateinit var trackDetailInfoFragment: CompetitorTrackDetailFragment
    private lateinit var trackDetailChartFragment: CompetitorTrackDetailChartFragment
    private lateinit var historyOperationRecordFragment: CompetitorHistoryFragment
    /**
     * Assigned only by the detail observer in initData, right before bindDetail; isDetailLoaded
     * reports whether that has happened yet.
     */
    lateinit var detail: CompetitorTrackDetailBean
    /**
     * Stays null until the first showLoading inflates the stub, so hideLoading does nothing before
     * then.
     */
    private var loadingView: View? = null

    /**
     * Copies the text as a plain-text clip with a null label, then shows a localized success
     * toast.
     */
    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        Ama4sellerUtils.showToast(this, FilterLabels.getLocalizedString(R.string.global_copy_success))
    }

    /**
     * 展示删除提示框
     */
    private fun showDeleteConfirm() {
        // The listener passes on the chosen index, and only index 1 calls deleteTracker; the
        // outcome arrives through the getDeleteData observer, which finishes the activity.
        Ama4sellerUtils.showConfirmDialog(
            this,
            FilterLabels.getLocalizedString(R.string.global_confirm),
            FilterLabels.getLocalizedString(R.string.global_button_cancel),
            "",
            FilterLabels.getLocalizedString(R.string.app_track_delete_tips),
            object : OnIndexChangedListener {
                override fun onIndexChanged(index: Int) {
                    if (index == 1) {
                        viewModel.deleteTracker(asin, marketplaceId)
                    }
                }
            }
        )
    }

    /**
     * Captured from the popup menu in initToolbar; while it is null, refreshTopState only updates
     * the top badge.
     */
    private var stickyMenuItem: MenuItem? = null

    /**
     * Syncs the sticky item title (untop vs top) and the top badge with detail.isTop(); callers
     * must run it only after detail is assigned.
     */
    private fun refreshTopState() {
        if (stickyMenuItem != null) {
            if (detail.isTop()) {
                stickyMenuItem!!.title =
                    FilterLabels.getLocalizedString(R.string._COMMON_ACTION_UNTOP)
            } else {
                stickyMenuItem!!.title = FilterLabels.getLocalizedString(R.string._COMMON_ACTION_TOP)
            }
        }
        binding.top.visibility = if (detail.isTop()) View.VISIBLE else View.GONE
    }

    /**
     * Runs on every detail emission, including reloads after the setting screen returns, so each
     * call overwrites the header views.
     */
    private fun bindDetail(bean: CompetitorTrackDetailBean) {
        // 商品图片
        val img = bean.masterImage
        GlideImageLoader.loadRewrittenImage(this, img, binding.ivProduct)
        if (bean.isSoldout()) {
            binding.llStatus.visibility = View.VISIBLE
            binding.tvStatus.text = FilterLabels.getLocalizedString(R.string.global_offSelf)
        }
        // 商品标题
        bindTitle(bean.title, bean.marketplaceId)

        // 商品Asin
        val text = if (TextUtils.isEmpty(bean.asin)) getString(R.string.default_empty) else bean.asin
        val iconResId: Int = R.drawable.icon_copy
        val strTemp =
            Ama4sellerUtils.joinWithColon(this, FilterLabels.getLocalizedString(R.string._COMMON_TH_C_ASIN), text)
        Ama4sellerUtils.setRightDrawable(this, iconResId, strTemp, binding.tvAsin)
        // Copies the raw asin, not the labelled text; taps are ignored when the asin is empty.
        binding.tvAsin.setOnClickListener {
            if (TextUtils.isEmpty(bean.asin)) {
                return@setOnClickListener
            }
            copyToClipboard(bean.asin)
        }
        // ASIN Rate
        val temp = FilterLabels.getLocalizedString(R.string.global_asin_rate)
        // A star value of exactly 0 shows the empty placeholder; otherwise the float is printed as
        // is, e.g. 4.5f gives "4.5".
        val value = if (bean.reviewStar == 0f)
            getString(R.string.default_empty)
        else
            bean.reviewStar.toString() + ""
        binding.tvRate.text = Ama4sellerUtils.buildColoredText(this, temp, value, R.color.common_3, true)

        // Buy box
        binding.tvPrice.text = Ama4sellerUtils.buildColoredText(
            this,
            FilterLabels.getLocalizedString(R.string.global_asinDetail_field_BuyBox),
            Ama4sellerUtils.formatCurrencySafe(bean.marketplaceId, bean.buyBoxPrice),
            R.color.common_3,
            true
        )

        // 按钮：配置设置
        binding.appBarLayout.rightIcon3.setOnClickListener {
            // Copies the detail into a MyTrackBean, serialized with Gson into the
            // "app_notify_config" extra; reviewStar is widened from Float to Double.
            val info = MyTrackBean()
            info.asin = bean.asin
            info.marketplaceId = bean.marketplaceId
            info.masterImage = bean.masterImage
            info.parentAsin = bean.parentAsin
            info.notificationStatus = bean.notificationStatus
            info.title = bean.title
            info.config = bean.config
            info.reviewStar = bean.reviewStar.toDouble()
            info.status = bean.status
            info.frequent = bean.frequent
            info.top = bean.top
            info.groupIdList = bean.groupIdList
            val intent = Intent(this, CompetitorTrackSettingActivity::class.java)
            intent.putStringArrayListExtra("search_asins", arrayListOf(bean.asin))
            intent.putExtra("app_notify_config", Gson().toJson(info))
            intent.putExtra("marketplaceId", bean.marketplaceId)
            // Request code 1; onActivityResult decides on the resultCode alone and ignores this
            // value.
            startActivityForResult(intent, 1)
        }

        binding.tvUpdateTime.text = Ama4sellerUtils.buildColoredText(this, FilterLabels.getLocalizedString(R.string._SHIPMENT_MANAGE_TH_UPDATE_TIME), bean.getUpdateTime(), R.color.common_3, true)
        // Called from the observer after detail is assigned, so isDetailLoaded is true here and
        // the frequency badge is shown.
        binding.tvFrequency.visibility = if (isDetailLoaded) View.VISIBLE else View.GONE
        // High tracking uses the high background and colour with the title4 string; any other case
        // uses the low background, colorPrimary and title3.
        if (bean.isHighTrack()) {
            binding.tvFrequency.setBackgroundResource(R.drawable.bg_frequency_high)
            binding.tvFrequency.setTextColor(ContextCompat.getColor(this, R.color.frequency_high))
            binding.tvFrequency.text = FilterLabels.getLocalizedString(R.string.asintrack_list_title4)
        } else {
            binding.tvFrequency.setBackgroundResource(R.drawable.bg_frequency_low)
            binding.tvFrequency.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            binding.tvFrequency.text = FilterLabels.getLocalizedString(R.string.asintrack_list_title3)
        }
        refreshTopState()
        // The loading overlay is hidden only after all header views are bound.
        hideLoading()
    }

    /**
     * The first call inflates the stub, which makes the layout visible; later calls just flip its
     * visibility back on.
     */
    private fun showLoading() {
        if (loadingView == null) {
            loadingView = binding.loading.inflate()
        } else {
            loadingView!!.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        if (loadingView != null) {
            loadingView!!.visibility = View.GONE
        }
    }

    /**
     * 标题
     */
    private fun bindTitle(t: String, marketplaceId: String) {
        // An empty title shows the placeholder and returns before the region image is set.
        if (t.isEmpty()) {
            binding.tvProductName.text = getString(R.string.default_empty)
            return
        }
        // Prefixes five spaces to the title before it is shown next to the marketplace's region
        // image.
        val temp = "     $t"
        binding.ivRegion.setImageResource(Marketplace.getRegionImageByMarketplace(marketplaceId))
        binding.tvProductName.text = temp
    }

    override fun onPreInit() {
        super.onPreInit()
        // Absent extras become empty strings, so both lateinit fields are set before initData
        // reads them.
        marketplaceId = intent.getStringExtra("marketplaceId") ?: ""
        asin = intent.getStringExtra("asin") ?: ""
    }

    /**
     * True once the detail observer has fired at least once; guards reads of detail from click
     * handlers.
     */
    val isDetailLoaded: Boolean
        get() = ::detail.isInitialized

    /**
     * Ignored once the activity is destroyed, so late chart results never touch the binding. The
     * text is always set, but the row is hidden when monthlySoldHistory is null or empty.
     */
    fun bindMonthlySales(bean: OperationCharBean) {
        if (!isDestroyed) {
            binding.tvSales.text = Ama4sellerUtils.buildColoredText(
                this,
                FilterLabels.getLocalizedString(R.string.ae_parameter_month_sales),
                bean.getSalesValue(),
                R.color.common_3,
                true
            )
            binding.tvSales.visibility =
                if (bean.monthlySoldHistory.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Shows three toolbar icons: menu, history and settings. The settings icon gets its click
     * listener only in bindDetail, so tapping it before the first detail arrives does nothing.
     */
    override fun initToolbar() {
        super.initToolbar()
        titleView.setText(R.string.app_asindetail_title)
        rightIcon.visibility = View.VISIBLE
        rightIcon2.visibility = View.VISIBLE
        binding.appBarLayout.rightIcon3.visibility = View.VISIBLE
        rightIcon.setImageResource(R.drawable.icon_menu_more)
        rightIcon2.setImageResource(R.drawable.icon_track_history_blue)
        binding.appBarLayout.rightIcon3
            .setImageResource(R.drawable.icon_track_setting_blue)
        // 点击追踪历史
        rightIcon2.setOnClickListener {
            val intent = Intent(this, OperationDetailActivity::class.java)
            // Passes the marketplace's filter types and today's date in the marketplace time zone;
            // "frequent" is added only when the detail has loaded.
            intent.putStringArrayListExtra("operation_index", OperationFieldUtils.getFilterTypes(marketplaceId))
            intent.putExtra("DATE_TIME", DateUtil.getTodayInZone(MarketplaceUtils.getTimeZoneId(marketplaceId)))
            intent.putExtra("marketplaceId", marketplaceId)
            intent.putExtra("asin", asin)
            if (isDetailLoaded) {
                intent.putExtra("frequent", detail.frequent)
            }
            intent.putExtra("need_down_to_up", true)
            startActivity(intent)
        }

        // Built once and anchored to rightIcon; its sticky item is kept so its title can follow
        // the top state.
        val popupMenu = PopupMenu(this, rightIcon)
        menuInflater.inflate(R.menu.menu_tracker, popupMenu.menu)
        stickyMenuItem = popupMenu.menu.findItem(R.id.it_sticky)
        popupMenu.setOnMenuItemClickListener {
            val menuId = it.itemId
            if (menuId == R.id.it_sticky) {
                // Ignored until both the view model and the detail exist; the current top state
                // chooses between untopGroup and topGroup, and the result comes back through
                // getGroupData.
                if (::viewModel.isInitialized && isDetailLoaded) {
                    if (detail.isTop()) {
                        viewModel.untopGroup(asin, marketplaceId)
                    } else {
                        viewModel.topGroup(asin, marketplaceId)
                    }
                }
                return@setOnMenuItemClickListener true
            }
            if (menuId == R.id.it_delete) {
                if (::viewModel.isInitialized) {
                    showDeleteConfirm()
                }
                return@setOnMenuItemClickListener true
            }
            // Returning false for any other item leaves it unhandled here.
            return@setOnMenuItemClickListener false
        }
        rightIcon.setOnClickListener {
            popupMenu.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a resultCode of 1 triggers a reload; the new detail emission rebinds the header and
        // hides the overlay.
        if (resultCode == 1 && ::viewModel.isInitialized) {
            showLoading()
            viewModel.loadCompetitorDetail(asin, marketplaceId)
        }
    }

    override fun initData() {
        // NewInstanceFactory builds a fresh instance directly instead of going through a
        // ViewModelStore, so the view model is not kept across activity recreation.
        viewModel = ViewModelProvider.NewInstanceFactory().create(
            CompetitorTrackViewModel::class.java
        )
        // 加载详情数据
        showLoading()
        // The load starts before the observer is attached; the observer still gets the latest
        // value once the activity is active.
        viewModel.loadCompetitorDetail(asin, marketplaceId)
        viewModel.getDetailData().observe(this) {
            detail = it
            bindDetail(it)
        }
        // 设置fragment
        trackDetailInfoFragment = CompetitorTrackDetailFragment.newInstance(marketplaceId, asin)
        trackDetailChartFragment = CompetitorTrackDetailChartFragment.newInstance(marketplaceId, asin)
        historyOperationRecordFragment = CompetitorHistoryFragment.newInstance(marketplaceId, asin)
        // Titles and fragments are matched by list position: operation history, basic info, then
        // history chart.
        binding.mViewPager.let {
            val pageFragmentAdapter = PageFragmentAdapter(supportFragmentManager)
            pageFragmentAdapter.titles = arrayListOf(
                FilterLabels.getLocalizedString(R.string.global_trackDetail_tab_operateHistory_title),
                FilterLabels.getLocalizedString(R.string.app_asindetail_tab_basic),
                FilterLabels.getLocalizedString(R.string.app_asindetail_tab_history)
            )
            pageFragmentAdapter.datas = arrayListOf(
                historyOperationRecordFragment,
                trackDetailInfoFragment,
                trackDetailChartFragment
            )
            it.adapter = pageFragmentAdapter
        }

        // A limit of 3 keeps all three pages alive instead of recreating them while the user
        // swipes.
        binding.mViewPager.offscreenPageLimit = 3
        // Every callback is empty, so page changes trigger no extra work here.
        binding.mViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // 设置tablayout
        val tabLayout: TabLayout = binding.mTab
        TabStyler.configureTabs(this, tabLayout, false, true, object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
            }
        })
        // setupWithViewPager takes the tab labels from the adapter titles set above.
        binding.mTab.setupWithViewPager(binding.mViewPager)

        // 成功、失败监听
        // 操作已置顶状态
        viewModel.getGroupData().observe(this) { msg ->
            Ama4sellerUtils.showToast(this, msg)
            // Updates the local bean through setTopValue so the menu title and badge change
            // without a reload, then posts EntranceFlagArgs("entrance_my", true).
            detail.setTopValue()
            refreshTopState()
            // 通知刷新
            RxEventBus.instance.postEvent(EntranceFlagArgs("entrance_my", true))
        }
        // 操作删除成功
        viewModel.getDeleteData().observe(this) { msg ->
            Ama4sellerUtils.showToast(this, msg)
            // After a deletion it posts the same event with false, then closes the screen.
            RxEventBus.instance.postEvent(EntranceFlagArgs("entrance_my", false))
            finish()
        }
        // Any load-state emission hides the overlay, which also covers loads that produce no
        // detail.
        viewModel.loadStateHolder.observe(this) {
            hideLoading()
        }
    }
}
