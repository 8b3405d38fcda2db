/*
 * Drives a paged, filterable analytics list. It checks the current account first, then builds
 * three popups (date range, sort order, sort field) once, and their radio groups feed every
 * presenter request. Dismissing a popup normally calls applyFilters, which resets to page 1,
 * clears the adapter and asks the presenter for ten rows, using the sorted variant when the sort
 * label has text. loadPage makes the same choice for later pages, using startDate and the
 * dateScope field. Presenter callbacks fill the adapter and stop the refresh spinner, while
 * subclasses supply layouts, anchors, the empty-view binding and bindFilterGroups, and must
 * provide the adapter before initListener runs.
 */
package analysis.filter.base

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextClock
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ad.sku.list.AdSkuFilterFragment
import ad.sku.sales.AdSkuSortFragment
import com.garrotec.app.R
import app.base.BasePresenterFragment
import app.base.BaseRecyclerAdapter
import app.base.EndlessScrollListener
import com.garrotec.app.databinding.LayoutAnalyticContentBinding
import app.event.ListItemClickListener
import app.event.LoadMoreListener
import app.marketplace.MarketplaceUtils
import com.garrotec.app.module.analysis.AnalyticsBean
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.SortTypeMapper
import com.garrotec.app.widget.MultiRowsRadioGroup

/**
 * Base list fragment with three filter popups:
 * 1. date range (Today/Yesterday/Last N days/Custom range)
 * 2. sort order and 3. sort field
 * Closing a popup reloads the list, unless it was closed by tapping outside.
 */
abstract class BaseAnalyticsFragment<D : AnalyticsBean, M : BaseRecyclerAdapter<*>, N : AnalyticsPresenter> :
    BasePresenterFragment<N, LayoutAnalyticContentBinding>(), AnalyticsView, LoadMoreListener,
    ListItemClickListener {

    private var recyclerView: RecyclerView? = null
    private lateinit var dateTypeView: TextView
    private lateinit var orderTypeView: TextView
    private lateinit var sortTypeView: TextView
    private lateinit var filterView: TextView
    private lateinit var filterLayout: ConstraintLayout
    /**
     * Each popup and its radio group are created together and kept for the fragment's life, so the
     * checked choices persist between openings.
     */
    private var datePopup: PopupWindow? = null
    private var dateGroup: RadioGroup? = null
    private var orderPopup: PopupWindow? = null
    private var orderGroup: RadioGroup? = null
    private var sortPopup: PopupWindow? = null
    private var sortGroup: RadioGroup? = null
    // Set when a popup is closed by tapping outside, so its dismiss does not reload
    private var sortCancelled = false
    private var orderCancelled = false
    private var dateCancelled = false
    private lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Passed to the date radio group through setDefaultDateScope; scope true means a rolling day
     * count in dateScope, false means the startDate/endDate range.
     */
    val dateBean = IntentTimeBean()
    /**
     * Day count sent with scope requests; it starts at 7 and applyFilters reassigns it, e.g. 15
     * after the fifteen-day option is chosen.
     */
    private var dateScope = 7
    /**
     * Custom range bounds from DatePickerActivity; loadPage treats an empty startDate as scope
     * mode, and clicking any preset date button empties both bounds.
     */
    private var startDate: String = ""
    private var endDate: String = ""
    /**
     * The JvmName renames the generated setter so it does not clash on the JVM with the explicit
     * setAdapter function below.
     */
    @set:JvmName("assignAdapter")
    protected var adapter: BaseRecyclerAdapter<*>? = null
    /**
     * Only set to 1 here and in the reload paths; later pages arrive through loadPage's own page
     * argument.
     */
    private var pageNumber: Int = 1
    /**
     * Same setter renaming as adapter, for setPackageName; the value is passed to
     * DatePickerActivity as arg_intent_package.
     */
    @set:JvmName("assignPackageName")
    protected var packageName = "business"
    /**
     * Inflated lazily from a ViewStub by showEmpty, and hidden again whenever data or a no-data
     * result arrives.
     */
    private var emptyView: View? = null
    private var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * Only looks up views; it must run before initListener, which uses the lateinit fields set
     * here.
     */
    override fun initView() {
        recyclerView = binding.root.findViewById(R.id.list)
        dateTypeView = binding.root.findViewById(R.id.sort_right)
        refreshLayout = binding.root.findViewById(R.id.loading)
        sortTypeView = binding.root.findViewById(R.id.sort_left)
        orderTypeView = binding.root.findViewById(R.id.sort_mid)
        filterLayout = binding.root.findViewById(R.id.cl_filter)
        filterView = binding.root.findViewById(R.id.tv_filter)
    }

    override fun initListener() {
        val currentAccount = UserAccountManager.findCurrentAccount()
        dateBean.dateScope = dateScope
        // With no account or user info, the auth-error empty view is shown and pull-to-refresh
        // only stops its spinner; no popups are built on this path.
        if (currentAccount == null || currentAccount.userInfo == null) {
            showEmpty(true)
            refreshLayout.setOnRefreshListener { refreshLayout.isRefreshing = false }
            return
        }
        if (currentAccount.isEmptyShop) {
            showEmpty(true)
            refreshLayout.setOnRefreshListener { refreshLayout.isRefreshing = false }
            return
        }
        // Ad fragments without ad analysis permission get the non-auth empty view, and every pull
        // shows it again.
        if (this is AdSkuFilterFragment || this is AdSkuSortFragment) {
            if (!currentAccount.adAnalysisPermission) {
                refreshLayout.setOnRefreshListener { showEmpty(false) }
                showEmpty(false)
                return
            }
        }
        // The null checks keep the popups from being rebuilt if initListener runs again;
        // bindFilterGroups comes after them because the groups exist only once inflated.
        if (datePopup == null) createDatePopup()
        if (orderPopup == null) createOrderPopup()
        if (sortPopup == null) createSortPopup(getSortLayoutRes())
        bindFilterGroups()
        // Each group needs a checked button at this point: with no checked ID, findViewById
        // returns null and the text access throws.
        sortTypeView.text = sortGroup!!.findViewById<RadioButton>(sortGroup!!.checkedRadioButtonId).text
        orderTypeView.text = orderGroup!!.findViewById<RadioButton>(orderGroup!!.checkedRadioButtonId).text
        dateTypeView.text = dateGroup!!.findViewById<RadioButton>(dateGroup!!.checkedRadioButtonId).text
        pageNumber = 1
        adapter!!.setLoadMoreListener(this)
        adapter!!.setItemListener(this)
        layoutManager = LinearLayoutManager(activity)
        recyclerView!!.layoutManager = layoutManager
        val listener: EndlessScrollListener =
            EndlessScrollListener(layoutManager as LinearLayoutManager)
        recyclerView!!.addOnScrollListener(listener)
        recyclerView!!.adapter = adapter
        // The first request is always the sorted variant, and it picks scope or range from
        // dateBean.scope, which the date group may have set through setDefaultDateScope.
        val firstSortField =
            SortTypeMapper.INSTANCE.getSortFieldName(sortGroup!!.checkedRadioButtonId)
        val firstOrder =
            SortTypeMapper.INSTANCE.getOrderValue(orderGroup!!.checkedRadioButtonId)
        if (dateBean.scope) {
            presenter.loadByDateScopeSorted(
                pageNumber,
                10,
                dateBean.dateScope,
                firstSortField,
                firstOrder
            )
        } else {
            presenter.loadByDateRangeSorted(
                pageNumber,
                10,
                dateBean.startDate,
                dateBean.endDate,
                firstSortField,
                firstOrder
            )
        }
        // A pull copies the three checked labels back into the header and reloads page 1 through
        // applyFilters; an ad filter fragment without permission gets the auth empty view instead.
        refreshLayout.setOnRefreshListener {
            if (this is AdSkuFilterFragment && !currentAccount.adAnalysisPermission) {
                showEmptyState()
                return@setOnRefreshListener
            }
            pageNumber = 1
            adapter!!.clearItems()
            sortTypeView.text =
                sortGroup!!.findViewById<RadioButton>(sortGroup!!.checkedRadioButtonId).text
            orderTypeView.text =
                orderGroup!!.findViewById<RadioButton>(orderGroup!!.checkedRadioButtonId).text
            dateTypeView.text =
                dateGroup!!.findViewById<RadioButton>(dateGroup!!.checkedRadioButtonId).text
            applyFilters()
        }
        // Any date change clears the list. Click listeners are attached here because a click fires
        // even on an already checked button: the custom button opens DatePickerActivity with
        // request code 1000, and a preset closes the popup and clears the custom range so loadPage
        // falls back to scope mode.
        dateGroup!!.setOnCheckedChangeListener { _, checkedId ->
            pageNumber = 1
            adapter!!.clearItems()
            if (checkedId == R.id.self_define_day) {
                val selfDefineBtn: RadioButton =
                    dateGroup!!.findViewById(R.id.self_define_day)
                selfDefineBtn.setOnClickListener {
                    val intent = Intent(activity, DatePickerActivity::class.java)
                    intent.putExtra("arg_intent_package", packageName)
                    startActivityForResult(intent, 1000)
                }
            } else {
                val radioButton = dateGroup!!.findViewById<RadioButton>(checkedId)
                radioButton.setOnClickListener {
                    datePopup!!.dismiss()
                    startDate = ""
                    endDate = ""
                }
            }
        }
        // Choosing an order closes the popup, and its dismiss listener then reloads; the click
        // listener lets a tap on the already checked option close it too, since that tap does not
        // change the check.
        orderGroup!!.setOnCheckedChangeListener { _, _ ->
            if (orderGroup!!.checkedRadioButtonId != 0) {
                val radioButton =
                    orderGroup!!.findViewById<RadioButton>(orderGroup!!.checkedRadioButtonId)
                radioButton.setOnClickListener { orderPopup!!.dismiss() }
            }
            pageNumber = 1
            adapter!!.clearItems()
            orderPopup!!.dismiss()
        }
        // Same pattern as the order group, for the sort field.
        sortGroup!!.setOnCheckedChangeListener { _, _ ->
            if (sortGroup!!.checkedRadioButtonId != 0) {
                val radioButton =
                    sortGroup!!.findViewById<RadioButton>(sortGroup!!.checkedRadioButtonId)
                radioButton.setOnClickListener { sortPopup!!.dismiss() }
            }
            pageNumber = 1
            adapter!!.clearItems()
            sortPopup!!.dismiss()
        }
        // Both anchors come from the subclass and are read once; all three popups use them.
        val dateAnchor = getDatePopupAnchor()
        val sortAnchor = getPopupAnchor()
        // On API level 24 only, the popup is placed at an absolute y below both anchors instead of
        // as a dropdown; e.g. dateAnchor at window y 300 with heights 40 and 50 gives y 390.
        dateTypeView.setOnClickListener { v ->
            if (Build.VERSION.SDK_INT == 24) {
                val location = IntArray(2)
                dateAnchor.getLocationInWindow(location)
                datePopup!!.showAtLocation(
                    requireActivity().window.decorView,
                    Gravity.NO_GRAVITY,
                    0,
                    location[1] + dateAnchor.height + sortAnchor.height
                )
            } else {
                datePopup!!.showAsDropDown(sortAnchor, 0, 0)
            }
        }
        // Same placement rule as the date popup, still measured from the date anchor.
        orderTypeView.setOnClickListener { v ->
            if (Build.VERSION.SDK_INT == 24) {
                val location = IntArray(2)
                dateAnchor.getLocationInWindow(location)
                orderPopup!!.showAtLocation(
                    requireActivity().window.decorView,
                    Gravity.NO_GRAVITY,
                    0,
                    location[1] + dateAnchor.height + sortAnchor.height
                )
            } else {
                orderPopup!!.showAsDropDown(sortAnchor, 0, 0)
            }
        }
        sortTypeView.setOnClickListener { v ->
            if (Build.VERSION.SDK_INT == 24) {
                val location = IntArray(2)
                dateAnchor.getLocationInWindow(location)
                sortPopup!!.showAtLocation(
                    requireActivity().window.decorView,
                    Gravity.NO_GRAVITY,
                    0,
                    location[1] + dateAnchor.height + sortAnchor.height
                )
            } else {
                sortPopup!!.showAsDropDown(sortAnchor, 0, 0)
            }
        }
        // Shows the spinner for the initial request started above; a presenter callback turns it
        // off.
        refreshLayout.isRefreshing = true
    }

    /**
     * Issues one ten-row request for page 1 built from the checked date button, and uses the
     * unsorted load methods only when the sort label is empty.
     */
    private fun applyFilters() {
        pageNumber = 1
        adapter!!.clearItems()
        if (sortTypeView.text!!.isEmpty()) {
            // Each preset writes its day count to both dateScope and dateBean, e.g.
            // last_thirty_day sends 30.
            when (dateGroup!!.checkedRadioButtonId) {
                R.id.last_today -> {
                    dateTypeView.text = getString(R.string.item_tab_today)
                    dateScope = 0
                    refreshLayout.isRefreshing = true
                    dateBean.scope = true
                    dateBean.dateScope = 0
                    presenter.loadByDateScope(pageNumber, 10, dateScope)
                }

                R.id.last_yester_day -> {
                    dateTypeView.text = getString(R.string.item_tab_yestday)
                    dateScope = 1
                    refreshLayout.isRefreshing = true
                    dateBean.scope = true
                    dateBean.dateScope = 1
                    presenter.loadByDateScope(pageNumber, 10, dateScope)
                }

                R.id.last_seven_day -> {
                    dateTypeView.text = getString(R.string.last_seven_day)
                    dateScope = 7
                    refreshLayout.isRefreshing = true
                    dateBean.scope = true
                    dateBean.dateScope = 7
                    presenter.loadByDateScope(pageNumber, 10, dateScope)
                }

                R.id.last_fifteen_day -> {
                    dateTypeView.text = getString(R.string.last_fifteen_day)
                    dateScope = 15
                    refreshLayout.isRefreshing = true
                    dateBean.scope = true
                    dateBean.dateScope = 15
                    presenter.loadByDateScope(pageNumber, 10, dateScope)
                }

                R.id.last_thirty_day -> {
                    dateTypeView.text = getString(R.string.last_thirty_day)
                    dateScope = 30
                    refreshLayout.isRefreshing = true
                    dateBean.scope = true
                    dateBean.dateScope = 30
                    presenter.loadByDateScope(pageNumber, 10, dateScope)
                }

                // Custom range: dateBean switches to range mode with whatever startDate and
                // endDate currently hold, and the label shows them through the start_end_date
                // format.
                R.id.self_define_day -> {
                    dateBean.scope = false
                    dateBean.startDate = startDate
                    dateBean.endDate = endDate
                    dateTypeView.text =
                        String.format(getString(R.string.start_end_date), startDate, endDate)
                    refreshLayout.isRefreshing = true
                    presenter.loadByDateRange(pageNumber, 10, startDate, endDate)
                }

                else -> {
                    dateTypeView.text = getString(R.string.last_seven_day)
                    refreshLayout.isRefreshing = true
                    dateBean.scope = true
                    dateBean.dateScope = 7
                    presenter.loadByDateScope(pageNumber, 10, dateScope)
                }
            }
            return
        }
        // Both values are mapped from the checked radio button IDs by SortTypeMapper.
        val sortField =
            SortTypeMapper.INSTANCE.getSortFieldName(sortGroup!!.checkedRadioButtonId)
        val order =
            SortTypeMapper.INSTANCE.getOrderValue(orderGroup!!.checkedRadioButtonId)
        // Mirrors the unsorted branch above, but every call also passes sortField and order.
        when (dateGroup!!.checkedRadioButtonId) {
            R.id.last_today -> {
                dateTypeView.text = getString(R.string.item_tab_today)
                dateScope = 0
                refreshLayout.isRefreshing = true
                dateBean.scope = true
                dateBean.dateScope = 0
                presenter.loadByDateScopeSorted(pageNumber, 10, dateScope, sortField, order)
            }

            R.id.last_yester_day -> {
                dateTypeView.text = getString(R.string.item_tab_yestday)
                dateScope = 1
                refreshLayout.isRefreshing = true
                dateBean.scope = true
                dateBean.dateScope = 1
                presenter.loadByDateScopeSorted(pageNumber, 10, dateScope, sortField, order)
            }

            R.id.last_seven_day -> {
                dateTypeView.text = getString(R.string.last_seven_day)
                dateScope = 7
                refreshLayout.isRefreshing = true
                dateBean.scope = true
                dateBean.dateScope = 7
                presenter.loadByDateScopeSorted(pageNumber, 10, dateScope, sortField, order)
            }

            R.id.last_fifteen_day -> {
                dateTypeView.text = getString(R.string.last_fifteen_day)
                dateScope = 15
                refreshLayout.isRefreshing = true
                dateBean.scope = true
                dateBean.dateScope = 15
                presenter.loadByDateScopeSorted(pageNumber, 10, dateScope, sortField, order)
            }

            R.id.last_thirty_day -> {
                dateTypeView.text = getString(R.string.last_thirty_day)
                dateScope = 30
                refreshLayout.isRefreshing = true
                dateBean.scope = true
                dateBean.dateScope = 30
                presenter.loadByDateScopeSorted(pageNumber, 10, dateScope, sortField, order)
            }

            R.id.self_define_day -> {
                dateBean.scope = false
                dateBean.startDate = startDate
                dateBean.endDate = endDate
                dateTypeView.text =
                    String.format(getString(R.string.start_end_date), startDate, endDate)
                refreshLayout.isRefreshing = true
                presenter.loadByDateRangeSorted(pageNumber, 10, startDate, endDate, sortField, order)
            }

            else -> {
                dateTypeView.text = getString(R.string.last_seven_day)
                refreshLayout.isRefreshing = true
                dateBean.scope = true
                dateBean.dateScope = 7
                presenter.loadByDateScopeSorted(pageNumber, 10, dateScope, sortField, order)
            }
        }
    }

    /**
     * Inflates the subclass's date layout into a focusable full-width popup. The outside view sets
     * dateCancelled before dismissing so the dismiss listener skips the reload; any other dismiss,
     * including the one in onActivityResult, calls applyFilters.
     */
    private fun createDatePopup(): View {
        val view = LayoutInflater.from(context).inflate(getDateLayoutRes(), null)
        datePopup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        dateGroup = view.findViewById(R.id.days_group)
        (dateGroup as MultiRowsRadioGroup).setDefaultDateScope(dateBean)
        val cancel: View = view.findViewById(R.id.date_type_outside)


        cancel.setOnClickListener {
            if (datePopup!!.isShowing) {
                dateCancelled = true
                datePopup!!.dismiss()
            }
        }
        val dw = ColorDrawable(0xb0000000.toInt())
        datePopup!!.setBackgroundDrawable(dw)
        datePopup!!.setOnDismissListener {
            if (dateCancelled) {
                // The flag is cleared here so the next dismiss reloads normally.
                dateCancelled = false
            } else {
                applyFilters()
            }
        }

        bindTimeZoneBar(view)

        return view
    }

    /**
     * Builds the order popup from a fixed layout; unless the outside area was tapped, its dismiss
     * listener copies the checked label into orderTypeView before reloading.
     */
    private fun createOrderPopup() {
        if (orderPopup == null) {
            val view = View.inflate(context, R.layout.layout_order_select, null)
            orderPopup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            orderGroup = view.findViewById(R.id.sort_type_group)
            val cancel: View = view.findViewById(R.id.sort_type_outside)


            cancel.setOnClickListener {
                if (orderPopup!!.isShowing) {
                    orderCancelled = true
                    orderPopup!!.dismiss()
                }
            }
            val dw = ColorDrawable(0xb0000000.toInt())
            orderPopup!!.setBackgroundDrawable(dw)
            orderPopup!!.setOnDismissListener {
                if (orderCancelled) {
                    orderCancelled = false
                } else {
                    refreshLayout.isRefreshing = true
                    orderTypeView.text =
                        orderGroup!!.findViewById<RadioButton>(orderGroup!!.checkedRadioButtonId).text
                    applyFilters()
                }
            }
        }
    }

    protected abstract fun getDateLayoutRes(): Int


    /**
     * Works like the order popup but with the subclass's layout, which must use the same
     * sort_type_group and sort_type_outside IDs.
     */
    private fun createSortPopup(layout: Int) {
        if (sortPopup == null) {
            val view = View.inflate(context, layout, null)
            sortPopup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            sortGroup = view.findViewById(R.id.sort_type_group)
            val cancel: View = view.findViewById(R.id.sort_type_outside)

            cancel.setOnClickListener {
                if (sortPopup!!.isShowing) {
                    sortCancelled = true;
                    sortPopup!!.dismiss()
                }
            }
            val dw = ColorDrawable(0xb0000000.toInt())
            sortPopup!!.setBackgroundDrawable(dw)
            sortPopup!!.setOnDismissListener {
                if (sortCancelled) {
                    sortCancelled = false
                } else {
                    refreshLayout.isRefreshing = true
                    sortTypeView.text =
                        sortGroup!!.findViewById<RadioButton>(sortGroup!!.checkedRadioButtonId).text
                    applyFilters()
                }
            }
        }
    }

    protected abstract fun getSortLayoutRes(): Int

    protected abstract fun bindFilterGroups()

    protected abstract fun bindEmptyView(view: View, isAuthError: Boolean)

    protected abstract fun getDatePopupAnchor(): View

    protected abstract fun getPopupAnchor(): View

    /**
     * All four views are looked up under ic_bottom, and if any is missing the bar is left
     * untouched. Only the time zone name and the live clock stay visible, both using the account's
     * time zone ID, or a fixed default when any link in that chain is null.
     */
    private fun bindTimeZoneBar(view: View?) {
        val tzClock = view?.findViewById<ConstraintLayout>(R.id.ic_bottom)
        val tzKey = tzClock?.findViewById<TextView>(R.id.text1)
        val tz = view?.findViewById<ConstraintLayout>(R.id.ic_bottom)
        val tzValue = tz?.findViewById<TextView>(R.id.text2)
        val clockTZ = view?.findViewById<ConstraintLayout>(R.id.ic_bottom)
        val textClock = clockTZ?.findViewById<TextClock>(R.id.textClock)
        val tzSetting = view?.findViewById<ConstraintLayout>(R.id.ic_bottom)
        val tvTZSetting = tzSetting?.findViewById<TextView>(R.id.text4)
        if (tzKey != null && tzValue != null && textClock != null && tvTZSetting != null) {
            tzKey.text = Ama4sellerUtils.joinWithColon(
                requireContext(),
                FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_TIMEZONE),
                ""
            )
            tvTZSetting.setText(FilterRadioLabels.getLocalizedString(R.string.COMMON_ACTION_CHANGE_SETTINGS))

            val acc = UserAccountManager.getCurrentAccount()
            val timeZoneID = acc?.shop?.amazonSiteInfo?.timeZoneInfo?.timeZoneId
                ?: "America/Los_Angeles"
            tzKey.visibility = View.GONE
            tvTZSetting.visibility = View.GONE
            tzValue.text =
                MarketplaceUtils.getTimeZoneDisplayName(requireContext(), timeZoneID)
            textClock.timeZone = timeZoneID
        }
    }

    /**
     * Must be called before initListener, which dereferences adapter with !!.
     */
    fun setAdapter(adapter: BaseRecyclerAdapter<*>?) {
        this.adapter = adapter
    }

    fun setPackageName(packageName: String) {
        this.packageName = packageName
    }

    /**
     * Called when loading ends; it also completes the adapter's load-more state.
     */
    override fun stopLoading() {
        refreshLayout.isRefreshing = false
        adapter!!.loadMoreComplete()
    }

    /**
     * A ViewStub can inflate only once. The first call inflates and binds it; on later calls the
     * stub has already replaced itself, so the lookup and inflate throw, and the catch shows the
     * existing view before it is bound again.
     */
    override fun showEmpty(isAuthError: Boolean) {
        if (emptyView == null) {
            emptyView = binding.root.findViewById<ViewStub>(R.id.empty_content)
                .inflate()
            emptyView!!.visibility = View.VISIBLE
            bindEmptyView(emptyView!!, isAuthError)
        } else {
            try {
                emptyView = binding.root.findViewById<ViewStub>(R.id.empty_content)
                    .inflate()
            } catch (e: Exception) {
                emptyView!!.visibility = View.VISIBLE
            }
            bindEmptyView(emptyView!!, isAuthError)
        }
        refreshLayout.isRefreshing = false
    }

    /**
     * START_DATE and END_DATE must both be present. dateBean then switches to range mode, the
     * custom button shows the range, and dismissing the date popup triggers applyFilters for page
     * 1 with these dates. With only START_DATE present, startDate changes but nothing reloads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1000 && data != null) {
            val start = data.getStringExtra("START_DATE")
            if (start != null) {
                startDate = start
                val end = data.getStringExtra("END_DATE")
                if (end != null) {
                    endDate = end
                    dateBean.scope = false
                    dateBean.startDate = startDate
                    dateBean.endDate = endDate
                    val defineBtn = dateGroup!!.findViewById<RadioButton>(R.id.self_define_day)
                    defineBtn.text =
                        String.format(getString(R.string.start_end_date), startDate, endDate)
                    datePopup!!.dismiss()
                }
            }
        }
    }

    override fun onPageRefresh() {
        adapter!!.reset()
    }

    /**
     * Replaces the items with the first page and scrolls back to the top.
     */
    override fun onDataLoaded(list: ArrayList<*>) {
        emptyView?.visibility = View.GONE
        adapter!!.setItems(list)
        recyclerView!!.smoothScrollToPosition(0)
        refreshLayout.isRefreshing = false
    }

    /**
     * Appends a later page without scrolling.
     */
    override fun onMoreLoaded(moreList: ArrayList<*>) {
        emptyView?.visibility = View.GONE
        adapter!!.addItems(moreList)
        refreshLayout.isRefreshing = false
    }

    /**
     * Keeps the current items and hides the empty view; it only stops the spinner.
     */
    override fun onNoData() {
        emptyView?.visibility = View.GONE
        refreshLayout.isRefreshing = false
    }

    /**
     * Chooses the mode from whether startDate is empty, not from dateBean, e.g. after a preset
     * click clears startDate, page 3 calls loadByDateScopeSorted(3, 10, dateScope, field, order)
     * when the sort label has text.
     */
    override fun loadPage(page: Int) {
        if (sortTypeView.text!!.isEmpty()) {
            if (startDate.isEmpty()) {
                presenter.loadByDateScope(page, 10, dateScope)
            } else {
                presenter.loadByDateRange(page, 10, startDate, endDate)
            }
            return
        }
        val sortField =
            SortTypeMapper.INSTANCE.getSortFieldName(sortGroup!!.checkedRadioButtonId)
        val order =
            SortTypeMapper.INSTANCE.getOrderValue(orderGroup!!.checkedRadioButtonId)
        if (startDate.isEmpty()) {
            presenter.loadByDateScopeSorted(page, 10, dateScope, sortField, order)
        } else {
            presenter.loadByDateRangeSorted(page, 10, startDate, endDate, sortField, order)
        }
    }

    /**
     * A retry only ends the loading state; it does not request data again.
     */
    override fun onErrorRetry() {
        stopLoading()
    }

    /**
     * Shows the empty view in its auth-error form.
     */
    override fun showEmptyState() {
        showEmpty(true)
    }
}
