/*
 * Base screen for analysis lists: a swipe-refresh RecyclerView sits under a header of three filter
 * labels, and each label opens its own popup of radio buttons. initViews builds the popups, copies
 * each group's checked label into the header, attaches the presenter as both view and adapter, and
 * wires the listeners. init then requests the first page with all four sort values. Closing a
 * popup any way other than its own button runs refreshData, which resets paging, refreshes the
 * labels and reloads with filters. loadData instead picks one of four load calls by which header
 * labels are empty. Subclasses supply the popup layouts, the filter views and the empty-state
 * rendering.
 */
package com.garrotec.app.module.analysis

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garrotec.app.base.BaseActivity
import com.landaria.echatsdk.R
import analysis.filter.base.AnalyticsView
import common.ListPresenter
import app.base.EndlessScrollListener as LoadMoreScrollListener
import com.garrotec.app.util.SortTypeMapper as SortParamMapper
import mvp.AnalyticsPresenter
import pageview.ListDataView
import pageview.LoadStateView

/**
 * D is the row bean type, M is the list presenter that is also used as the RecyclerView adapter,
 * and N is the presenter type passed to BaseActivity.
 */
abstract class AnalyticsBaseActivity<D : AnalyticsBean, M : ListPresenter<D>, N : AnalyticsPresenter> : BaseActivity<N>(), AnalyticsView,
    LoadStateView, ListDataView {

    private var leftPopup: PopupWindow? = null
    private var leftRadioGroup: RadioGroup? = null
    /**
     * True only between a click on the popup's button and the dismiss callback that click causes;
     * it tells onLeftPopupDismissed to skip the refresh.
     */
    private var leftPopupPicked: Boolean = false

    private var orderPopup: PopupWindow? = null
    private var orderRadioGroup: RadioGroup? = null
    private var orderPopupPicked: Boolean = false

    private var typePopup: PopupWindow? = null
    private var typeRadioGroup: RadioGroup? = null
    private var typePopupPicked: Boolean = false

    /**
     * Reset to 1 before every reload; loadData gets its page from its caller rather than from this
     * field.
     */
    private var page: Int = 1
    /**
     * Must be set through setPresenter before initViews attaches it; initViews also installs it as
     * the list adapter.
     */
    private var presenter: M? = null

    private lateinit var mLeftType: TextView
    private lateinit var mOrderType: TextView
    private lateinit var mTypeType: TextView
    private lateinit var mRefresh: SwipeRefreshLayout
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Stays null until showEmptyState first inflates the ViewStub.
     */
    private var emptyView: View? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_analysis_base
    }

    fun getPresenter(): M? {
        return presenter
    }

    fun setPresenter(presenter: M) {
        this.presenter = presenter
    }

    protected abstract fun initFilterViews()
    protected abstract fun initFilterParams()
    protected abstract fun getLeftPopupLayoutId(): Int
    protected abstract fun getTypePopupLayoutId(): Int
    protected abstract fun updateEmptyView(mEmptyView: View, isEmpty: Boolean)

    /**
     * Builds the popup only once, and layoutRes must contain the radio_group and
     * analy_popup_list_btn ids. The popup is focusable and has a translucent black background, so
     * a tap outside it or Back also dismisses it, and that path counts as a filter change.
     */
    private fun createLeftPopup(layoutRes: Int) {
        if (leftPopup == null) {
            val view: View = LayoutInflater.from(this).inflate(layoutRes, null)
            leftPopup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            leftRadioGroup = view.findViewById(R.id.radio_group)
            view.findViewById<View>(R.id.analy_popup_list_btn).setOnClickListener { v -> onLeftPopupButtonClicked(v) }
            leftPopup!!.setBackgroundDrawable(ColorDrawable(0xB0000000.toInt()))
            leftPopup!!.setOnDismissListener { onLeftPopupDismissed() }
        }
    }

    /**
     * 关闭左侧浮窗
     */
    private fun onLeftPopupDismissed() {
        // The flag separates the two ways to close. After a button close the flag is consumed and
        // nothing reloads. Any other dismissal, including the one from onLeftRadioChecked, shows
        // the spinner and calls refreshData.
        if (leftPopupPicked) {
            leftPopupPicked = false
        } else {
            // 筛选结果
            mRefresh.isRefreshing = true
            refreshData()
        }
    }

    /**
     * 点击关闭左侧浮窗按钮
     */
    private fun onLeftPopupButtonClicked(view: View) {
        // The flag must be set before dismiss, because dismiss triggers onLeftPopupDismissed,
        // which reads it.
        if (leftPopup!!.isShowing) {
            leftPopupPicked = true
            leftPopup!!.dismiss()
        }
    }

    /**
     * Built the same way as createLeftPopup, except the layout is the fixed popup_analysis_order
     * rather than one supplied by the subclass.
     */
    private fun createOrderPopup() {
        if (orderPopup == null) {
            val view: View = View.inflate(this, R.layout.popup_analysis_order, null)
            orderPopup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            orderRadioGroup = view.findViewById(R.id.radio_group)
            view.findViewById<View>(R.id.analy_popup_list_btn).setOnClickListener { v -> onOrderPopupButtonClicked(v) }
            orderPopup!!.setBackgroundDrawable(ColorDrawable(0xB0000000.toInt()))
            orderPopup!!.setOnDismissListener { onOrderPopupDismissed() }
        }
    }

    /**
     * 关闭中间浮窗
     */
    private fun onOrderPopupButtonClicked(view: View) {
        if (orderPopup!!.isShowing) {
            orderPopupPicked = true
            orderPopup!!.dismiss()
        }
    }

    private fun onOrderPopupDismissed() {
        // Same rule as onLeftPopupDismissed: a button close only clears the flag.
        if (orderPopupPicked) {
            orderPopupPicked = false
        } else {
            // 筛选结果
            mRefresh.isRefreshing = true
            refreshData()
        }
    }

    /**
     * Same construction as createLeftPopup, using the subclass's type popup layout.
     */
    private fun createTypePopup(layoutRes: Int) {
        if (typePopup == null) {
            val view: View = LayoutInflater.from(this).inflate(layoutRes, null)
            typePopup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            typeRadioGroup = view.findViewById(R.id.radio_group)
            view.findViewById<View>(R.id.analy_popup_list_btn).setOnClickListener { v -> onTypePopupButtonClicked(v) }
            typePopup!!.setBackgroundDrawable(ColorDrawable(0xB0000000.toInt()))
            typePopup!!.setOnDismissListener { onTypePopupDismissed() }
        }
    }

    private fun onTypePopupButtonClicked(view: View) {
        if (typePopup!!.isShowing) {
            typePopupPicked = true
            typePopup!!.dismiss()
        }
    }

    private fun onTypePopupDismissed() {
        if (typePopupPicked) {
            typePopupPicked = false
        } else {
            // 筛选结果
            mRefresh.isRefreshing = true
            refreshData()
        }
    }

    /**
     * Runs for each checked change after initViews registers it, but not for the initial
     * selection. It gives the newly checked button a click listener, so a later tap on that same
     * button, which raises no checked change, still closes the popup. It then resets page, reloads
     * and dismisses; because leftPopupPicked is false here, the dismissal also runs refreshData.
     */
    private fun onLeftRadioChecked(checkedGroup: RadioGroup, id: Int) {
        leftRadioGroup!!.findViewById<RadioButton>(id).setOnClickListener { v -> onLeftItemClicked(v) }
        page = 1
        getPresenter()!!.reload()
        leftPopup!!.dismiss()
    }

    private fun onLeftItemClicked(view: View) {
        // 选择排序规则并返回
        leftPopup!!.dismiss()
    }

    private fun onOrderRadioChecked(checkedGroup: RadioGroup, id: Int) {
        orderRadioGroup!!.findViewById<RadioButton>(id).setOnClickListener { v -> onOrderItemClicked(v) }
        page = 1
        getPresenter()!!.reload()
        orderPopup!!.dismiss()
    }

    private fun onOrderItemClicked(view: View) {
        // 选择排序规则并返回
        orderPopup!!.dismiss()
    }

    private fun onTypeRadioChecked(checkedGroup: RadioGroup, id: Int) {
        // Unlike the other two handlers, this one reads the group's current checked id rather than
        // the id argument, and it skips the listener when that id is 0.
        if (typeRadioGroup!!.checkedRadioButtonId != 0) {
            typeRadioGroup!!.findViewById<RadioButton>(typeRadioGroup!!.checkedRadioButtonId).setOnClickListener { v -> onTypeItemClicked(v) }
        }

        // 重新刷新view
        page = 1
        getPresenter()!!.reload()
        typePopup!!.dismiss()
    }

    private fun onTypeItemClicked(view: View) {
        // 选择排序规则并返回
        typePopup!!.dismiss()
    }

    private fun showLeftPopup(view: View) {
        // Only on API 24 (N) exactly is the popup placed by absolute window coordinates. There y
        // is the header's top in the window plus its height; a header at y=75 with height 48 puts
        // the popup's top at 123. On every other version the popup drops down directly below the
        // header.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val location: IntArray = IntArray(2)
            getHeaderLayout()!!.getLocationInWindow(location)
            leftPopup!!.showAtLocation(window.decorView, 0, 0, location[1] + getHeaderLayout()!!.height)
        } else {
            leftPopup!!.showAsDropDown(getHeaderLayout(), 0, 0)
        }
    }

    private fun showOrderPopup(view: View) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val location: IntArray = IntArray(2)
            getHeaderLayout()!!.getLocationInWindow(location)
            // One header height is added here, matching the left popup's position.
            orderPopup!!.showAtLocation(window.decorView, 0, 0, location[1] + getHeaderLayout()!!.height)
        } else {
            orderPopup!!.showAsDropDown(getHeaderLayout(), 0, 0)
        }
    }

    private fun showTypePopup(view: View) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val location: IntArray = IntArray(2)
            getHeaderLayout()!!.getLocationInWindow(location)
            typePopup!!.showAtLocation(window.decorView, 0, 0, location[1] + getHeaderLayout()!!.height)
        } else {
            typePopup!!.showAsDropDown(getHeaderLayout(), 0, 0)
        }
    }

    /**
     * Order matters: page goes back to 1 first so the filtered request asks for the first page.
     * The labels are then copied from the checked buttons. The four sort strings come from
     * SortParamMapper: field and order from the left group, field from the type group, and order
     * from the order group. The request asks for 10 rows and is skipped while isPresenterReady()
     * is false.
     */
    private fun refreshData() {
        page = 1
        presenter!!.reload()

        mLeftType.text = leftRadioGroup!!.findViewById<RadioButton>(leftRadioGroup!!.checkedRadioButtonId).text
        mOrderType.text = orderRadioGroup!!.findViewById<RadioButton>(orderRadioGroup!!.checkedRadioButtonId).text
        mTypeType.text = typeRadioGroup!!.findViewById<RadioButton>(typeRadioGroup!!.checkedRadioButtonId).text

        val leftType: String = SortParamMapper.getSortField(leftRadioGroup!!.checkedRadioButtonId)
        val leftOrder: String = SortParamMapper.getSortOrder(leftRadioGroup!!.checkedRadioButtonId)
        val typeType: String = SortParamMapper.getSortField(typeRadioGroup!!.checkedRadioButtonId)
        val orderOrder: String = SortParamMapper.getSortOrder(orderRadioGroup!!.checkedRadioButtonId)

        if (isPresenterReady()) {
            getBasePresenter().loadWithFilters(page, 10, leftType, leftOrder, typeType, orderOrder)
        }
    }

    override fun showLoading() {
        mRefresh.isRefreshing = true
    }

    /**
     * A ViewStub can be inflated only once, so the first call inflates it and keeps the result,
     * and later calls reuse that view. Both paths make the view visible, let the subclass render
     * the isEmpty state and stop the spinner.
     */
    open fun showEmptyState(isEmpty: Boolean) {
        if (emptyView == null) {
            emptyView = findViewById<ViewStub>(R.id.empty_view).inflate()
            emptyView!!.visibility = View.VISIBLE
            updateEmptyView(emptyView!!, isEmpty)
        } else {
            emptyView!!.visibility = View.VISIBLE
            updateEmptyView(emptyView!!, isEmpty)
        }
        mRefresh.isRefreshing = false
    }

    override fun setupListeners() {
        // This listener only stops the spinner. A view holds one refresh listener, so whichever of
        // this and init's listener is set last decides what a swipe does.
        mRefresh.setOnRefreshListener {
            mRefresh.isRefreshing = false
        }
        // The empty view starts out visible; hideLoading later sets it to GONE.
        showEmptyState(true)
    }

    override fun initViews() {
        recyclerView = findViewById(R.id.recycle_analysis)
        mTypeType = findViewById(R.id.sort_right)
        mOrderType = findViewById(R.id.sort_mid)
        mRefresh = findViewById(R.id.loading)
        mLeftType = findViewById(R.id.sort_left)

        initFilterViews()

        if (leftPopup == null) {
            createLeftPopup(getLeftPopupLayoutId())
        }
        if (orderPopup == null) {
            createOrderPopup()
        }
        if (typePopup == null) {
            createTypePopup(getTypePopupLayoutId())
        }

        // Each popup layout needs a radio button checked by default; with none checked,
        // findViewById finds no view and reading its text throws. These assignments run before the
        // check listeners are registered, so they trigger no reload.
        mLeftType.text = leftRadioGroup!!.findViewById<RadioButton>(leftRadioGroup!!.checkedRadioButtonId).text
        mOrderType.text = orderRadioGroup!!.findViewById<RadioButton>(orderRadioGroup!!.checkedRadioButtonId).text
        mTypeType.text = typeRadioGroup!!.findViewById<RadioButton>(typeRadioGroup!!.checkedRadioButtonId).text

        page = 1
        layoutManager = LinearLayoutManager(this)

        // A subclass must have called setPresenter by now (in initFilterViews at the latest), or
        // the !! calls throw.
        presenter!!.attachView(this)
        presenter!!.attachDataView(this)

        recyclerView!!.layoutManager = layoutManager
        // The scroll listener receives the same LinearLayoutManager, which is why layoutManager is
        // built as that type.
        recyclerView!!.addOnScrollListener(LoadMoreScrollListener((layoutManager as LinearLayoutManager)))
        // Because the presenter doubles as the adapter, M has to be a RecyclerView adapter.
        recyclerView!!.adapter = presenter

        leftRadioGroup!!.setOnCheckedChangeListener { group, checkedId -> onLeftRadioChecked(group, checkedId) }
        orderRadioGroup!!.setOnCheckedChangeListener { group, checkedId -> onOrderRadioChecked(group, checkedId) }
        typeRadioGroup!!.setOnCheckedChangeListener { group, checkedId -> onTypeRadioChecked(group, checkedId) }

        mLeftType.setOnClickListener { v -> showLeftPopup(v) }
        mOrderType.setOnClickListener { v -> showOrderPopup(v) }
        mTypeType.setOnClickListener { v -> showTypePopup(v) }

        // The spinner stays on until hideLoading or showEmptyState turns it off.
        mRefresh.isRefreshing = true
    }

    /**
     * Also hides the empty view, if it was ever inflated.
     */
    override fun hideLoading() {
        emptyView?.visibility = View.GONE
        mRefresh.isRefreshing = false
    }

    override fun loadData(page: Int) {
        // Unlike refreshData, this method chooses the request by which header labels are empty.
        // With both empty it uses no filters. With only the type label set it calls
        // loadByTypeFilter(page, 10, typeType, orderOrder). With only the left label set it calls
        // loadByLeftFilter with leftType and orderOrder. With both set it sends all four values.
        // For example, an empty left label and a non-empty type label give the type-filter call.
        // Every branch is skipped while isPresenterReady() is false.
        val leftType: String = SortParamMapper.getSortField(leftRadioGroup!!.checkedRadioButtonId)
        val leftOrder: String = SortParamMapper.getSortOrder(leftRadioGroup!!.checkedRadioButtonId)
        val typeType: String = SortParamMapper.getSortField(typeRadioGroup!!.checkedRadioButtonId)
        val orderOrder: String = SortParamMapper.getSortOrder(orderRadioGroup!!.checkedRadioButtonId)

        if (TextUtils.isEmpty(mLeftType.text.toString())) {
            if (TextUtils.isEmpty(mTypeType.text.toString())) {
                if (isPresenterReady()) {
                    getBasePresenter().loadWithoutFilters(page, 10)
                }
            } else {
                if (isPresenterReady()) {
                    getBasePresenter().loadByTypeFilter(page, 10, typeType, orderOrder)
                }
            }
        } else {
            if (TextUtils.isEmpty(mTypeType.text.toString())) {
                if (isPresenterReady()) {
                    getBasePresenter().loadByLeftFilter(page, 10, leftType, orderOrder)
                }
            } else {
                if (isPresenterReady()) {
                    getBasePresenter().loadWithFilters(
                        page,
                        10,
                        leftType,
                        leftOrder,
                        typeType,
                        orderOrder
                    )
                }
            }
        }
    }

    override fun init() {
        // The sort values are read before initFilterParams runs, so the first request uses the
        // checked ids as they are at that moment. page is whatever initViews left, which is 1
        // unless something has reset it since.
        val leftType: String = SortParamMapper.getSortField(leftRadioGroup!!.checkedRadioButtonId)
        val leftOrder: String = SortParamMapper.getSortOrder(leftRadioGroup!!.checkedRadioButtonId)
        val typeType: String = SortParamMapper.getSortField(typeRadioGroup!!.checkedRadioButtonId)
        val orderOrder: String = SortParamMapper.getSortOrder(orderRadioGroup!!.checkedRadioButtonId)

        initFilterParams()
        if (isPresenterReady()) {
            getBasePresenter().loadWithFilters(page, 10, leftType, leftOrder, typeType, orderOrder)
        }
        // From this point a pull-to-refresh runs refreshData instead of only stopping the spinner.
        mRefresh.setOnRefreshListener { refreshData() }
    }
}
