/*
 * Shows a ranking table of items for one tracked category, with three rank modes, a date range, up
 * to five filters, a choice of columns and sorting done on the device. The flow starts in init:
 * listeners are wired and viewModel.getLimit() is called. The limit observer stores atLimit and
 * the category list and picks the first category, then loadData builds queryBean and calls
 * getBestSeller. The best-seller observer fills the card counts and calls refreshContent, which
 * picks the rows for rankType, sets the warning and tip texts, and hands off to refreshList to
 * sort the rows and push them into the header and body adapters. selectCategory, queryBean,
 * timeZoneId, rankType, the filter strings and sortColumn/sortOrder are shared by these steps;
 * isInitialized guards skip any step whose inputs have not arrived yet.
 */
package com.garrotec.app.module.at.rank.category

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrotec.app.R
import com.garrotec.app.base.BaseAtCoreActivity
import com.garrotec.app.base.RxBus
import com.garrotec.app.module.analysis.categoryrank.filter.CategorySelectListener
import com.garrotec.app.module.analysis.categoryrank.filter.FilterAdapter
import com.garrotec.app.module.analysis.salesprofit.shops.ColumnSettingAdapter
import com.garrotec.app.module.at.rank.bean.ATCategoryLimitBean
import com.garrotec.app.module.at.rank.bean.ATRankBean
import com.garrotec.app.module.at.rank.bean.BestSellerBean
import com.garrotec.app.module.at.rank.category.manager.SelectCategoryActivity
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
import com.garrotec.app.widget.PeekBottomSheetDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import io.reactivex.disposables.Disposable

import android.app.Dialog
import android.view.ViewStub
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garrotec.app.module.at.weidget.SyncHorizontalScrollView

import java.util.ArrayList
import java.util.LinkedList

/**
 * Each access runs findViewById on the receiver view, so these look-ups are repeated and never
 * cached; they are used on the inflated contents of the category-select dialog and the
 * column-setting sheet.
 */
private val View.action_cancel get() = findViewById<TextView>(R.id.action_cancel)
private val View.action_confirm get() = findViewById<TextView>(R.id.action_confirm)
private val View.show_items get() = findViewById<RecyclerView>(R.id.show_items)
private val View.select_close get() = findViewById<Button>(R.id.select_close)
private val View.categories get() = findViewById<RecyclerView>(R.id.categories)
/**
 * Same look-up pattern, but on a Dialog, which searches the dialog's own window; used on the
 * filter bottom sheet after its content view is set.
 */
private val Dialog.category_head get() = findViewById<TextView>(R.id.category_head)
private val Dialog.update_close get() = findViewById<TextView>(R.id.update_close)
private val Dialog.category_types get() = findViewById<RecyclerView>(R.id.category_types)

/**
 * Receives filter choices through onItemSelected and category choices through onCategorySelected,
 * and passes itself as the listener to the adapters in those dialogs.
 */
class ATCategoryRankActivity : BaseAtCoreActivity(), FilterConfirmListener, CategorySelectListener {
    // Each of these getters calls findViewById on every read, so a view is looked up again at each
    // use rather than held in a field.
    private val category_layout get() = findViewById<LinearLayout>(R.id.category_layout)
    private val darkhorse_card get() = findViewById<LinearLayout>(R.id.darkhorse_card)
    private val real_card get() = findViewById<LinearLayout>(R.id.real_card)
    private val in_card get() = findViewById<LinearLayout>(R.id.in_card)
    private val img get() = findViewById<ImageView>(R.id.img)
    private val category get() = findViewById<TextView>(R.id.category)
    private val darkhorse get() = findViewById<TextView>(R.id.darkhorse)
    private val real get() = findViewById<TextView>(R.id.real)
    private val in_rank get() = findViewById<TextView>(R.id.in_rank)
    private val horse_head get() = findViewById<TextView>(R.id.horse_head)
    private val real_head get() = findViewById<TextView>(R.id.real_head)
    private val in_head get() = findViewById<TextView>(R.id.in_head)
    private val tip2 get() = findViewById<TextView>(R.id.tip2)
    private val days_group get() = findViewById<RadioGroup>(R.id.days_group)
    private val self get() = findViewById<RadioButton>(R.id.self)
    private val filter_overlord get() = findViewById<LinearLayout>(R.id.filter_overlord)
    private val filter_price get() = findViewById<LinearLayout>(R.id.filter_price)
    private val filter_review get() = findViewById<LinearLayout>(R.id.filter_review)
    private val filter_review_num get() = findViewById<LinearLayout>(R.id.filter_review_num)
    private val filter_upload_time get() = findViewById<LinearLayout>(R.id.filter_upload_time)
    private val filter_title get() = findViewById<TextView>(R.id.filter_title)
    private val overlord get() = findViewById<TextView>(R.id.overlord)
    private val price get() = findViewById<TextView>(R.id.price)
    private val review get() = findViewById<TextView>(R.id.review)
    private val review_num get() = findViewById<TextView>(R.id.review_num)
    private val upload_time get() = findViewById<TextView>(R.id.upload_time)
    private val ic_overlord get() = findViewById<ImageView>(R.id.ic_overlord)
    private val ic_price get() = findViewById<ImageView>(R.id.ic_price)
    private val ic_review get() = findViewById<ImageView>(R.id.ic_review)
    private val ic_review_num get() = findViewById<ImageView>(R.id.ic_review_num)
    private val ic_upload_time get() = findViewById<ImageView>(R.id.ic_upload_time)
    private val sort1 get() = findViewById<LinearLayout>(R.id.sort1)
    private val sort2 get() = findViewById<LinearLayout>(R.id.sort2)
    private val sort3 get() = findViewById<LinearLayout>(R.id.sort3)
    private val sort4 get() = findViewById<LinearLayout>(R.id.sort4)
    private val sort5 get() = findViewById<LinearLayout>(R.id.sort5)
    private val sort6 get() = findViewById<LinearLayout>(R.id.sort6)
    private val sort7 get() = findViewById<LinearLayout>(R.id.sort7)
    private val sort8 get() = findViewById<LinearLayout>(R.id.sort8)
    private val sort9 get() = findViewById<LinearLayout>(R.id.sort9)
    private val name1 get() = findViewById<TextView>(R.id.name1)
    private val name2 get() = findViewById<TextView>(R.id.name2)
    private val name3 get() = findViewById<TextView>(R.id.name3)
    private val name4 get() = findViewById<TextView>(R.id.name4)
    private val name5 get() = findViewById<TextView>(R.id.name5)
    private val name6 get() = findViewById<TextView>(R.id.name6)
    private val name7 get() = findViewById<TextView>(R.id.name7)
    private val name8 get() = findViewById<TextView>(R.id.name8)
    private val name9 get() = findViewById<TextView>(R.id.name9)
    private val up1 get() = findViewById<ImageView>(R.id.up1)
    private val up2 get() = findViewById<ImageView>(R.id.up2)
    private val up3 get() = findViewById<ImageView>(R.id.up3)
    private val up4 get() = findViewById<ImageView>(R.id.up4)
    private val up5 get() = findViewById<ImageView>(R.id.up5)
    private val up6 get() = findViewById<ImageView>(R.id.up6)
    private val up7 get() = findViewById<ImageView>(R.id.up7)
    private val up8 get() = findViewById<ImageView>(R.id.up8)
    private val up9 get() = findViewById<ImageView>(R.id.up9)
    private val down1 get() = findViewById<ImageView>(R.id.down1)
    private val down2 get() = findViewById<ImageView>(R.id.down2)
    private val down3 get() = findViewById<ImageView>(R.id.down3)
    private val down4 get() = findViewById<ImageView>(R.id.down4)
    private val down5 get() = findViewById<ImageView>(R.id.down5)
    private val down6 get() = findViewById<ImageView>(R.id.down6)
    private val down7 get() = findViewById<ImageView>(R.id.down7)
    private val down8 get() = findViewById<ImageView>(R.id.down8)
    private val down9 get() = findViewById<ImageView>(R.id.down9)
    private val t_head get() = findViewById<SyncHorizontalScrollView>(R.id.t_head)
    private val t_body get() = findViewById<SyncHorizontalScrollView>(R.id.t_body)
    private val left get() = findViewById<RecyclerView>(R.id.left)
    private val content get() = findViewById<RecyclerView>(R.id.content)
    private val max_layout get() = findViewById<LinearLayout>(R.id.max_layout)
    private val span get() = findViewById<LinearLayout>(R.id.span)
    private val example get() = findViewById<LinearLayout>(R.id.example)
    private val filter get() = findViewById<LinearLayout>(R.id.filter)
    private val table_first_head get() = findViewById<TextView>(R.id.table_first_head)
    private val tip get() = findViewById<TextView>(R.id.tip)
    private val warnning get() = findViewById<TextView>(R.id.warnning)
    private val set_column get() = findViewById<ImageView>(R.id.set_column)
    private val refresh get() = findViewById<SwipeRefreshLayout>(R.id.refresh)
    private val empty_content get() = findViewById<ViewStub>(R.id.empty_content)

    // Label lists for the filter sheet, loaded from string arrays in init; onItemSelected maps a
    // label's position in its list to a range string, so the order of each array matters.
    private lateinit var numOptions: List<String>
    private lateinit var reviewOptions: List<String>
    private lateinit var timeOptions: List<String>
    private lateinit var onRankRateOptions: List<String>
    // True only when the user has at least one tracked category and the limit response flags
    // isOutOf; the right menu then shows the upgrade dialog instead of opening the category
    // manager.
    private var outOf = false
    // Set by the first limit response; read unguarded in refreshContent, which is safe in flow
    // terms because no best-seller request can be sent before selectCategory, and so atLimit, has
    // been set.
    private lateinit var atLimit: ATCategoryLimitBean
    private var emptyView: View? = null
    private lateinit var searchDisposable: Disposable
    private lateinit var selectDisposable: Disposable
    private var columnSettingAdapter: ColumnSettingAdapter? = null
    private var bottomSheet: PeekBottomSheetDialog? = null
    private lateinit var viewModel: ATCategoryRankViewModel
    // The category whose ranking is shown; set from the first entry of each limit response or by
    // onCategorySelected, and required by loadData before any request is made.
    private lateinit var selectCategory: ATCategoryLimitBean.ATCategoryTrackedBean
    // Request state created on the first loadData and kept afterwards, so the chosen date range
    // stays in place when the category changes; only marketplaceId is refreshed per category.
    private lateinit var queryBean: ATSpyDetailQueryBean
    // Time zone of the selected category's marketplace, set in loadData; all range helpers and the
    // date picker use it, so it must be set before any of them run.
    private lateinit var timeZoneId: String
    // Currency symbol of the selected category, passed to the body adapter for price cells.
    private lateinit var symbol: String
    private lateinit var headerAdapter: ATCategoryHeaderAdapter
    private lateinit var bodyAdapter: ATCategoryBodyAdapter
    // Rows kept for the current rankType before sorting; refreshList sorts a copy and never
    // changes this list.
    private lateinit var rankList: List<ATRankBean>
    // Last response from the view model; refreshContent rebuilds rankList from it, so switching
    // rank mode still works from the freshly loaded response.
    private lateinit var bestSellerBean: BestSellerBean
    // Column index refreshList sorts by, together with sortOrder, where 0 means descending and 1
    // ascending for most columns; both change only through the header click handlers.
    private var sortColumn = 0
    private var selectCategoryDialog: AlertDialog? = null
    private var buyDialog: AlertDialog? = null
    private var updateDialog: AlertDialog? = null

    /** 切换类目的适配器 **/
    private var selectAdapter: CategorySelectAdapter? = null

    // Built once on first use and reused; filterType tells onItemSelected which of the five
    // filters the open sheet belongs to.
    private var filterDialog: BottomSheetDialog? = null
    private var filterType = 0
    // 1 = still-on-rank rows, 2 = all rows, 3 = dark-horse rows; sent to getBestSeller and used by
    // refreshContent to choose which rows to show.
    private var rankType = 1

    // Whether the wide header layout is shown; toggled by tapping the first table header and
    // forwarded to the header adapter.
    private var tableExpanded = false

    /** 切换类目列表 **/
    private val categoryList = ArrayList<ATCategoryLimitBean.ATCategoryTrackedBean>()

    /** 排名排序 **/
    private var sortOrder = 1

    // Range strings sent with every best-seller request; an empty string means that filter is off,
    // which is also the value onItemSelected writes for the first option.
    private var overlordFilter: String = ""
    private var priceFilter: String = ""
    private var numFilter: String = ""
    private var reviewFilter: String = ""
    private var timeFilter: String = ""
    private var filterAdapter: FilterAdapter? = null

    // Called by CategorySelectAdapter when a row in the category dialog is picked; the dialog is
    // closed before reloading, and queryBean keeps its date range for the new category.
    override fun onCategorySelected(category: ATCategoryLimitBean.ATCategoryTrackedBean) {
        selectCategory = category
        if (selectCategoryDialog != null && selectCategoryDialog!!.isShowing) {
            selectCategoryDialog!!.dismiss()
        }
        loadData()
    }

    /** 存储要显示的列 **/
    private var sortColumns = LinkedList<Int>()

    override fun getLayoutId(): Int = R.layout.activity_at_category

    // The right toolbar menu opens the category manager only for users who are neither on trial,
    // expired nor over their limit; the other cases show a dialog instead.
    override fun initToolbar() {
        super.initToolbar()
        getTitleView().text = ResourceUtil.getString(R.string.at_category_rank_title)
        getRightMenu().text = getString(R.string.at_category_rank_filter)
        getRightMenu().visibility = View.VISIBLE
        getRightMenu().setOnClickListener {
            // atLimit is unset until the first limit response, so taps before then do nothing.
            if (!this::atLimit.isInitialized) return@setOnClickListener
            if (atLimit.isTry || atLimit.isExpired) {
                // 如果试用/过期 首先弹出购买提示框
                showBuyDialog()
            } else if (outOf) {
                //弹出升级会员的提示框
                showUpdateDialog()
            } else {
                // onActivityResult branches on resultCode, not on this request code; a 9001 result
                // with data reloads the limits.
                startActivityForResult(
                    Intent(this@ATCategoryRankActivity, SelectCategoryActivity::class.java),
                    9000
                )
            }
        }
    }

    // Sets up views and listeners, then starts the first limit request; everything else is driven
    // by the LiveData observers and the click handlers registered here.
    override fun init() {
        numOptions = resources.getStringArray(R.array.arr_num).toList()
        reviewOptions = resources.getStringArray(R.array.arr_review).toList()
        timeOptions = resources.getStringArray(R.array.arr_time).toList()
        onRankRateOptions = resources.getStringArray(R.array.arr_onrank).toList()
        headerAdapter = ATCategoryHeaderAdapter(this)
        bodyAdapter = ATCategoryBodyAdapter(this)
        // Header and body lists scroll vertically inside the page, and nested scrolling is off so
        // the outer layout handles the scroll; the two horizontal scroll views are linked both
        // ways so header and body columns move together.
        left.isNestedScrollingEnabled = false
        left.layoutManager = LinearLayoutManager(this)
        left.adapter = headerAdapter
        content.adapter = bodyAdapter
        content.layoutManager = LinearLayoutManager(this)
        content.isNestedScrollingEnabled = false
        t_head.setScrollView(t_body)
        t_body.setScrollView(t_head)

        // 自定义日期选项默认隐藏
        self.visibility = View.GONE
        // timeZoneId is only set in loadData, which also creates queryBean, so this guard ensures
        // the range helpers have both before they run.
        days_group.setOnCheckedChangeListener { _, checkedId ->
            if (!this::timeZoneId.isInitialized) return@setOnCheckedChangeListener
            when (checkedId) {
                // set24HourRange only updates queryBean, so a reload is needed here; setDayRange
                // below calls loadData by itself.
                R.id.yesterday -> {
                    set24HourRange()
                    loadData()
                }
                R.id.days7 -> {
                    setDayRange(7)
                }
                R.id.days15 -> {
                    setDayRange(15)
                }
                R.id.days30 -> {
                    setDayRange(30)
                }
                R.id.days60 -> {
                    setDayRange(60)
                }

            }
        }
        // Opens the date picker for a custom range; it returns with resultCode 1000 and
        // START_DATE/END_DATE extras, handled in onActivityResult.
        self.setOnClickListener {
            if (!this::timeZoneId.isInitialized) return@setOnClickListener
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "at")
            intent.putExtra("timezoneId", timeZoneId)
            startActivityForResult(intent, 1000)
        }

        // Still-on-rank mode hides the filter row, but the filter strings keep their last values
        // and are still passed to getBestSeller.
        real_card.setOnClickListener {
            rankType = 1
            selectRealCard()
            deselectInRankCard()
            deselectDarkHorseCard()
            filter_title.visibility = View.GONE
            filter.visibility = View.GONE
            loadData()
        }

        // All-rows mode resets the rank-rate filter to option 0, the same label onItemSelected
        // treats as no filter, and restores its grey style.
        in_card.setOnClickListener {
            rankType = 2
            deselectRealCard()
            selectInRankCard()
            overlordFilter = ""
            overlord.text = onRankRateOptions[0]
            overlord.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text))
            ic_overlord.setImageResource(R.drawable.at_arrow_right_blue)
            filter_overlord.setBackgroundResource(R.drawable.filter_bg_gray)
            deselectDarkHorseCard()
            filter_title.visibility = View.VISIBLE
            filter.visibility = View.VISIBLE
            loadData()
        }

        // Dark-horse mode presets the rank-rate filter to option 1 and "0.3-1", the same pair
        // onItemSelected produces for that option, so label and request stay consistent.
        darkhorse_card.setOnClickListener {
            rankType = 3
            deselectRealCard()
            deselectInRankCard()
            overlordFilter = "0.3-1"
            overlord.text = onRankRateOptions[1]
            filter_overlord.setBackgroundResource(R.drawable.filter_bg_blue)
            overlord.setTextColor(ContextCompat.getColor(this, R.color.blue_text))
            selectDarkHorseCard()
            filter_title.visibility = View.VISIBLE
            filter.visibility = View.VISIBLE
            loadData()
        }

        // The factory just creates a new instance that is not registered with this activity's
        // ViewModelStore, so it lives only as long as this field.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ATCategoryRankViewModel::class.java)
        // 请求类目数据
        viewModel.getLimit()
        // The spinner stays on until the best-seller result arrives through refreshList, an error
        // arrives, or the limit list turns out to be empty.
        refresh.isRefreshing = true
        // Each limit response replaces the category list and resets the selection to its first
        // entry, so an earlier choice from the dialog does not survive a reload of the limits.
        viewModel.getLimitLiveData().observe(this) { limitData ->
            atLimit = limitData
            if (limitData.list.isNotEmpty()) {
                categoryList.clear()
                categoryList.addAll(limitData.list)
                selectCategory = limitData.list[0]
                loadData()
            } else {
                refresh.isRefreshing = false
            }
            if (limitData.showExample) {
                example.visibility = View.VISIBLE
            } else {
                example.visibility = View.GONE
            }
            outOf = limitData.list.isNotEmpty() && limitData.isOutOf
        }
        // The three card counts are filled on every response, whichever rankType was requested;
        // refreshContent then selects the rows for the current mode.
        viewModel.getBestSellerLiveData().observe(this) { r ->
            bestSellerBean = r
            real.text = r.stillOnRankNumber.toString()
            in_rank.text = r.totalNumber.toString()
            darkhorse.text = r.darkHorseNumber.toString()
            refreshContent()
        }
        viewModel.errorLiveData
            .observe(this) { refresh.isRefreshing = false }

        // The dialog and its adapter are built on first tap and reused; the list, current
        // selection and example flag are pushed again on every open so they reflect the latest
        // limit response.
        category_layout.setOnClickListener {
            if (!this@ATCategoryRankActivity::selectCategory.isInitialized) return@setOnClickListener
            if (selectCategoryDialog == null) {
                val contentView = View.inflate(this, R.layout.dialog_category_select, null)
                selectCategoryDialog = MaterialAlertDialogBuilder(this).setView(contentView).create()
                val window = selectCategoryDialog!!.window
                // Colour 0 is fully transparent, so only the inflated layout's own background is
                // visible.
                window?.setBackgroundDrawable(ColorDrawable(0))
                selectAdapter = CategorySelectAdapter(this)
                contentView.categories.adapter = selectAdapter
                contentView.categories.layoutManager = LinearLayoutManager(this)
                contentView.select_close.setOnClickListener {
                    selectCategoryDialog!!.dismiss()
                }
            }
            selectAdapter!!.setData(categoryList, selectCategory, atLimit.showExample)
            selectAdapter!!.setListener(this)
            selectCategoryDialog!!.show()
        }

        // The five filter chips share one bottom sheet; the number passed selects the option list
        // and which filter string onItemSelected writes.
        filter_overlord.setOnClickListener {
            showFilterDialog(0)
        }

        filter_price.setOnClickListener {
            showFilterDialog(1)
        }
        filter_review_num.setOnClickListener {
            showFilterDialog(2)
        }
        filter_review.setOnClickListener {
            showFilterDialog(3)
        }
        filter_upload_time.setOnClickListener {
            showFilterDialog(4)
        }

        refresh.setOnRefreshListener {
            loadData()
        }

        // The first three headers inline the same logic as onSortClick: tapping the column already
        // sorted descending switches it to ascending, any other tap sorts descending. For example,
        // tapping column 3 gives 0, tapping it again gives 1, a third tap gives 0 again, and
        // tapping column 5 afterwards gives 0.
        sort1.setOnClickListener {
            resetSortArrows()
            // The header text is turned back into the column index that refreshList switches on,
            // so the mapping follows whatever column currently sits in this slot.
            val colIndex =
                ColumnSortHelper.getSortIndex(this, name1.text.toString())
            sortOrder = if (sortColumn == colIndex && sortOrder == 0) 1 else 0
            sortColumn = colIndex
            if (sortOrder == 0) {
                down1.setImageResource(R.drawable.at_arrow_black_on_down)
                up1.setImageResource(R.drawable.at_arrow_black_off_up)
            } else {
                down1.setImageResource(R.drawable.at_arrow_black_off_down)
                up1.setImageResource(R.drawable.at_arrow_black_on_up)
            }
            refreshData()
        }

        sort2.setOnClickListener {
            resetSortArrows()
            val colIndex =
                ColumnSortHelper.getSortIndex(this, name2.text.toString())
            sortOrder = if (sortColumn == colIndex && sortOrder == 0) 1 else 0
            sortColumn = colIndex
            if (sortOrder == 0) {
                down2.setImageResource(R.drawable.at_arrow_black_on_down)
                up2.setImageResource(R.drawable.at_arrow_black_off_up)
            } else {
                down2.setImageResource(R.drawable.at_arrow_black_off_down)
                up2.setImageResource(R.drawable.at_arrow_black_on_up)
            }
            refreshData()
        }

        sort3.setOnClickListener {
            resetSortArrows()
            val colIndex =
                ColumnSortHelper.getSortIndex(this, name3.text.toString())
            sortOrder = if (sortColumn == colIndex && sortOrder == 0) 1 else 0
            sortColumn = colIndex
            if (sortOrder == 0) {
                down3.setImageResource(R.drawable.at_arrow_black_on_down)
                up3.setImageResource(R.drawable.at_arrow_black_off_up)
            } else {
                down3.setImageResource(R.drawable.at_arrow_black_off_down)
                up3.setImageResource(R.drawable.at_arrow_black_on_up)
            }
            refreshData()
        }

        sort4.setOnClickListener {
            onSortClick(name4, down4, up4)
        }

        sort5.setOnClickListener {
            onSortClick(name5, down5, up5)
        }
        sort6.setOnClickListener {
            onSortClick(name6, down6, up6)
        }

        sort7.setOnClickListener {
            onSortClick(name7, down7, up7)
        }

        sort8.setOnClickListener {
            onSortClick(name8, down8, up8)
        }

        sort9.setOnClickListener {
            onSortClick(name9, down9, up9)
        }


        // Flips between the wide and narrow first-column layouts; the header adapter is told so
        // its rows match.
        table_first_head.setOnClickListener {
            tableExpanded = !tableExpanded
            if (tableExpanded) {
                max_layout.visibility = View.VISIBLE
                span.visibility = View.GONE
            } else {
                max_layout.visibility = View.GONE
                span.visibility = View.VISIBLE
            }
            headerAdapter.setExpanded(tableExpanded)
        }

        // The saved list of visible columns is read under the same key the column sheet saves to;
        // with nothing saved, all nine columns 0..8 are shown in default order.
        sortColumns = SettingPreferences.getSettingShowItems("_setting_at_category")
        if (sortColumns.isEmpty()) {
            for (i in 0..8) {
                sortColumns.add(i)
            }
        }
        refreshSortColumns()

        set_column.setOnClickListener {
            showColumnSettingDialog()
        }

        // A search event closes the category dialog if open and reloads the limits; the
        // subscription is disposed in onDestroy.
        searchDisposable = RxBus.listen(Events.ATCategorySearchEvent::class.java)
            .subscribe {
                if (this@ATCategoryRankActivity::selectCategory.isInitialized) {
                    if (selectCategoryDialog != null) {
                        if (selectCategoryDialog!!.isShowing) {
                            selectCategoryDialog!!.dismiss()
                        }
                    }
                }
                viewModel.getLimit()
            }

        // A select event only reloads the limits, which also resets the selection to the first
        // category.
        selectDisposable = RxBus.listen(Events.ATCategorySelectEvent::class.java)
            .subscribe {
                viewModel.getLimit()
            }
    }

    // Re-sorts the rows already loaded without a new request; used after a sort header is tapped.
    private fun refreshData() {
        refresh.isRefreshing = true
        refreshList()
    }

    @SuppressLint("CheckResult")
    private fun loadData() {
        if (!this::selectCategory.isInitialized) return
        refresh.isRefreshing = true
        // The time zone is refreshed on every load because a new category may belong to another
        // marketplace.
        timeZoneId = RegionSiteUtil.getTimeZoneId(selectCategory.marketplaceId)
        symbol = selectCategory.getSymbol()
        // The first load creates the query with today's range in the category's time zone.
        if (!this::queryBean.isInitialized) {
            queryBean = ATSpyDetailQueryBean()
            set24HourRange()
            queryBean.marketplaceId = selectCategory.marketplaceId
        } else {
            queryBean.marketplaceId = selectCategory.marketplaceId
        }
        // A 24-hour query is rebuilt each time so that "today" follows the current clock and the
        // current category's time zone.
        if (queryBean.is24h) {
            set24HourRange()
        }
        viewModel.getBestSeller(
            rankType,
            selectCategory.id,
            queryBean.marketplaceId,
            queryBean.startTimestamp,
            queryBean.endTimestamp,
            overlordFilter,
            priceFilter,
            numFilter,
            reviewFilter,
            timeFilter
        )

        // The request has already been sent; only the category image and name are skipped when the
        // activity is no longer alive.
        if (!ActivityUtil.isActivityAlive(this)) return

        Glide.with(this)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .error(R.drawable.at_img_default_game)
            )
            .load(selectCategory.getSiteImg())
            .thumbnail(0.1f)
            .into(img)
        category.text = selectCategory.fullName
    }

    // The date picker result is recognised by resultCode 1000; missing start or end extras leave
    // the query unchanged.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1000) {
            if (data != null) {
                val startDate = data.getStringExtra("START_DATE") ?: return
                val endDate = data.getStringExtra("END_DATE") ?: return
                val start =
                    DateRangeUtils.dateToStartTimestamp(startDate, timeZoneId)
                val end = DateRangeUtils.dateToEndTimestamp(endDate, timeZoneId)
                this.self.text = String.format(
                    getString(R.string.start_end_date),
                    startDate,
                    endDate
                )
                queryBean.startTimestamp = start
                queryBean.endTimestamp = end
                // Clearing both flags marks a custom range, so loadData keeps these timestamps
                // instead of resetting them to today.
                queryBean.is24h = false
                queryBean.isDayScope = false
                queryBean.startDate = startDate
                queryBean.endDate = endDate
                loadData()
            }
        }
        // A 9001 result with data reloads the limits and with them the category list.
        if (resultCode == 9001) {
            if (data != null) {
                viewModel.getLimit()
            }
        }
    }

    /**
     * 设置 24 小时的时间范围
     */
    private fun set24HourRange() {
        // Uses today's start and end in timeZoneId and marks the query as 24-hour, which makes
        // loadData refresh it on each reload.
        queryBean.startTimestamp = DateRangeUtils
            .startOfToday(timeZoneId).toString()
        queryBean.endTimestamp = DateRangeUtils
            .endOfToday(timeZoneId).toString()
        queryBean.is24h = true
        queryBean.isDayScope = false
    }

    /**
     * 设置最近的 n 天时间范围
     */
    private fun setDayRange(day: Int) {
        // Both ends are computed from the same day count in the marketplace time zone; dayScope
        // records the count and the reload runs at once.
        val startTime =
            DateRangeUtils
                .startTimestamp(day, timeZoneId)
        val endTime =
            DateRangeUtils
                .endTimestamp(day, timeZoneId)
        queryBean.startTimestamp = startTime
        queryBean.endTimestamp = endTime
        queryBean.is24h = false
        queryBean.isDayScope = true
        queryBean.dayScope = day
        loadData()
    }

    // Sorts a copy of rankList by the chosen column and direction and pushes it to both adapters;
    // sortedWith returns a new list, so rankList stays in response order. Sorting is stable, so
    // equal values keep their response order.
    private fun refreshList() {
        if (!this::rankList.isInitialized) return
        var queryList = rankList

        val list = when (sortColumn) {
            // Rank index and lowest index use the comparators below so that rows without a rank
            // (negative values) are placed apart from ranked rows instead of being sorted by their
            // raw number.
            0 -> if (sortOrder == 0) {
                queryList.sortedWith(Comparator { a, b ->
                    compareIndexDesc(a, b)
                })
            } else {
                queryList.sortedWith(Comparator { a, b ->
                    compareIndexAsc(a, b)
                })
            }
            1 -> if (sortOrder == 0) {
                queryList.sortedWith(compareByDescending<ATRankBean> { it.highestIndex })
            } else {
                queryList.sortedWith(compareBy<ATRankBean> { it.highestIndex })
            }
            2 -> if (sortOrder == 0) {
                queryList.sortedWith(Comparator { a, b ->
                    compareLowestIndexDesc(a, b)
                })
            } else {
                queryList.sortedWith(Comparator { a, b ->
                    compareLowestIndexAsc(a, b)
                })
            }
            3 -> if (sortOrder == 0) {
                queryList.sortedWith(compareByDescending<ATRankBean> { it.stillNum })
            } else {
                queryList.sortedWith(compareBy<ATRankBean> { it.stillNum })
            }
            4 -> if (sortOrder == 0) {
                queryList.sortedWith(compareByDescending<ATRankBean> { it.sellerNum })
            } else {
                queryList.sortedWith(compareBy<ATRankBean> { it.sellerNum })
            }
            5 -> if (sortOrder == 0) {
                queryList.sortedWith(compareByDescending<ATRankBean> { it.releaseTime })
            } else {
                queryList.sortedWith(compareBy<ATRankBean> { it.releaseTime })
            }
            6 -> if (sortOrder == 0) {
                queryList.sortedWith(compareByDescending<ATRankBean> { it.reviewStar })
            } else {
                queryList.sortedWith(compareBy<ATRankBean> { it.reviewStar })
            }
            7 -> if (sortOrder == 0) {
                queryList.sortedWith(compareByDescending<ATRankBean> { it.reviewNum })
            } else {
                queryList.sortedWith(compareBy<ATRankBean> { it.reviewNum })
            }
            8 -> {
                if (sortOrder == 0) {
                    queryList.sortedWith(compareByDescending<ATRankBean> { it.price })
                } else {
                    queryList.sortedWith(compareBy<ATRankBean> { it.price })
                }
            }
            else -> if (sortOrder == 0) {
                queryList.sortedWith(compareBy<ATRankBean> { it.index })
            } else {
                queryList.sortedWith(compareByDescending<ATRankBean> { it.index })
            }
        }
        // A ViewStub can be inflated only once, so the inflated view is kept and later only shown
        // or hidden.
        if (list.isEmpty()) {
            if (emptyView == null) {
                emptyView = empty_content.inflate()
            } else {
                emptyView?.visibility = View.VISIBLE
            }
        } else {
            emptyView?.visibility = View.GONE
        }

        headerAdapter.setData(list)
        // The body adapter receives its own copy of the sorted list plus the visible columns, time
        // zone and currency symbol for formatting.
        bodyAdapter.setData(
            ArrayList(list),
            sortColumns,
            timeZoneId,
            symbol
        )
        // Ending here stops the spinner for both fresh loads and local re-sorts.
        refresh.isRefreshing = false
    }

    // 负数（无排名）视为大于任何有效排名
    private fun compareIndexDesc(bean: ATRankBean, other: ATRankBean): Int {
        // Ranks 0 and above count as ranked and are ordered higher number first. Example: indexes
        // 3, -1, 7 sort to -1, 7, 3; two unranked rows compare equal and keep their order.
        val index = bean.index
        val otherIndex = other.index
        return if (index >= 0) {
            if (otherIndex >= 0) otherIndex - index else 1
        } else {
            if (otherIndex >= 0) -1 else 0
        }
    }

    private fun compareIndexAsc(bean: ATRankBean, other: ATRankBean): Int {
        // Ascending counterpart: ranked rows by lower number first, unranked rows last. Example:
        // 3, -1, 7 sort to 3, 7, -1.
        val index = bean.index
        val otherIndex = other.index
        return if (index >= 0) {
            if (otherIndex >= 0) index - otherIndex else -1
        } else {
            if (otherIndex >= 0) 1 else 0
        }
    }

    private fun compareLowestIndexDesc(bean: ATRankBean, other: ATRankBean): Int {
        // Same rule as compareIndexDesc applied to lowestIndex: negatives first, then higher
        // values first. Example: 12, -1, 4 sort to -1, 12, 4.
        val lowestIndex = bean.lowestIndex
        val otherLowestIndex = other.lowestIndex
        return if (lowestIndex >= 0) {
            if (otherLowestIndex >= 0) otherLowestIndex - lowestIndex else 1
        } else {
            if (otherLowestIndex >= 0) -1 else 0
        }
    }

    private fun compareLowestIndexAsc(bean: ATRankBean, other: ATRankBean): Int {
        // Same rule as compareIndexAsc applied to lowestIndex: lower values first, negatives last.
        // Example: 12, -1, 4 sort to 4, 12, -1.
        val lowestIndex = bean.lowestIndex
        val otherLowestIndex = other.lowestIndex
        return if (lowestIndex >= 0) {
            if (otherLowestIndex >= 0) lowestIndex - otherLowestIndex else -1
        } else {
            if (otherLowestIndex >= 0) 1 else 0
        }
    }

    // Shared header handler: works out the new column and direction, lights only this slot's
    // arrow, then re-sorts locally. The toggle rule matches the first three inline handlers.
    private fun onSortClick(nameTv: TextView, downView: ImageView, upView: ImageView) {
        val colIndex =
            ColumnSortHelper.getSortIndex(this, nameTv.text.toString())
        sortOrder = if (sortColumn == colIndex && sortOrder == 0) 1 else 0
        sortColumn = colIndex
        resetSortArrows()
        if (sortOrder == 0) {
            downView.setImageResource(R.drawable.at_arrow_black_on_down)
            upView.setImageResource(R.drawable.at_arrow_black_off_up)
        } else {
            upView.setImageResource(R.drawable.at_arrow_black_on_up)
            downView.setImageResource(R.drawable.at_arrow_black_off_down)
        }
        refreshData()
    }

    // Turns every slot's arrows off so that only the slot just tapped shows an active arrow.
    private fun resetSortArrows() {
        up1.setImageResource(R.drawable.at_arrow_black_off_up)
        down1.setImageResource(R.drawable.at_arrow_black_off_down)
        up2.setImageResource(R.drawable.at_arrow_black_off_up)
        down2.setImageResource(R.drawable.at_arrow_black_off_down)
        up3.setImageResource(R.drawable.at_arrow_black_off_up)
        down3.setImageResource(R.drawable.at_arrow_black_off_down)
        up4.setImageResource(R.drawable.at_arrow_black_off_up)
        down4.setImageResource(R.drawable.at_arrow_black_off_down)
        up5.setImageResource(R.drawable.at_arrow_black_off_up)
        down5.setImageResource(R.drawable.at_arrow_black_off_down)
        up6.setImageResource(R.drawable.at_arrow_black_off_up)
        down6.setImageResource(R.drawable.at_arrow_black_off_down)
        up7.setImageResource(R.drawable.at_arrow_black_off_up)
        down7.setImageResource(R.drawable.at_arrow_black_off_down)
        up8.setImageResource(R.drawable.at_arrow_black_off_up)
        down8.setImageResource(R.drawable.at_arrow_black_off_down)
        up9.setImageResource(R.drawable.at_arrow_black_off_up)
        down9.setImageResource(R.drawable.at_arrow_black_off_down)
    }

    // Both bus subscriptions are made in init; the isInitialized checks cover a destroy before
    // init has run.
    override fun onDestroy() {
        super.onDestroy()
        if (this::searchDisposable.isInitialized) {
            if (!searchDisposable.isDisposed) {
                searchDisposable.dispose()
            }
        }

        if (this::selectDisposable.isInitialized) {
            if (!selectDisposable.isDisposed) {
                selectDisposable.dispose()
            }
        }
    }

    // Rebuilds rankList for the current mode, sets the warning and tip texts, then re-sorts.
    // Requires bestSellerBean; atLimit and queryBean are always set by the time any response
    // arrives.
    private fun refreshContent() {
        if (!this::bestSellerBean.isInitialized) return
        rankList =
            when (rankType) {
                1 -> {
                    tip.text = bestSellerBean.getRealComment(timeZoneId, this)
                    // Still-on-rank mode keeps only rows with index above 0, so an index of 0 is
                    // dropped here even though the sort comparators treat 0 as ranked.
                    bestSellerBean.list.filter { it.index > 0 }
                }
                2 -> {
                    tip.text = bestSellerBean.getInRankComment(timeZoneId, this)
                    bestSellerBean.list
                }
                else -> {
                    tip.text = bestSellerBean.getDarkHorseComment(timeZoneId, this)
                    // Dark-horse mode keeps rows whose darkHorse value is above 0; all-rows mode
                    // keeps the full list.
                    bestSellerBean.list.filter { it.darkHorse > 0 }
                }

            }

        when {
            // Incomplete data always shows the warning: expired users get the HTML notice that
            // opens the buy dialog, others see the update rate.
            !bestSellerBean.isUpdateCompleted() -> {
            // 最新数据未更新完毕
            warnning.visibility = View.VISIBLE
            when {
                atLimit.isExpired -> {
                    // 会员过期
                    warnning.text = HtmlCompat.fromHtml(
                        getString(R.string.at_category_rank_expired_notice),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    warnning.visibility = View.VISIBLE
                    warnning.setOnClickListener {
                        showBuyDialog()
                    }
                }
                else -> {
                    // The click listener is replaced with a no-op because the view may still hold
                    // the buy-dialog listener from an earlier expired state.
                    warnning.setOnClickListener {
                        // Do nothing
                    }
                    if (this::bestSellerBean.isInitialized) {
                        // The rate is multiplied by 100 before formatting, so 0.45 is shown as 45
                        // with a percent sign.
                        warnning.text = String.format(
                            getString(R.string.at_mine_rate),
                            "${
                                ActivityUtil.formatTwoDecimals(bestSellerBean.earliestUpdatedRate * 100)
                            }%"
                        )
                    } else {
                        warnning.text =
                            String.format(getString(R.string.at_mine_rate), "-")
                    }
                }
            }

        }
            // Complete data for an expired user still shows the expired notice and buy dialog.
            atLimit.isExpired -> {
            // 会员过期
            warnning.text = HtmlCompat.fromHtml(
                getString(R.string.at_category_rank_expired_notice),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            warnning.visibility = View.VISIBLE
            warnning.setOnClickListener {
                showBuyDialog()
            }
        }
            else -> {

            // Complete data for an active user hides the warning; the delay tip is never shown for
            // a 24-hour range and is shown for other ranges only when the bean reports it applies
            // to the chosen start and end.
            warnning.visibility = View.GONE
            if (queryBean.is24h) {
                tip2.visibility = View.GONE
            } else if (bestSellerBean.isUpdateCommentShow(
                    queryBean.startTimestamp,
                    queryBean.endTimestamp
                )
            ) {
                // 显示数据延迟更新的提示
                tip2.visibility = View.VISIBLE
                tip2.text = bestSellerBean.getUpdateComment(timeZoneId, this)
            } else {
                tip2.visibility = View.GONE
            }
        }
        }
        refreshList()
    }

    // Hides all nine header slots, then fills them in the order of sortColumns. Example: [0, 3, 8]
    // shows slots 1-3 with the index, item-count and price titles; slots 4-9 stay hidden.
    private fun refreshSortColumns() {
        sort1.visibility = View.GONE
        sort2.visibility = View.GONE
        sort3.visibility = View.GONE
        sort4.visibility = View.GONE
        sort5.visibility = View.GONE
        sort6.visibility = View.GONE
        sort7.visibility = View.GONE
        sort8.visibility = View.GONE
        sort9.visibility = View.GONE
        val names = ArrayList<String>()
        for (c in sortColumns) {
            // Index 8 and any value outside 0..7 get the price title.
            when (c) {
                0 -> names.add(getString(R.string.at_title_index))
                1 -> names.add(getString(R.string.at_category_rank_title_item_range))
                2 -> names.add(getString(R.string.at_sort_dark_horse_index_range2))
                3 -> names.add(getString(R.string.at_category_rank_title_item_num))
                4 -> names.add(getString(R.string.at_category_rank_title_item_seller_num))
                5 -> names.add(getString(R.string.at_create_time))
                6 -> names.add(getString(R.string.at_win_rateing))
                7 -> names.add(getString(R.string.at_win_rateing_num))
                else -> names.add(getString(R.string.at_item_line_price))
            }
        }
        val sortViews = listOf(
            sort1,
            sort2,
            sort3,
            sort4,
            sort5,
            sort6,
            sort7,
            sort8,
            sort9
        )
        val sortNames = listOf(
            name1,
            name2,
            name3,
            name4,
            name5,
            name6,
            name7, name8, name9
        )
        val sortSize = sortColumns.size
        // At most nine slots exist, so a longer list is capped at nine.
        val loopSize = if (sortSize in 1..9) sortSize else 9
        for (i in 0 until loopSize) {
            sortViews[i].visibility = View.VISIBLE
            sortNames[i].text = names[i]
        }
    }

    // The column sheet is built once; on each open the current columns are pushed into its adapter
    // so unsaved changes from an earlier cancel are discarded.
    private fun showColumnSettingDialog() {
        if (bottomSheet == null) {
            bottomSheet = PeekBottomSheetDialog(this)
            val contentView =
                View.inflate(this, R.layout.activity_profit_share_set_column, null)
            bottomSheet!!.setContentView(contentView)
            // The sheet opens partly expanded at 450 dp.
            bottomSheet!!.setPeekHeight(DimensionUtil.dp2pxFloat(450).toInt())
            contentView.action_cancel.setOnClickListener {
                if (bottomSheet!!.isShowing) {
                    bottomSheet!!.dismiss()
                }
            }
            // Confirm replaces the contents of sortColumns in place, saves them under the key init
            // reads, then rebuilds the header slots and the table; dismissing without confirm
            // keeps the old columns.
            contentView.action_confirm.setOnClickListener {
                if (bottomSheet!!.isShowing) {
                    if (columnSettingAdapter != null) {
                        // Without an adapter, confirm only closes the sheet.
                        sortColumns.clear()
                        sortColumns.addAll(columnSettingAdapter!!.selectedIndexes)
                        SettingPreferences.saveShowItems(
                            sortColumns,
                            "_setting_at_category"
                        )
                        ActivityUtil.logItemClick(
                            "榜单助手",
                            "39002",
                            "AT_类目排名_设置_保存"
                        )
                    }
                    bottomSheet!!.dismiss()
                    refreshSortColumns()
                    refreshList()
                }
            }
            columnSettingAdapter = ColumnSettingAdapter(
                this,
                2
            )
            // Column options are laid out three per row.
            contentView.show_items.layoutManager = GridLayoutManager(this, 3)
            contentView.show_items.adapter = columnSettingAdapter
        }
        columnSettingAdapter!!.setColumns(sortColumns)
        bottomSheet!!.show()
    }

    // Each select/deselect pair sets a card's background and text colours; the card click handlers
    // call exactly one select and two deselects so one card looks active.
    private fun selectInRankCard() {
        in_card.setBackgroundResource(R.drawable.rect_round_blue)
        in_head.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        in_rank.setTextColor(ContextCompat.getColor(this, R.color.white_a_60))
    }

    private fun deselectInRankCard() {
        in_card.setBackgroundResource(R.drawable.rect_round_gray)
        in_head.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text))
        in_rank.setTextColor(ContextCompat.getColor(this, R.color.color_header_text))
    }

    private fun selectRealCard() {
        real_card.setBackgroundResource(R.drawable.rect_round_blue)
        real_head.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        real.setTextColor(ContextCompat.getColor(this, R.color.white_a_60))
    }

    private fun deselectRealCard() {
        real_card.setBackgroundResource(R.drawable.rect_round_gray)
        real_head.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text))
        real.setTextColor(ContextCompat.getColor(this, R.color.color_header_text))
    }

    private fun selectDarkHorseCard() {
        darkhorse_card.setBackgroundResource(R.drawable.rect_round_blue)
        horse_head.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        darkhorse.setTextColor(ContextCompat.getColor(this, R.color.white_a_60))
    }

    private fun deselectDarkHorseCard() {
        darkhorse_card.setBackgroundResource(R.drawable.rect_round_gray)
        horse_head.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text))
        darkhorse.setTextColor(ContextCompat.getColor(this, R.color.color_header_text))
    }

    // Built on first use and reused; the positive button opens customer service.
    private fun showBuyDialog() {
        if (buyDialog == null) {
            buyDialog = MaterialAlertDialogBuilder(this)
                .setMessage(getString(R.string.at_tip_buy))
                .setPositiveButton(getString(R.string.item_contact)){_,_ ->
                    ActivityUtil.openCustomerService(this)
                }
                .setNegativeButton(getString(R.string.common_cancel)){_, _ ->
                    buyDialog!!.dismiss()
                }
                .create()
        }
        buyDialog!!.show()
    }

    // The message includes atLimit.limit when the limits have loaded and "-" otherwise; it is
    // fixed when the dialog is first built, and later reloads of atLimit do not change it.
    private fun showUpdateDialog() {
        if (updateDialog == null) {
            val content = if (this::atLimit.isInitialized) {
                String.format(
                    this.getString(R.string.at_tip_update),
                    atLimit.limit.toString()
                )
            } else {
                String.format(this.getString(R.string.at_tip_update), "-")
            }
            updateDialog = MaterialAlertDialogBuilder(this)
                .setMessage(content)
                .setPositiveButton(getString(R.string.item_contact)){_,_ ->
                    ActivityUtil.openCustomerService(this)
                    updateDialog!!.dismiss()
                }
                .setNegativeButton(getString(R.string.common_cancel)){_,_ ->
                    updateDialog!!.dismiss()
                }
                .create()
        }
        updateDialog!!.show()
    }

    // Opens the shared filter sheet for one filter type; the current filter string is passed so
    // the adapter can mark the active option.
    private fun showFilterDialog(type: Int) {
        if (filterDialog == null) {
            filterDialog = BottomSheetDialog(this)
            filterDialog!!.setContentView(View.inflate(this, R.layout.dialog_update_filter, null))
            filterAdapter = FilterAdapter(this)
            filterDialog!!.category_types.layoutManager = LinearLayoutManager(this)
            filterDialog!!.category_types.adapter = filterAdapter
            filterAdapter!!.setListener(this)

            filterDialog!!.update_close.setOnClickListener {
                if (filterDialog!!.isShowing) {
                    filterDialog!!.dismiss()
                }
            }

        }
        // Saved so onItemSelected knows which filter the chosen option belongs to.
        filterType = type
        when (filterType) {
            0 -> {
                filterDialog!!.category_head.text = getString(R.string.at_category_rank_title_item_num)
                filterAdapter!!.setData(
                    onRankRateOptions,
                    overlordFilter
                )
            }
            1 -> {
                filterDialog!!.category_head.text = getString(R.string.at_item_line_price)
                // The price and review-count filters share numOptions, and onItemSelected maps
                // both to the same range strings.
                filterAdapter!!.setData(numOptions, priceFilter)
            }
            2 -> {
                filterDialog!!.category_head.text = getString(R.string.at_win_rateing_num)
                filterAdapter!!.setData(numOptions, numFilter)
            }
            3 -> {
                filterDialog!!.category_head.text = getString(R.string.at_win_rateing)
                filterAdapter!!.setData(reviewOptions, reviewFilter)
            }
            4 -> {
                filterDialog!!.category_head.text = getString(R.string.at_create_time)
                filterAdapter!!.setData(timeOptions, timeFilter)
            }
        }
        filterDialog!!.show()
    }

    // Applies the option chosen in the filter sheet: the chip shows the label in blue, the label's
    // position in its option list picks the range string, and position 0 or a label not in the
    // list (indexOf gives -1) clears the filter and turns the chip grey again. Always ends with a
    // reload.
    override fun onItemSelected() {
        if (filterDialog != null && filterDialog!!.isShowing) {
            filterDialog!!.dismiss()
        }
        when (filterType) {
            0 -> {
                ic_overlord.setImageResource(R.drawable.at_arrow_right)
                filter_overlord.setBackgroundResource(R.drawable.filter_bg_blue)
                overlord.text = filterAdapter!!.getSelected()
                overlord.setTextColor(ContextCompat.getColor(this, R.color.blue_text))
                // Example: the second option (position 1) gives "0.3-1", the same value the
                // dark-horse card presets.
                val index = onRankRateOptions.indexOf(filterAdapter!!.getSelected())
                overlordFilter = when (index) {
                    1 -> "0.3-1"
                    2 -> "0.5-1"
                    3 -> "0.6-1"
                    4 -> "0.8-1"
                    else -> {
                        overlord.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text))
                        ic_overlord.setImageResource(R.drawable.at_arrow_right_blue)
                        filter_overlord.setBackgroundResource(R.drawable.filter_bg_gray)
                        ""
                    }
                }
            }
            1 -> {
                ic_price.setImageResource(R.drawable.at_arrow_right)
                filter_price.setBackgroundResource(R.drawable.filter_bg_blue)
                price.text = filterAdapter!!.getSelected()
                price.setTextColor(ContextCompat.getColor(this, R.color.blue_text))
                val index = numOptions.indexOf(filterAdapter!!.getSelected())
                priceFilter = when (index) {
                    1 -> "0-20"
                    2 -> "0-50"
                    3 -> "0-100"
                    4 -> "0-200"
                    else -> {
                        price.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text))
                        ic_price.setImageResource(R.drawable.at_arrow_right_blue)
                        filter_price.setBackgroundResource(R.drawable.filter_bg_gray)
                        ""
                    }
                }
            }
            2 -> {
                ic_review_num.setImageResource(R.drawable.at_arrow_right)
                filter_review_num.setBackgroundResource(R.drawable.filter_bg_blue)
                review_num.text = filterAdapter!!.getSelected()
                review_num.setTextColor(ContextCompat.getColor(this, R.color.blue_text))
                val index = numOptions.indexOf(filterAdapter!!.getSelected())
                numFilter = when (index) {
                    1 -> "0-20"
                    2 -> "0-50"
                    3 -> "0-100"
                    4 -> "0-200"
                    else -> {
                        review_num.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text))
                        ic_review_num.setImageResource(R.drawable.at_arrow_right_blue)
                        filter_review_num.setBackgroundResource(R.drawable.filter_bg_gray)
                        ""
                    }
                }
            }
            3 -> {
                ic_review.setImageResource(R.drawable.at_arrow_right)
                filter_review.setBackgroundResource(R.drawable.filter_bg_blue)
                review.text = filterAdapter!!.getSelected()
                review.setTextColor(ContextCompat.getColor(this, R.color.blue_text))
                val index = reviewOptions.indexOf(filterAdapter!!.getSelected())
                // Example: position 2 in reviewOptions gives "3.5-5.0".
                reviewFilter = when (index) {
                    1 -> "3-5.0"
                    2 -> "3.5-5.0"
                    3 -> "4.0-5.0"
                    4 -> "4.5-5.0"
                    else -> {
                        review.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text))
                        ic_review.setImageResource(R.drawable.at_arrow_right_blue)
                        filter_review.setBackgroundResource(R.drawable.filter_bg_gray)
                        ""
                    }
                }
            }
            4 -> {
                ic_upload_time.setImageResource(R.drawable.at_arrow_right)
                filter_upload_time.setBackgroundResource(R.drawable.filter_bg_blue)
                upload_time.text = filterAdapter!!.getSelected()
                upload_time.setTextColor(ContextCompat.getColor(this, R.color.blue_text))
                val index = timeOptions.indexOf(filterAdapter!!.getSelected())
                // Upload-time ranges run from the start timestamp a fixed number of days back up
                // to today's date, both in the marketplace time zone, giving a string
                // "<start>-<today>" for 30, 60, 90 or 180 days.
                val today =
                    DateRangeUtils.todayDate(timeZoneId)
                timeFilter = when (index) {
                    1 -> "${DateRangeUtils.startTimestamp(
                        30,
                        timeZoneId
                    )}-$today"
                    2 -> "${DateRangeUtils.startTimestamp(
                        60,
                        timeZoneId
                    )}-$today"
                    3 -> "${DateRangeUtils.startTimestamp(
                        90,
                        timeZoneId
                    )}-$today"
                    4 -> "${DateRangeUtils.startTimestamp(
                        180,
                        timeZoneId
                    )}-$today"
                    else -> {
                        upload_time.setTextColor(ContextCompat.getColor(this, R.color.color_sub_text))
                        ic_upload_time.setImageResource(R.drawable.at_arrow_right_blue)
                        filter_upload_time.setBackgroundResource(R.drawable.filter_bg_gray)
                        ""
                    }
                }
            }
        }
        // The new filter string takes effect only through this request; the table is not filtered
        // locally.
        loadData()
    }
}
