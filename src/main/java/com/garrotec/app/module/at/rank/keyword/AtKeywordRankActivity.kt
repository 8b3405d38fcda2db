/*
 * Shows the ranked products for one tracked keyword, with three summary cards, a two-part table,
 * and date, filter and sort controls. The flow starts in init with the limit request;
 * onLimitLoaded picks the first tracked keyword and calls loadKeywordData, which sends the
 * keyword, marketplace, date window, rank type and filter ranges to the view model. The rank
 * result arrives in onRankListLoaded; bindRankData then sets the tip and warning, and
 * sortAndRefresh orders the rows by sortColumn and sortOrder for both the frozen header list and
 * the scrolling body. Cards, dates, filters and keyword switches reload from the server, while
 * sort and column changes only re-sort rows already held.
 */
package com.garrotec.app.module.at.rank.keyword

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.base.BaseAtCoreActivity
import com.garrotec.app.base.RxBus
import com.garrotec.app.module.analysis.categoryrank.filter.CategorySelectListener
import com.garrotec.app.module.analysis.categoryrank.filter.FilterAdapter
import com.garrotec.app.module.analysis.salesprofit.shops.ColumnSettingAdapter
import com.garrotec.app.module.at.rank.keyword.bean.ATKeywordLimitBean
import com.garrotec.app.module.at.rank.keyword.bean.ATKeywordRankBean
import com.garrotec.app.module.at.rank.keyword.bean.ATKeywordRankList
import com.garrotec.app.module.at.rank.keyword.manager.ATKeywordAddActivity
import com.garrotec.app.module.at.spy.bean.ATSpyDetailQueryBean
import com.garrotec.app.module.common.Events
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.tools.ColumnSortHelper
import com.garrotec.app.module.common.DateRangeUtils
import com.garrotec.app.module.usercenter.register.RegionSiteUtil
import com.garrotec.app.util.Ama4sellerUtils as ActivityUtil
import com.garrotec.app.util.DeviceUtils as DimensionUtil
import com.garrotec.app.util.ResourceHelper as ResourceUtil
import com.garrotec.app.util.settings.SettingProvider as SettingPreferences
import com.garrotec.app.widget.HeiMaxRecyclerView
import com.garrotec.app.widget.PeekBottomSheetDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.disposables.Disposable
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garrotec.app.module.at.weidget.SyncHorizontalScrollView
import java.util.LinkedList

/**
 * The two interfaces make this activity the callback target of the filter adapter and the keyword
 * picker adapter, which call applyFilters and onKeywordSelected on it.
 */
class AtKeywordRankActivity : BaseAtCoreActivity(), KeywordFilterCallback, CategorySelectListener {
    /**
     * Each of these properties repeats the findViewById lookup on every access; nothing is cached.
     */
    private val img get() = findViewById<ImageView>(R.id.img)
    private val ac_num get() = findViewById<TextView>(R.id.ac_num)
    private val best_seller get() = findViewById<TextView>(R.id.best_seller)
    private val bs_num get() = findViewById<TextView>(R.id.bs_num)
    private val content get() = findViewById<RecyclerView>(R.id.content)
    private val darkhorse get() = findViewById<TextView>(R.id.darkhorse)
    private val darkhorse_card get() = findViewById<LinearLayout>(R.id.darkhorse_card)
    private val days_group get() = findViewById<RadioGroup>(R.id.days_group)
    private val down1 get() = findViewById<ImageView>(R.id.down1)
    private val down10 get() = findViewById<ImageView>(R.id.down10)
    private val down11 get() = findViewById<ImageView>(R.id.down11)
    private val down12 get() = findViewById<ImageView>(R.id.down12)
    private val down2 get() = findViewById<ImageView>(R.id.down2)
    private val down3 get() = findViewById<ImageView>(R.id.down3)
    private val down4 get() = findViewById<ImageView>(R.id.down4)
    private val down5 get() = findViewById<ImageView>(R.id.down5)
    private val down6 get() = findViewById<ImageView>(R.id.down6)
    private val down7 get() = findViewById<ImageView>(R.id.down7)
    private val down8 get() = findViewById<ImageView>(R.id.down8)
    private val down9 get() = findViewById<ImageView>(R.id.down9)
    private val example get() = findViewById<LinearLayout>(R.id.example)
    private val filter get() = findViewById<LinearLayout>(R.id.filter)
    private val filter_best_seller get() = findViewById<LinearLayout>(R.id.filter_best_seller)
    private val filter_price get() = findViewById<LinearLayout>(R.id.filter_price)
    private val filter_review get() = findViewById<LinearLayout>(R.id.filter_review)
    private val filter_review_num get() = findViewById<LinearLayout>(R.id.filter_review_num)
    private val filter_upload_time get() = findViewById<LinearLayout>(R.id.filter_upload_time)
    private val go get() = findViewById<TextView>(R.id.go)
    private val horse_head get() = findViewById<TextView>(R.id.horse_head)
    private val ic_best_seller get() = findViewById<ImageView>(R.id.ic_best_seller)
    private val ic_price get() = findViewById<ImageView>(R.id.ic_price)
    private val ic_review get() = findViewById<ImageView>(R.id.ic_review)
    private val ic_review_num get() = findViewById<ImageView>(R.id.ic_review_num)
    private val ic_upload_time get() = findViewById<ImageView>(R.id.ic_upload_time)
    private val in_card get() = findViewById<LinearLayout>(R.id.in_card)
    private val in_head get() = findViewById<TextView>(R.id.in_head)
    private val in_rank get() = findViewById<TextView>(R.id.in_rank)
    private val keyword get() = findViewById<TextView>(R.id.keyword)
    private val keyword_layout get() = findViewById<LinearLayout>(R.id.keyword_layout)
    private val left get() = findViewById<RecyclerView>(R.id.left)
    private val max_layout get() = findViewById<LinearLayout>(R.id.max_layout)
    private val name1 get() = findViewById<TextView>(R.id.name1)
    private val name10 get() = findViewById<TextView>(R.id.name10)
    private val name11 get() = findViewById<TextView>(R.id.name11)
    private val name12 get() = findViewById<TextView>(R.id.name12)
    private val name2 get() = findViewById<TextView>(R.id.name2)
    private val name3 get() = findViewById<TextView>(R.id.name3)
    private val name4 get() = findViewById<TextView>(R.id.name4)
    private val name5 get() = findViewById<TextView>(R.id.name5)
    private val name6 get() = findViewById<TextView>(R.id.name6)
    private val name7 get() = findViewById<TextView>(R.id.name7)
    private val name8 get() = findViewById<TextView>(R.id.name8)
    private val name9 get() = findViewById<TextView>(R.id.name9)
    private val other get() = findViewById<TextView>(R.id.other)
    private val price get() = findViewById<TextView>(R.id.price)
    private val real get() = findViewById<TextView>(R.id.real)
    private val real_card get() = findViewById<LinearLayout>(R.id.real_card)
    private val real_head get() = findViewById<TextView>(R.id.real_head)
    private val refresh get() = findViewById<SwipeRefreshLayout>(R.id.refresh)
    private val review get() = findViewById<TextView>(R.id.review)
    private val review_num get() = findViewById<TextView>(R.id.review_num)
    private val save_num get() = findViewById<TextView>(R.id.save_num)
    private val self get() = findViewById<RadioButton>(R.id.self)
    private val set_column get() = findViewById<ImageView>(R.id.set_column)
    private val sort1 get() = findViewById<LinearLayout>(R.id.sort1)
    private val sort10 get() = findViewById<LinearLayout>(R.id.sort10)
    private val sort11 get() = findViewById<LinearLayout>(R.id.sort11)
    private val sort12 get() = findViewById<LinearLayout>(R.id.sort12)
    private val sort2 get() = findViewById<LinearLayout>(R.id.sort2)
    private val sort3 get() = findViewById<LinearLayout>(R.id.sort3)
    private val sort4 get() = findViewById<LinearLayout>(R.id.sort4)
    private val sort5 get() = findViewById<LinearLayout>(R.id.sort5)
    private val sort6 get() = findViewById<LinearLayout>(R.id.sort6)
    private val sort7 get() = findViewById<LinearLayout>(R.id.sort7)
    private val sort8 get() = findViewById<LinearLayout>(R.id.sort8)
    private val sort9 get() = findViewById<LinearLayout>(R.id.sort9)
    private val span get() = findViewById<LinearLayout>(R.id.span)
    private val t_body get() = findViewById<SyncHorizontalScrollView>(R.id.t_body)
    private val t_head get() = findViewById<SyncHorizontalScrollView>(R.id.t_head)
    private val table_first_head get() = findViewById<TextView>(R.id.table_first_head)
    private val tip get() = findViewById<TextView>(R.id.tip)
    private val ttitle get() = findViewById<TextView>(R.id.ttitle)
    private val up1 get() = findViewById<ImageView>(R.id.up1)
    private val up10 get() = findViewById<ImageView>(R.id.up10)
    private val up11 get() = findViewById<ImageView>(R.id.up11)
    private val up12 get() = findViewById<ImageView>(R.id.up12)
    private val up2 get() = findViewById<ImageView>(R.id.up2)
    private val up3 get() = findViewById<ImageView>(R.id.up3)
    private val up4 get() = findViewById<ImageView>(R.id.up4)
    private val up5 get() = findViewById<ImageView>(R.id.up5)
    private val up6 get() = findViewById<ImageView>(R.id.up6)
    private val up7 get() = findViewById<ImageView>(R.id.up7)
    private val up8 get() = findViewById<ImageView>(R.id.up8)
    private val up9 get() = findViewById<ImageView>(R.id.up9)
    private val upload_time get() = findViewById<TextView>(R.id.upload_time)
    private val warnning get() = findViewById<TextView>(R.id.warnning)
    private lateinit var viewModel: ATKeywordRankViewModel

    /**
     * Set from the selected keyword's marketplace on every loadKeywordData; the date controls, the
     * upload-time filter and the picker check isInitialized on it to wait for the first keyword
     * load.
     */
    private lateinit var timezoneId: String
    /**
     * Currency symbol of the selected keyword, handed to the body adapter with every refresh.
     */
    private lateinit var symbol: String
    /**
     * Created by the first loadKeywordData and kept for the activity's lifetime; later loads reuse
     * its timestamps and its 24h and day-scope flags and only replace the marketplace.
     */
    private lateinit var queryBean: ATSpyDetailQueryBean

    private lateinit var headerAdapter: KeywordRankHeaderAdapter
    private lateinit var bodyAdapter: KeywordRankBodyAdapter

    /**
     * Set by onLimitLoaded and read by onAddKeywordClick to show the upgrade dialog instead of
     * opening the add screen.
     */
    private var limitExceeded = false
    /**
     * Latest limit result; its showExample, isTry, isExpired and limit values drive the example
     * banner, the picker, the dialogs and the expired warning.
     */
    private lateinit var atLimit: ATKeywordLimitBean
    /**
     * Latest rank result; bindRankData reads its list, comments, rates and update flags from it.
     */
    private lateinit var bestSellerBean: ATKeywordRankList
    /**
     * Copy of the tracked keywords from the last non-empty limit result, shown in the picker.
     */
    private val keywordList = arrayListOf<ATKeywordLimitBean.ATKeywordTrackedBean>()
    /**
     * Keyword whose data is shown; until it is set, loadKeywordData, the picker and the search
     * button do nothing.
     */
    private lateinit var selectedKeyword: ATKeywordLimitBean.ATKeywordTrackedBean
    private lateinit var selectKeywordDialog: AlertDialog
    private lateinit var selectAdapter: KeywordSelectAdapter

    /*1：real_card  2：in_card  3：darkhorse_card*/
    private var rankType = 1

    /*列表展示*/
    private var rankList: List<ATKeywordRankBean>? = null
    /**
     * State of the first-column toggle; starts collapsed.
     */
    private var expanded = false
    private var emptyView: View? = null

    /*列设置*/
    private var columnSettings = LinkedList<Int>()
    private lateinit var columnSettingAdapter: ColumnSettingAdapter
    private lateinit var columnSettingSheet: PeekBottomSheetDialog

    /**
     * RxBus subscription made in init and disposed in onDestroy.
     */
    private lateinit var eventDisposable: Disposable

    /**
     * Matched by text in applyFilters, so the filter adapter's selected text must equal an entry
     * exactly for a range to be chosen.
     */
    private lateinit var reviewNumOptions: List<String>
    private lateinit var priceOptions: List<String>
    private lateinit var reviewStarOptions: List<String>
    private lateinit var uploadTimeOptions: List<String>
    private lateinit var bestSellerOptions: List<String>

    /**
     * Both dialogs are built on first use and then reused.
     */
    private lateinit var updateDialog: AlertDialog
    private lateinit var buyDialog: AlertDialog
    /*筛选dialog*/
    private lateinit var filterDialog: BottomSheetDialog
    /**
     * One adapter shared by all five filters; showFilterDialog swaps in the options and current
     * value of the chosen filter each time.
     */
    private lateinit var filterAdapter: FilterAdapter
    // 1 価格  2 レビュー数  3 星評価  4 上場日  5 ベストセラー排名
    private var filterType = 0

    /**
     * Each range starts empty and is sent unchanged with every rank request; applyFilters rewrites
     * only the one belonging to the current filterType.
     */
    private var priceRange = ""
    private var reviewNumRange = ""
    private var reviewStarRange = ""
    private var uploadTimeRange = ""
    private var bestSellerRange = ""

    /**
     * The defaults (column 0, order 1) make the first display list rows by index, low to high,
     * with negative indices last.
     */
    private var sortColumn = 0
    /**
     * 0 selects the Desc comparators and lights the down arrow; 1 selects the Asc comparators and
     * lights the up arrow.
     */
    private var sortOrder = 1

    override fun getLayoutId() = R.layout.at_keyword_rank

    /**
     * Wires all views and listeners and starts the limit request; the table stays empty until a
     * limit result supplies a keyword. Column settings are read before refreshSortLabels, so the
     * headers show the saved order on first display.
     */
    override fun init() {
        // Each options array maps position to the filter range chosen in applyFilters, with
        // position 0 meaning no filter.
        reviewNumOptions = resources.getStringArray(R.array.arr_review_num).toMutableList()
        priceOptions = resources.getStringArray(R.array.arr_price).toMutableList()
        reviewStarOptions = resources.getStringArray(R.array.arr_review_star).toMutableList()
        uploadTimeOptions = resources.getStringArray(R.array.arr_key_time).toMutableList()
        bestSellerOptions = resources.getStringArray(R.array.arr_best_seller).toMutableList()

        // The header adapter fills the frozen first column and the body adapter the horizontally
        // scrolling cells; sortAndRefresh gives both the same ordered rows.
        headerAdapter = KeywordRankHeaderAdapter(this)
        bodyAdapter = KeywordRankBodyAdapter(this)

        left.isNestedScrollingEnabled = false
        left.layoutManager = LinearLayoutManager(this)
        left.adapter = headerAdapter
        content.adapter = bodyAdapter
        content.layoutManager = LinearLayoutManager(this)
        content.isNestedScrollingEnabled = false

        // Each table half drives the other's scrolling, which keeps header and body columns
        // aligned horizontally.
        t_head.setScrollView(t_body)
        t_body.setScrollView(t_head)

        // Starts hidden; onActivityResult later writes a custom range into its text.
        self.visibility = View.GONE
        // 选择时间
        days_group.setOnCheckedChangeListener { _, checkedId -> onDaysGroupChecked(checkedId) }
        self.setOnClickListener { onCustomDateClick() }

        real_card.setOnClickListener { expandHeaderCardsReal() }
        in_card.setOnClickListener { expandHeaderCardsIn() }
        darkhorse_card.setOnClickListener { expandHeaderCardsDarkHorse() }

        // Opens the marketplace search for the selected keyword; does nothing before a keyword is
        // loaded.
        go.setOnClickListener {
            if (!::selectedKeyword.isInitialized) {
                return@setOnClickListener
            }
            val siteId = selectedKeyword.marketplaceId
            // The search opens on the keyword's own marketplace, so a keyword tracked on another
            // site opens that site.
            RegionSiteUtil.openSiteSearch(this, siteId, selectedKeyword.keyword)
        }

        // Limit first: the rank data cannot load until the limit result supplies a keyword.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ATKeywordRankViewModel::class.java)
        // Also called again on each RxBus keyword event and on result code 9001.
        viewModel.getLimit()
        // The spinner stays on until refreshFinished fires or the list is shown.
        refresh.isRefreshing = true
        // Registering after getLimit has been sent still works, because LiveData hands a value to
        // an observer once the activity is started.
        viewModel.limitLiveData().observe(this, { onLimitLoaded(it) })
        viewModel.rankLiveData().observe(this, { onRankListLoaded(it) })
        viewModel.refreshFinished().observe(this, { refresh.isRefreshing = false })

        keyword_layout.setOnClickListener { onKeywordSelectClick() }
        filter_best_seller.setOnClickListener { showFilterDialog(0) }
        // The number passed becomes filterType, which tells applyFilters which range the picked
        // option sets.
        filter_price.setOnClickListener { showFilterDialog(1) }
        filter_review_num.setOnClickListener { showFilterDialog(2) }
        filter_review.setOnClickListener { showFilterDialog(3) }
        filter_upload_time.setOnClickListener { showFilterDialog(4) }
        filter_best_seller.setOnClickListener { showFilterDialog(5) }
        // Pull-to-refresh repeats the request with the current keyword, rank type, date window and
        // filters.
        refresh.setOnRefreshListener { loadKeywordData() }


        // Each header slot passes its own label, down-arrow and up-arrow ids, so the arrows lit
        // are always the clicked slot's.
        sort1.setOnClickListener { onSortClick(R.id.name1, R.id.down1, R.id.up1) }
        sort2.setOnClickListener { onSortClick(R.id.name2, R.id.down2, R.id.up2) }
        sort3.setOnClickListener { onSortClick(R.id.name3, R.id.down3, R.id.up3) }
        sort4.setOnClickListener { onSortClick(R.id.name4, R.id.down4, R.id.up4) }
        sort5.setOnClickListener { onSortClick(R.id.name5, R.id.down5, R.id.up5) }
        sort6.setOnClickListener { onSortClick(R.id.name6, R.id.down6, R.id.up6) }
        sort7.setOnClickListener { onSortClick(R.id.name7, R.id.down7, R.id.up7) }
        sort8.setOnClickListener { onSortClick(R.id.name8, R.id.down8, R.id.up8) }
        sort9.setOnClickListener { onSortClick(R.id.name9, R.id.down9, R.id.up9) }
        sort10.setOnClickListener { onSortClick(R.id.name10, R.id.down10, R.id.up10) }
        sort11.setOnClickListener { onSortClick(R.id.name11, R.id.down11, R.id.up11) }
        sort12.setOnClickListener { onSortClick(R.id.name12, R.id.down12, R.id.up12) }

        // Expanding shows max_layout in place of span, and the header adapter is told so it can
        // match.
        table_first_head.setOnClickListener {
            expanded = !expanded
            if (expanded) {
                max_layout.visibility = View.VISIBLE
                span.visibility = View.GONE
            } else {
                max_layout.visibility = View.GONE
                span.visibility = View.VISIBLE
            }
            headerAdapter.setExpanded(expanded)
        }

        // 设置选择的字段
        columnSettings = SettingPreferences.loadIntList("_setting_at_keyword")
        // No saved setting means all twelve column ids, 0 to 11, in their default order.
        if (columnSettings.size == 0) {
            for (i in 0..11) {
                columnSettings.add(i)
            }
        }
        refreshSortLabels()
        set_column.setOnClickListener { showColumnSettings() }
        // A keyword event closes the picker, which may now list stale keywords, and reloads the
        // limit. That reload also resets the selection to the first keyword.
        eventDisposable = RxBus.listen(Events.ATKeywordEvent::class.java).subscribe {
            // The dismiss check only runs once a keyword exists, the same condition under which
            // the picker can have been built.
            if (::selectedKeyword.isInitialized) {
                if (::selectKeywordDialog.isInitialized && selectKeywordDialog.isShowing) {
                    selectKeywordDialog.dismiss()
                }
            }
            viewModel.getLimit()
        }
    }

    /**
     * Card counts come from the full result. The table goes through bindRankData so the current
     * sort is applied.
     */
    private fun onRankListLoaded(it: ATKeywordRankList) {
        bestSellerBean = it
        // The three cards that select rankType 1, 2 and 3 get stillOnRankNumber, totalNumber and
        // darkHorseNumber.
        real.text = it.stillOnRankNumber.toString()
        in_rank.text = it.totalNumber.toString()
        darkhorse.text = it.darkHorseNumber.toString()
        bs_num.text = it.bestNum
        ac_num.text = it.amazonChoice
        save_num.text = it.save
        bindRankData()
    }

    /**
     * Each limit result resets the selection to the first tracked keyword and reloads. An empty
     * list leaves the current selection and data untouched.
     */
    private fun onLimitLoaded(it: ATKeywordLimitBean) {
        atLimit = it
        if (it.list.size != 0) {
            keywordList.clear()
            keywordList.addAll(it.list)
            selectedKeyword = it.list[0]
            loadKeywordData()
        }
        // The example banner follows showExample on every result, including one whose list is
        // empty.
        if (it.showExample) {
            example.visibility = View.VISIBLE
        } else {
            example.visibility = View.GONE
        }
        // 如果超标
        if (it.list.size > 0 && it.isOutOf) {
            limitExceeded = true
        }
    }

    /**
     * Opens the keyword picker once a keyword has loaded; the picker reports back through
     * onKeywordSelected.
     */
    private fun onKeywordSelectClick() {
        if (!::selectedKeyword.isInitialized) {
            return
        }
        // The picker dialog and adapter are built once. The keyword list and current selection are
        // pushed in again on every open.
        if (!::selectKeywordDialog.isInitialized) {
            val view = View.inflate(this, R.layout.store_daynamic_select_date, null)
            selectKeywordDialog = MaterialAlertDialogBuilder(this)
                    .setView(view)
                    .create()
            // A transparent window background lets the inflated layout's own shape show.
            selectKeywordDialog.window?.setBackgroundDrawable(ColorDrawable(0))
            selectAdapter = KeywordSelectAdapter(this)
            view.findViewById<HeiMaxRecyclerView>(R.id.categories).adapter = selectAdapter
            view.findViewById<HeiMaxRecyclerView>(R.id.categories).layoutManager = LinearLayoutManager(this)
            view.findViewById<Button>(R.id.select_close).setOnClickListener { selectKeywordDialog.dismiss() }
        }
        // Passes the picker the showExample flag of the latest limit along with the list and the
        // current selection.
        selectAdapter.setData(keywordList, selectedKeyword, atLimit.showExample)
        selectAdapter.setListener(this)
        selectKeywordDialog.show()
    }

    /**
     * After the base toolbar setup, the title is set and the spare text slot becomes the
     * add-keyword action.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        ttitle.text = ResourceUtil.getString(R.string.at_title)
        other.text = getString(R.string.rank_add_keyword)
        other.visibility = View.VISIBLE
        other.setOnClickListener { onAddKeywordClick() }
    }

    /**
     * Trial or expired accounts get the buy dialog before the limit is checked. Only accounts
     * within their limit reach the add screen, opened with request code 9000.
     */
    private fun onAddKeywordClick() {
        if (!::atLimit.isInitialized) {
            return
        }
        if (atLimit.isTry || atLimit.isExpired) {
            showBuyDialog()
            return
        }
        if (limitExceeded) {
            showUpdateDialog()
            return
        }
        // The add screen's answer is handled in onActivityResult by its result code 9001, not by
        // this request code.
        startActivityForResult(Intent(this, ATKeywordAddActivity::class.java), 9000)
    }

    /**
     * Picking a keyword reloads with the current date range and filters. queryBean picks up the
     * new marketplace and timezone.
     */
    override fun onKeywordSelected(keyword: ATKeywordLimitBean.ATKeywordTrackedBean) {
        selectedKeyword = keyword
        if (::selectKeywordDialog.isInitialized && selectKeywordDialog.isShowing) {
            selectKeywordDialog.dismiss()
        }
        loadKeywordData()
    }

    /**
     * The window is computed from the day count in the marketplace timezone, and the new range is
     * loaded at once.
     */
    private fun setSpyQueryToDays(days: Int) {
        // For example days 7 builds a seven-day window with DateRangeUtils in the keyword's
        // marketplace timezone, and clearing the 24h flag on the next line stops loadKeywordData
        // from resetting it to today.
        queryBean.setStartTimestamp(DateRangeUtils.startTimestamp(days, timezoneId))
        queryBean.setEndTimestamp(DateRangeUtils.endTimestamp(days, timezoneId))
        queryBean.set24h(false)
        queryBean.setDayScope(true)
        queryBean.setDayScope(days)
        loadKeywordData()
    }

    /*--------------------卡片点击事件-----------------------*/
    /*卡片高亮*/
    private fun highlightDarkHorseCard() {
        darkhorse_card.setBackgroundResource(R.drawable.rect_corner_full_blue100_shape)
        horse_head.setTextColor(ContextCompat.getColor(this, R.color.color_4865F1))
        darkhorse.setTextColor(ContextCompat.getColor(this, R.color.color_6174F6))
    }
    /**
     * A highlighted card gets the blue shape and blue text colours; the unhighlight methods
     * restore the layer shape and grey colours.
     */
    private fun highlightRealCard() {
        real_card.setBackgroundResource(R.drawable.rect_corner_full_blue100_shape)
        real_head.setTextColor(ContextCompat.getColor(this, R.color.color_4865F1))
        real.setTextColor(ContextCompat.getColor(this, R.color.color_6174F6))
    }
    private fun highlightInCard() {
        in_card.setBackgroundResource(R.drawable.rect_corner_full_blue100_shape)
        in_head.setTextColor(ContextCompat.getColor(this, R.color.color_4865F1))
        in_rank.setTextColor(ContextCompat.getColor(this, R.color.color_6174F6))
    }

    /*卡片取消高亮*/
    private fun unhighlightDarkHorseCard() {
        darkhorse_card.setBackgroundResource(R.drawable.rect_corner_full_layer_4_shape)
        horse_head.setTextColor(ContextCompat.getColor(this, R.color.color_444D5E))
        darkhorse.setTextColor(ContextCompat.getColor(this, R.color.color_454F61))
    }
    private fun unhighlightInCard() {
        in_card.setBackgroundResource(R.drawable.rect_corner_full_layer_4_shape)
        in_head.setTextColor(ContextCompat.getColor(this, R.color.color_444D5E))
        in_rank.setTextColor(ContextCompat.getColor(this, R.color.color_454F61))
    }
    private fun unhighlightRealCard() {
        real_card.setBackgroundResource(R.drawable.rect_corner_full_layer_4_shape)
        real_head.setTextColor(ContextCompat.getColor(this, R.color.color_444D5E))
        real.setTextColor(ContextCompat.getColor(this, R.color.color_454F61))
    }

    /**
     * Each card sets rankType, highlights itself, dims the other two and reloads the list for that
     * type.
     */
    private fun expandHeaderCardsReal() {
        rankType = 1
        highlightRealCard()
        unhighlightInCard()
        unhighlightDarkHorseCard()
        loadKeywordData()
    }

    private fun expandHeaderCardsDarkHorse() {
        rankType = 3
        unhighlightRealCard()
        unhighlightInCard()
        highlightDarkHorseCard()
        loadKeywordData()
    }

    private fun expandHeaderCardsIn() {
        rankType = 2
        unhighlightRealCard()
        highlightInCard()
        unhighlightDarkHorseCard()
        loadKeywordData()
    }


    /**
     * Only sets the window and flags and does not load, so loadKeywordData can call it without
     * recursing and onDaysGroupChecked loads on its own.
     */
    private fun setSpyQueryToToday() {
        queryBean.setStartTimestamp(DateRangeUtils.startOfToday(timezoneId).toString())
        queryBean.setEndTimestamp(DateRangeUtils.endOfToday(timezoneId).toString())
        // Marks the query as "today", the only range that loadKeywordData recomputes on every
        // load.
        queryBean.set24h(true)
        queryBean.setDayScope(false)
    }

    /*显示更新对话框*/
    private fun showUpdateDialog() {
        // Shown when the keyword limit is exceeded; built on the first call and then reused.
        if (!::updateDialog.isInitialized) {
            // The message is built once, on first show, so it keeps the limit value from that
            // moment even if a later limit reload changes it.
            val content = if (::atLimit.isInitialized) {
                // For example a limit of 20 puts "20" into the at_tip_keyword_update text; before
                // any limit result, "-" is used.
                String.format(getString(R.string.at_tip_keyword_update), atLimit.limit.toString())
            } else {
                String.format(getString(R.string.at_tip_keyword_update), "-")
            }
            updateDialog = MaterialAlertDialogBuilder(this)
                    .setMessage(content)
                    .setPositiveButton(getString(R.string.item_contact)) { _, _ ->
                        ActivityUtil.openCustomerService(this)
                        updateDialog.dismiss()
                    }
                    .setNegativeButton(getString(R.string.common_cancel)) { _, _ -> updateDialog.dismiss() }
                    .create()
        }
        updateDialog.show()
    }

    /*显示购买dialog*/
    private fun showBuyDialog() {
        // Shown for trial or expired accounts and from the expired warning; built on the first
        // call and then reused.
        if (!::buyDialog.isInitialized) {
            buyDialog = MaterialAlertDialogBuilder(this)
                    .setMessage(getString(R.string.at_tip_buy_key))
                    .setPositiveButton(getString(R.string.item_contact)) { _, _ -> ActivityUtil.openCustomerService(this) }
                    .setNegativeButton(getString(R.string.common_cancel)) { dialog, _ -> dialog.dismiss() }
                    .create()
        }
        buyDialog.show()
    }

    /*当日期组发生变化*/
    private fun onDaysGroupChecked(checkedId: Int) {
        // Date choices are ignored until the first keyword load has supplied a timezone. The radio
        // button still changes, but the query does not.
        if (!::timezoneId.isInitialized) {
            return
        }
        // Today needs its own load call because setSpyQueryToToday does not load, while the day
        // options load inside setSpyQueryToDays. Any other checked id changes nothing.
        when (checkedId) {
            R.id.today -> {
                setSpyQueryToToday()
                loadKeywordData()
            }
            // Each day option hands its count to setSpyQueryToDays; for example days_30 passes 30.
            R.id.days_7 -> setSpyQueryToDays(7)
            R.id.days_15 -> setSpyQueryToDays(15)
            R.id.days_30 -> setSpyQueryToDays(30)
            R.id.days_60 -> setSpyQueryToDays(60)
        }
    }

    /*自定义日期*/
    private fun onCustomDateClick() {
        // The picker needs the marketplace timezone, so it stays closed until a keyword has
        // loaded.
        if (!::timezoneId.isInitialized) {
            return
        }
        val intent = Intent(this, DatePickerActivity::class.java)
        // The picker gets the tag "at" and the marketplace timezone as extras.
        intent.putExtra("arg_intent_package", "at")
        intent.putExtra("timezoneId", timezoneId)
        // Request code 1000; the result is matched in onActivityResult by its result code.
        startActivityForResult(intent, 1000)
    }

    /*加载数据*/
    @SuppressLint("CheckResult")
    private fun loadKeywordData() {
        // The one reload path used by cards, dates, filters, keyword changes and pull-to-refresh;
        // with no keyword yet it returns before the spinner is touched.
        if (!::selectedKeyword.isInitialized) {
            return
        }
        refresh.isRefreshing = true
        // 区间 时区
        timezoneId = RegionSiteUtil.getTimeZoneId(selectedKeyword.marketplaceId)
        symbol = selectedKeyword.symbol
        // The first load starts from today's range in the keyword's own timezone.
        if (!::queryBean.isInitialized) {
            queryBean = ATSpyDetailQueryBean()
            setSpyQueryToToday()
            queryBean.marketplaceId = selectedKeyword.marketplaceId
        } else {
            // Both branches copy the marketplace id, so switching keywords moves the query to that
            // keyword's marketplace while its date window stays.
            queryBean.marketplaceId = selectedKeyword.marketplaceId
        }
        // Reapplies today's bounds on every load so a "today" query follows the current day in the
        // marketplace timezone rather than keeping the day it was first set.
        if (queryBean.is24h) { setSpyQueryToToday() }
        // Filter ranges are sent in the order best seller, price, review count, stars, upload
        // time; any range left empty is sent as the empty string.
        viewModel.loadRankData(rankType, selectedKeyword.keyword, queryBean.getMarketplaceId(),
                queryBean.getStartTimestamp(), queryBean.getEndTimestamp(), bestSellerRange, priceRange, reviewNumRange, reviewStarRange, uploadTimeRange)
        // 加载图片
        if (ActivityUtil.isActivityAlive(this)) {
            // Runs only while the activity is alive, since Glide.with cannot start a load for a
            // destroyed activity.
            val options = RequestOptions()
            options.h(R.drawable.place_holder_icon)
            // A thumbnail at a tenth of full size is requested along with the keyword's site
            // image.
            Glide.with(this).x(options).load(selectedKeyword.siteImg).thumbnail(0.1f).into(img)
            keyword.text = selectedKeyword.keyword
        }
    }

    /*展示bean排名数据*/
    private fun bindRankData() {
        // The first rank load can only follow onLimitLoaded, because selectedKeyword is first set
        // there. So atLimit is already set when the expired check below reads it.
        if (!::bestSellerBean.isInitialized) {
            return
        }
        // rankList is what sortAndRefresh sorts; later sort clicks reuse it until the next result
        // arrives.
        rankList = bestSellerBean.list
        // 展示评论
        if (rankType == 1 || rankType == 2) {
            // Cards 1 and 2 share the real-rank comment; card 3 uses the dark-horse comment.
            tip.text = bestSellerBean.getRealComment(timezoneId, this)
        } else if (rankType == 3) {
            tip.text = bestSellerBean.getDarkHorseComment(timezoneId, this)
        }

        // An earliestCreatedTime of "0" switches the tip to the rate warning. The rate is
        // multiplied by 100 before formatting, so 0.375 is shown as 37.5 with "%" appended.
        if (bestSellerBean.earliestCreatedTime == "0") {
            tip.visibility = View.GONE
            warnning.visibility = View.VISIBLE
            // Clears any buy-dialog click set by an earlier binding.
            warnning.setOnClickListener { }
            if (::bestSellerBean.isInitialized) {
                warnning.text = String.format(getString(R.string.at_mine_rate), ActivityUtil.formatTwoDecimals(bestSellerBean.earliestUpdatedRate * 100) + "%")
            } else {
                warnning.text = String.format(getString(R.string.at_mine_rate), "-")
            }
        } else {
            tip.visibility = View.VISIBLE
            // 过期
            if (atLimit.isExpired) {
                // The expired tip is HTML text, and tapping it opens the buy dialog.
                warnning.text = HtmlCompat.fromHtml(getString(R.string.rank_expired_tip), 0)
                warnning.visibility = View.VISIBLE
                warnning.setOnClickListener { showBuyDialog() }
            } else {
                // A "today" query compares only the start timestamp. Every other range passes both
                // ends.
                if (queryBean.is24h) {
                    if (bestSellerBean.isUpdateCommentShow(queryBean.getStartTimestamp())) {
                        warnning.visibility = View.VISIBLE
                        warnning.text = bestSellerBean.getUpdateComment(timezoneId, this)
                    } // 是否展示更新评论
                    else {
                        warnning.visibility = View.GONE
                    }
                } else {
                    if (bestSellerBean.isUpdateCommentShow(queryBean.getStartTimestamp(), queryBean.getEndTimestamp())) {
                        warnning.visibility = View.VISIBLE
                        warnning.text = bestSellerBean.getUpdateComment(timezoneId, this)
                    } // 是否展示更新评论
                    else {
                        warnning.visibility = View.GONE
                    }
                }
                // The empty listener replaces the buy-dialog click left from an earlier expired
                // state.
                warnning.setOnClickListener { }
            }
        }
        // Re-sorts with the current column and order, so a new result keeps the user's sort.
        sortAndRefresh()
    }

    private fun onSortClick(name: Int, down: Int, up: Int) {
        // The sort key comes from the header label's text, not from the slot the header sits in,
        // so it follows the column even after the user reorders columns.
        val newIndex = ColumnSortHelper.indexOfColumn(this, findViewById<TextView>(name).text.toString())
        // Clicking a column it is not sorted by starts at order 0. Clicking the same column again
        // flips 0 to 1, and a third click goes back to 0. Only a repeat click while at 0 yields 1.
        sortOrder = if (sortColumn == newIndex && sortOrder == 0) { 1 } else { 0 }
        sortColumn = newIndex
        // All twenty-four arrows are reset first, so only the clicked slot shows a lit arrow.
        resetSortArrows()
        if (sortOrder == 0) {
            findViewById<ImageView>(down).setImageResource(R.drawable.sort_down_click)
            findViewById<ImageView>(up).setImageResource(R.drawable.sort_up_default)
        } else {
            findViewById<ImageView>(up).setImageResource(R.drawable.sort_up_click)
            findViewById<ImageView>(down).setImageResource(R.drawable.sort_down_default)
        }
        // Sorting is local: no request is sent; only the held rankList is re-sorted.
        reloadData()
    }
    /**
     * Builds the column sheet once; on every open it hands the current columnSettings to the
     * adapter before showing.
     */
    private fun showColumnSettings() {
        if (!::columnSettingSheet.isInitialized) {
            columnSettingSheet = PeekBottomSheetDialog(this)
            val view = View.inflate(this, R.layout.bottom_sheet_column_setting, null)
            columnSettingSheet.setContentView(view)
            // The sheet opens 450dp tall.
            columnSettingSheet.setPeekHeight(DimensionUtil.dp2pxFloat(450).toInt())
            view.findViewById<TextView>(R.id.action_cancel).setOnClickListener { if (columnSettingSheet.isShowing) { columnSettingSheet.dismiss() } }
            // Confirm stores the adapter's selection under the same preference key read in init,
            // then rebuilds the header labels and body columns to match.
            view.findViewById<TextView>(R.id.action_confirm).setOnClickListener { if (columnSettingSheet.isShowing) {
                if (::columnSettingAdapter.isInitialized) {
                    columnSettings.clear()
                    columnSettings.addAll(columnSettingAdapter.getSelected())
                    SettingPreferences.saveIntList(columnSettings, "_setting_at_keyword")
                    ActivityUtil.logItemClick("AT关键词榜单", "40001", "设置_保存")
                } // 保存
                columnSettingSheet.dismiss()
                // The sort state is kept, and because sortColumn is a column id rather than a
                // slot, it still names the same column after a reorder.
                refreshSortLabels()
                sortAndRefresh()
            } }
            // adapter
            columnSettingAdapter = ColumnSettingAdapter(this, 3)
            view.findViewById<RecyclerView>(R.id.show_items).layoutManager = GridLayoutManager(this, 3)
            view.findViewById<RecyclerView>(R.id.show_items).adapter = columnSettingAdapter
        }

        // dialog adapter
        columnSettingAdapter.setSelected(columnSettings)
        columnSettingSheet.show()
    }
    private fun reloadData() {
        // Shows the spinner while the loaded list is re-sorted; sortAndRefresh turns it off.
        refresh.isRefreshing = true
        sortAndRefresh()
    }
    /**
     * Applies sortColumn and sortOrder to the held rankList, shows or hides the empty view and
     * feeds both adapters; it never requests data.
     */
    private fun sortAndRefresh() {
        // Nothing is sorted or shown before the first rank result arrives.
        val theList = rankList ?: return
        /*组合的列表用来刷新*/
        val list = when (sortColumn) {
            // With sortOrder 0 the rows with a negative index come first, then the rest by index
            // from high to low; with sortOrder 1 it runs from low to high and negatives go last.
            // For indices 3, -1, 5 that gives -1, 5, 3 and 3, 5, -1.
            0 -> if (sortOrder == 0) { theList.sortedWith(Comparator { o1, o2 ->
                val i1 = o1.index
                val i2 = o2.index
                when {
                    i1 < 0 -> if (i2 < 0) 0 else -1
                    i2 < 0 -> 1
                    else -> i2 - i1
                }
            }) } else { theList.sortedWith(Comparator { o1, o2 ->
                    val i1 = o1.index
                    val i2 = o2.index
                    when {
                        i1 < 0 -> if (i2 < 0) 0 else 1
                        i2 < 0 -> -1
                        else -> i1 - i2
                    }
                })
            }// 当前排名
            // Columns 1 and 3 to 10 use named comparator pairs, Desc for order 0 and Asc for order
            // 1; any column id above 10 falls to the index comparators in the else branch.
            1 -> if (sortOrder == 0) { theList.sortedWith(HighestIndexDescComparator()) } else { theList.sortedWith(HighestIndexAscComparator()) }
            // Same ordering rule as column 0, applied to lowestIndex: negatives lead in order 0
            // and trail in order 1.
            2 -> if (sortOrder == 0) { theList.sortedWith(Comparator { o1, o2 ->
                val i1 = o1.lowestIndex
                val i2 = o2.lowestIndex
                when {
                    i1 < 0 -> if (i2 < 0) 0 else -1
                    i2 < 0 -> 1
                    else -> i2 - i1
                }
            }) } else { theList.sortedWith(Comparator { o1, o2 ->
                val i1 = o1.lowestIndex
                val i2 = o2.lowestIndex
                when {
                    i1 < 0 -> if (i2 < 0) 0 else 1
                    i2 < 0 -> -1
                    else -> i1 - i2
                }
            })
            }// 最低排名
            3 -> if (sortOrder == 0) { theList.sortedWith(StillNumDescComparator()) } else { theList.sortedWith(StillNumAscComparator()) }
            4 -> if (sortOrder == 0) { theList.sortedWith(SellerNumDescComparator()) } else { theList.sortedWith(SellerNumAscComparator()) }
            5 -> if (sortOrder == 0) { theList.sortedWith(ReleaseTimeDescComparator()) } else { theList.sortedWith(ReleaseTimeAscComparator()) }
            6 -> if (sortOrder == 0) { theList.sortedWith(ReviewStarDescComparator()) } else { theList.sortedWith(ReviewStarAscComparator()) }
            7 -> if (sortOrder == 0) { theList.sortedWith(ReviewNumDescComparator()) } else { theList.sortedWith(ReviewNumAscComparator()) }
            8 -> if (sortOrder == 0) { theList.sortedWith(PriceDescComparator()) } else { theList.sortedWith(PriceAscComparator()) }
            9 -> if (sortOrder == 0) { theList.sortedWith(LowestPriceDescComparator()) } else { theList.sortedWith(LowestPriceAscComparator()) }
            10 -> if (sortOrder == 0) { theList.sortedWith(HighestPriceDescComparator()) } else { theList.sortedWith(HighestPriceAscComparator()) }
            else -> if (sortOrder == 0) { theList.sortedWith(IndexDescComparator()) } else { theList.sortedWith(IndexAscComparator()) }
        }
        // An empty result shows the empty view; the adapters still receive the empty list, which
        // clears the old rows.
        if (list.isEmpty()) {
            if (emptyView == null) {
                // A ViewStub can be inflated only once, so the inflated view is kept and later
                // only its visibility is toggled.
                emptyView = findViewById<ViewStub>(R.id.empty_content).inflate()
            } else {
                emptyView?.visibility = View.VISIBLE
            }
        } else {
            emptyView?.visibility = View.GONE
        }
        // Header and body receive the same order so the frozen first column lines up with the
        // scrolling columns.
        headerAdapter.setData(list)
        // The body adapter gets a separate ArrayList, not the same list instance given to the
        // header adapter.
        val ll = ArrayList<ATKeywordRankBean>()
        ll.addAll(list)
        // The body adapter receives the column order, timezone and currency symbol along with the
        // rows; timezoneId and symbol are set by now, because a result only follows a
        // loadKeywordData call.
        bodyAdapter.setData(ll, columnSettings, timezoneId, symbol)
        refresh.isRefreshing = false
    }
    // 可以筛选的
    private fun showFilterDialog(type: Int) {
        // Built once; each call only swaps the heading and the options for the chosen filter.
        if (!::filterDialog.isInitialized) {
            // The inflated view is not kept, so its children are later looked up through the
            // dialog; the !! calls rely on category_types, update_close and category_head existing
            // in that layout.
            filterDialog = BottomSheetDialog(this)
            filterDialog.setContentView(View.inflate(this, R.layout.category_types, null))
            filterAdapter = FilterAdapter(this)
            filterDialog.findViewById<RecyclerView>(R.id.category_types)!!.layoutManager = LinearLayoutManager(this)
            filterDialog.findViewById<RecyclerView>(R.id.category_types)!!.adapter = filterAdapter
            // A pick in the list calls applyFilters on this activity.
            filterAdapter.setListener(this)
            filterDialog.findViewById<TextView>(R.id.update_close)!!.setOnClickListener { if (filterDialog.isShowing) {
                filterDialog.dismiss()
            } }
        }
        // Recorded so applyFilters knows which range the adapter's selection belongs to.
        filterType = type
        // A type outside 1 to 5 leaves the heading and options the dialog showed last.
        when (type) {
            1 -> {
                filterDialog.findViewById<TextView>(R.id.category_head)!!.text = getString(R.string.at_keyword_price)
                filterAdapter.setData(priceOptions, priceRange)
            }
            2 -> {
                filterDialog.findViewById<TextView>(R.id.category_head)!!.text = getString(R.string.at_keyword_review_num)
                filterAdapter.setData(reviewNumOptions, reviewNumRange)
            }
            3 -> {
                filterDialog.findViewById<TextView>(R.id.category_head)!!.text = getString(R.string.at_keyword_review_star)
                filterAdapter.setData(reviewStarOptions, reviewStarRange)
            }
            4 -> {
                filterDialog.findViewById<TextView>(R.id.category_head)!!.text = getString(R.string.at_keyword_upload_time)
                filterAdapter.setData(uploadTimeOptions, uploadTimeRange)
            }
            5 -> {
                filterDialog.findViewById<TextView>(R.id.category_head)!!.text = getString(R.string.product_best_seller_rank)
                filterAdapter.setData(bestSellerOptions, bestSellerRange)
            }
        }
        filterDialog.show()
    }

    /**
     * Puts the up and down arrows of all twelve header slots back to their default icons.
     */
    private fun resetSortArrows() {
        up1.setImageResource(R.drawable.sort_up_default)
        down1.setImageResource(R.drawable.sort_down_default)
        up2.setImageResource(R.drawable.sort_up_default)
        down2.setImageResource(R.drawable.sort_down_default)
        up3.setImageResource(R.drawable.sort_up_default)
        down3.setImageResource(R.drawable.sort_down_default)
        up4.setImageResource(R.drawable.sort_up_default)
        down4.setImageResource(R.drawable.sort_down_default)
        up5.setImageResource(R.drawable.sort_up_default)
        down5.setImageResource(R.drawable.sort_down_default)
        up6.setImageResource(R.drawable.sort_up_default)
        down6.setImageResource(R.drawable.sort_down_default)
        up7.setImageResource(R.drawable.sort_up_default)
        down7.setImageResource(R.drawable.sort_down_default)
        up8.setImageResource(R.drawable.sort_up_default)
        down8.setImageResource(R.drawable.sort_down_default)
        up9.setImageResource(R.drawable.sort_up_default)
        down9.setImageResource(R.drawable.sort_down_default)
        up10.setImageResource(R.drawable.sort_up_default)
        down10.setImageResource(R.drawable.sort_down_default)
        up11.setImageResource(R.drawable.sort_up_default)
        down11.setImageResource(R.drawable.sort_down_default)
        up12.setImageResource(R.drawable.sort_up_default)
        down12.setImageResource(R.drawable.sort_down_default)
    }
    /**
     * Hides all twelve header slots, then shows the first n and labels them from columnSettings;
     * hidden slots keep their old label text.
     */
    private fun refreshSortLabels() {
        // Hiding every slot first removes slots left over from a longer previous selection.
        sort1.visibility = View.GONE
        sort2.visibility = View.GONE
        sort3.visibility = View.GONE
        sort4.visibility = View.GONE
        sort5.visibility = View.GONE
        sort6.visibility = View.GONE
        sort7.visibility = View.GONE
        sort8.visibility = View.GONE
        sort9.visibility = View.GONE
        sort10.visibility = View.GONE
        sort11.visibility = View.GONE
        sort12.visibility = View.GONE
        val textList = ArrayList<String>()
        // Labels are built in the saved column order, so header slot n shows the nth selected
        // column.
        for (position in columnSettings) {
            // Column ids map to fixed label strings; any id above 10 gets the at_keyword_max
            // label.
            when (position) {
                0 -> textList.add(getString(R.string.at_keyword_index))
                1 -> textList.add(getString(R.string.at_keyword_highest))
                2 -> textList.add(getString(R.string.at_keyword_lowest))
                3 -> textList.add(getString(R.string.at_keyword_still))
                4 -> textList.add(getString(R.string.at_keyword_seller))
                5 -> textList.add(getString(R.string.at_keyword_price))
                6 -> textList.add(getString(R.string.at_keyword_rating))
                7 -> textList.add(getString(R.string.at_keyword_reviews))
                8 -> textList.add(getString(R.string.at_keyword_review_num))
                9 -> textList.add(getString(R.string.at_keyword_review_star))
                10 -> textList.add(getString(R.string.at_keyword_upload_time))
                else -> textList.add(getString(R.string.at_keyword_max))
            }
        }
        // Only as many header slots as selected columns are shown. The else branch fills all
        // twelve and expects twelve labels.
        when (columnSettings.size) {
            // For example three saved columns [5, 0, 7] show slots 1 to 3 with the labels for ids
            // 5, 0 and 7, in that order.
            1 -> {
                sort1.visibility = View.VISIBLE
                name1.text = textList[0]
            }
            2 -> {
                sort1.visibility = View.VISIBLE
                sort2.visibility = View.VISIBLE
                name1.text = textList[0]
                name2.text = textList[1]
            }
            3 -> {
                sort1.visibility = View.VISIBLE
                sort2.visibility = View.VISIBLE
                sort3.visibility = View.VISIBLE
                name1.text = textList[0]
                name2.text = textList[1]
                name3.text = textList[2]
            }
            4 -> {
                sort1.visibility = View.VISIBLE
                sort2.visibility = View.VISIBLE
                sort3.visibility = View.VISIBLE
                sort4.visibility = View.VISIBLE
                name1.text = textList[0]
                name2.text = textList[1]
                name3.text = textList[2]
                name4.text = textList[3]
            }
            5 -> {
                sort1.visibility = View.VISIBLE
                sort2.visibility = View.VISIBLE
                sort3.visibility = View.VISIBLE
                sort4.visibility = View.VISIBLE
                sort5.visibility = View.VISIBLE
                name1.text = textList[0]
                name2.text = textList[1]
                name3.text = textList[2]
                name4.text = textList[3]
                name5.text = textList[4]
            }
            6 -> {
                sort1.visibility = View.VISIBLE
                sort2.visibility = View.VISIBLE
                sort3.visibility = View.VISIBLE
                sort4.visibility = View.VISIBLE
                sort5.visibility = View.VISIBLE
                sort6.visibility = View.VISIBLE
                name1.text = textList[0]
                name2.text = textList[1]
                name3.text = textList[2]
                name4.text = textList[3]
                name5.text = textList[4]
                name6.text = textList[5]
            }
            7 -> {
                sort1.visibility = View.VISIBLE
                sort2.visibility = View.VISIBLE
                sort3.visibility = View.VISIBLE
                sort4.visibility = View.VISIBLE
                sort5.visibility = View.VISIBLE
                sort6.visibility = View.VISIBLE
                sort7.visibility = View.VISIBLE
                name1.text = textList[0]
                name2.text = textList[1]
                name3.text = textList[2]
                name4.text = textList[3]
                name5.text = textList[4]
                name6.text = textList[5]
                name7.text = textList[6]
            }
            8 -> {
                sort1.visibility = View.VISIBLE
                sort2.visibility = View.VISIBLE
                sort3.visibility = View.VISIBLE
                sort4.visibility = View.VISIBLE
                sort5.visibility = View.VISIBLE
                sort6.visibility = View.VISIBLE
                sort7.visibility = View.VISIBLE
                sort8.visibility = View.VISIBLE
                name1.text = textList[0]
                name2.text = textList[1]
                name3.text = textList[2]
                name4.text = textList[3]
                name5.text = textList[4]
                name6.text = textList[5]
                name7.text = textList[6]
                name8.text = textList[7]
            }
            9 -> {
                sort1.visibility = View.VISIBLE
                sort2.visibility = View.VISIBLE
                sort3.visibility = View.VISIBLE
                sort4.visibility = View.VISIBLE
                sort5.visibility = View.VISIBLE
                sort6.visibility = View.VISIBLE
                sort7.visibility = View.VISIBLE
                sort8.visibility = View.VISIBLE
                sort9.visibility = View.VISIBLE
                name1.text = textList[0]
                name2.text = textList[1]
                name3.text = textList[2]
                name4.text = textList[3]
                name5.text = textList[4]
                name6.text = textList[5]
                name7.text = textList[6]
                name8.text = textList[7]
                name9.text = textList[8]
            }
            10 -> {
                sort1.visibility = View.VISIBLE
                sort2.visibility = View.VISIBLE
                sort3.visibility = View.VISIBLE
                sort4.visibility = View.VISIBLE
                sort5.visibility = View.VISIBLE
                sort6.visibility = View.VISIBLE
                sort7.visibility = View.VISIBLE
                sort8.visibility = View.VISIBLE
                sort9.visibility = View.VISIBLE
                sort10.visibility = View.VISIBLE
                name1.text = textList[0]
                name2.text = textList[1]
                name3.text = textList[2]
                name4.text = textList[3]
                name5.text = textList[4]
                name6.text = textList[5]
                name7.text = textList[6]
                name8.text = textList[7]
                name9.text = textList[8]
                name10.text = textList[9]
            }

            11 -> {
                sort1.visibility = View.VISIBLE
                sort2.visibility = View.VISIBLE
                sort3.visibility = View.VISIBLE
                sort4.visibility = View.VISIBLE
                sort5.visibility = View.VISIBLE
                sort6.visibility = View.VISIBLE
                sort7.visibility = View.VISIBLE
                sort8.visibility = View.VISIBLE
                sort9.visibility = View.VISIBLE
                sort10.visibility = View.VISIBLE
                sort11.visibility = View.VISIBLE
                name1.text = textList[0]
                name2.text = textList[1]
                name3.text = textList[2]
                name4.text = textList[3]
                name5.text = textList[4]
                name6.text = textList[5]
                name7.text = textList[6]
                name8.text = textList[7]
                name9.text = textList[8]
                name10.text = textList[9]
                name11.text = textList[10]
            }
            else -> {
                sort1.visibility = View.VISIBLE
                sort2.visibility = View.VISIBLE
                sort3.visibility = View.VISIBLE
                sort4.visibility = View.VISIBLE
                sort5.visibility = View.VISIBLE
                sort6.visibility = View.VISIBLE
                sort7.visibility = View.VISIBLE
                sort8.visibility = View.VISIBLE
                sort9.visibility = View.VISIBLE
                sort10.visibility = View.VISIBLE
                sort11.visibility = View.VISIBLE
                sort12.visibility = View.VISIBLE
                name1.text = textList[0]
                name2.text = textList[1]
                name3.text = textList[2]
                name4.text = textList[3]
                name5.text = textList[4]
                name6.text = textList[5]
                name7.text = textList[6]
                name8.text = textList[7]
                name9.text = textList[8]
                name10.text = textList[9]
                name11.text = textList[10]
                name12.text = textList[11]
            }
        }
    }

    /**
     * Called by the filter adapter after a pick: closes the dialog, marks the chip for the current
     * filterType as active, turns the picked text's position into a range string, and reloads.
     */
    override fun applyFilters() {
        if (::filterDialog.isInitialized) {
            if (filterDialog.isShowing) {
                filterDialog.dismiss()
            }
        }
        // The filterType values follow showFilterDialog: 1 price, 2 review count, 3 stars, 4
        // upload time, 5 best seller.
        when (filterType) {
            5 -> {
                ic_best_seller.setImageResource(R.drawable.back_icon_down)
                filter_best_seller.setBackgroundResource(R.drawable.icon_selected_background)
                // The chip shows the picked text even when it is the no-filter option; in that
                // case only its colour, icon and background are reset below.
                best_seller.text = filterAdapter.getSelectedText()
                best_seller.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                // Position 0 of each options array, and any text not found (-1), means no filter.
                // The range is then cleared and the chip goes back to its default look.
                when (bestSellerOptions.indexOf(filterAdapter.getSelectedText())) {
                    // The best-seller filter is sent as "1" for the first real option and "0" for
                    // the second.
                    1 -> bestSellerRange = "1"
                    // For example the second real option clears the chip's default look and sends
                    // "0".
                    2 -> bestSellerRange = "0"
                    else -> {
                        bestSellerRange = ""
                        best_seller.setTextColor(ContextCompat.getColor(this, R.color.color_444D5E))
                        ic_best_seller.setImageResource(R.drawable.back_icon)
                        filter_best_seller.setBackgroundResource(R.drawable.icon_default_background)
                    }
                }
            }
            1 -> {
                ic_price.setImageResource(R.drawable.back_icon_down)
                filter_price.setBackgroundResource(R.drawable.icon_selected_background)
                price.text = filterAdapter.getSelectedText()
                price.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                when (priceOptions.indexOf(filterAdapter.getSelectedText())) {
                    // The price ranges are sent as "low-high" strings matched to the option
                    // positions, for example position 3 sends "30-50".
                    1 -> priceRange = "0-10"
                    2 -> priceRange = "10-30"
                    3 -> priceRange = "30-50"
                    4 -> priceRange = "50-100"
                    5 -> priceRange = "100-500"
                    6 -> priceRange = "500-1000"
                    7 -> priceRange = "1000-2500"
                    8 -> priceRange = "2500-5000"
                    9 -> priceRange = "5000-20000"
                    else -> {
                        priceRange = ""
                        price.setTextColor(ContextCompat.getColor(this, R.color.color_444D5E))
                        ic_price.setImageResource(R.drawable.back_icon)
                        filter_price.setBackgroundResource(R.drawable.icon_default_background)
                    }
                }
            }
            2 -> {
                ic_review_num.setImageResource(R.drawable.back_icon_down)
                filter_review_num.setBackgroundResource(R.drawable.icon_selected_background)
                review_num.text = filterAdapter.getSelectedText()
                review_num.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                when (reviewNumOptions.indexOf(filterAdapter.getSelectedText())) {
                    // Review-count ranges follow the option positions 1 to 5; for example position
                    // 3 sends "20-50".
                    1 -> reviewNumRange = "0-10"
                    2 -> reviewNumRange = "10-20"
                    3 -> reviewNumRange = "20-50"
                    4 -> reviewNumRange = "50-100"
                    5 -> reviewNumRange = "100-300"
                    else -> {
                        reviewNumRange = ""
                        review_num.setTextColor(ContextCompat.getColor(this, R.color.color_444D5E))
                        ic_review_num.setImageResource(R.drawable.back_icon)
                        filter_review_num.setBackgroundResource(R.drawable.icon_default_background)
                    }
                }
            }
            3 -> {
                ic_review.setImageResource(R.drawable.back_icon_down)
                filter_review.setBackgroundResource(R.drawable.icon_selected_background)
                review.text = filterAdapter.getSelectedText()
                review.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                when (reviewStarOptions.indexOf(filterAdapter.getSelectedText())) {
                    // Star ranges share their bounds, for example "3.5-4.0" and "4.0-4.2".
                    1 -> reviewStarRange = "0-3.0"
                    2 -> reviewStarRange = "3.0-3.5"
                    3 -> reviewStarRange = "3.5-4.0"
                    4 -> reviewStarRange = "4.0-4.2"
                    5 -> reviewStarRange = "4.2-4.5"
                    6 -> reviewStarRange = "4.5-5.0"
                    else -> {
                        reviewStarRange = ""
                        review.setTextColor(ContextCompat.getColor(this, R.color.color_444D5E))
                        ic_review.setImageResource(R.drawable.back_icon)
                        filter_review.setBackgroundResource(R.drawable.icon_default_background)
                    }
                }
            }
            4 -> {
                ic_upload_time.setImageResource(R.drawable.back_icon_down)
                filter_upload_time.setBackgroundResource(R.drawable.icon_selected_background)
                upload_time.text = filterAdapter.getSelectedText()
                upload_time.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                // Upload ranges run from a past date to today, both in the marketplace timezone.
                // Position 1, for example, sends the date three months back, a "-", then today's
                // date.
                // Until a keyword load has supplied a timezone, the choice falls back to no filter.
                val selectedPosition = if (::timezoneId.isInitialized) uploadTimeOptions.indexOf(filterAdapter.getSelectedText()) else -1
                val today = if (::timezoneId.isInitialized) DateRangeUtils.todayDate(timezoneId) else ""
                when (selectedPosition) {
                    // With a timezone set, position 2 sends the date six months back in the same
                    // "past-today" form, and positions 3 to 5 go back one, two and three years.
                    1 -> uploadTimeRange = DateRangeUtils.monthsAgoDate(3, timezoneId) + "-" + today
                    2 -> uploadTimeRange = DateRangeUtils.monthsAgoDate(6, timezoneId) + "-" + today
                    3 -> uploadTimeRange = DateRangeUtils.yearsAgoDate(1, timezoneId) + "-" + today
                    4 -> uploadTimeRange = DateRangeUtils.yearsAgoDate(2, timezoneId) + "-" + today
                    5 -> uploadTimeRange = DateRangeUtils.yearsAgoDate(3, timezoneId) + "-" + today
                    else -> {
                        uploadTimeRange = ""
                        upload_time.setTextColor(ContextCompat.getColor(this, R.color.color_444D5E))
                        ic_upload_time.setImageResource(R.drawable.back_icon)
                        filter_upload_time.setBackgroundResource(R.drawable.icon_default_background)
                    }
                }
            }
        }
        // Every filter change reloads from the server instead of filtering the loaded list.
        loadKeywordData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are told apart by resultCode: 1000 carries the picked date range and 9001 asks
        // for the keyword limit to be reloaded.
        if (resultCode == 1000 && data != null) {
            // A missing start or end label leaves the query unchanged.
            val startLabel = data.getStringExtra("START_DATE") ?: return
            val endLabel = data.getStringExtra("END_DATE") ?: return
            // Both labels are converted in the marketplace timezone, which onCustomDateClick
            // required before the picker could open.
            val start = DateRangeUtils.dateToStartTimestamp(startLabel, timezoneId)
            val end = DateRangeUtils.dateToEndTimestamp(endLabel, timezoneId)
            // 更新按钮
            self.text = String.format(getString(R.string.start_end_date), startLabel, endLabel)
            // 上传参数
            queryBean.setStartTimestamp(start)
            // The custom window replaces whatever today or day option was active in queryBean.
            queryBean.setEndTimestamp(end)
            // Clearing the 24h flag stops loadKeywordData from overwriting this custom range with
            // today's.
            queryBean.set24h(false)
            queryBean.setDayScope(false)
            queryBean.startDate = startLabel
            queryBean.endDate = endLabel
            loadKeywordData()
        }
        if (resultCode == 9001 && data != null) {
            // Reloading the limit also resets the selection to the first tracked keyword and
            // reloads its data.
            viewModel.getLimit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the RxBus subscription so events no longer reach this destroyed activity.
        if (::eventDisposable.isInitialized && !eventDisposable.isDisposed) { eventDisposable.dispose() }
    }
}
