package app.refund

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.event.FilterCallback
import app.base.ListPageFragment
import com.garrotec.app.R
import com.garrotec.app.base.PageLiveData
import com.garrotec.app.databinding.LayoutRefundReportListBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.module.product.bean.ScopeTimeBean
import com.garrotec.app.module.refund.retport.bean.RefundOrderBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.DateFormatUtils

class RefundReportListFragment : ListPageFragment<RefundOrderBean, LayoutRefundReportListBinding>(), FilterCallback {

    /**
     * Page number sent with every request; it starts at 1, reload resets it to 1 and
     * onPageSelected sets it to the page the list base class asks for.
     */
    private var pageNum = 1
    private var searchKey = ""
    private var tabType = ""
    private var intentTime: IntentTimeBean? = null
    /**
     * Holds the date range for requests: when scope is true the range is worked out from
     * dateScope, otherwise startDate and endDate come from the intent or the date picker.
     * dateScope defaults to 7 when no intent_time extra was given.
     */
    private var scopeTime = ScopeTimeBean()
    private var emptyView: View? = null
    private var viewModel: RefundListRepository? = null
    private var startDate = ""
    private var endDate = ""

    override fun loadData() {
        val account = UserAccountManager.findCurrentAccount()
        // Without an account, or with an empty shop, no view model is created, so later
        // refreshView calls send nothing and pull-to-refresh only stops the spinner.
        if (account == null || account.isEmptyShop) {
            binding.normal.visibility = View.GONE
            if (emptyView == null) {
                emptyView = binding.commonEmpty.inflate()
            } else {
                emptyView!!.visibility = View.VISIBLE
            }
            binding.refresh.setOnRefreshListener { stopRefresh() }
            return
        }
        emptyView?.visibility = View.GONE
        binding.normal.visibility = View.VISIBLE

        // NewInstanceFactory makes a fresh instance on every loadData call, not one kept by a
        // ViewModelStore. The first request goes out before the observers are attached; LiveData
        // still delivers its latest value to an observer once that observer is active.
        viewModel = ViewModelProvider.NewInstanceFactory().create(RefundListRepository::class.java)
        binding.refresh.isRefreshing = true
        refreshView()

        viewModel!!.pageData.observe(this) { data -> handlePageData(data) }
        viewModel!!.loadState.observe(this) { msg -> handleErrorMessage(msg) }
    }

    override fun bindEvents() {
        // Reads the launch extras once. A passed intent_time overrides the default range and hides
        // the day buttons so the user cannot change that range.
        intentTime = activity?.intent?.getParcelableExtra("intent_time")
        searchKey = activity?.intent?.getStringExtra("search_key").orEmpty()
        tabType = activity?.intent?.getStringExtra("tab_type").orEmpty()
        intentTime?.let {
            scopeTime.dateScope = it.dateScope
            scopeTime.isLast24h = it.isLast24h
            scopeTime.scope = it.scope
            scopeTime.startDate = it.startDate
            scopeTime.endDate = it.endDate
            binding.date.daysGroup.visibility = View.GONE
        } ?: run { scopeTime.dateScope = 7 }
        binding.date.daysGroup.setRefresh(binding.refresh, this)
        binding.date.daysGroup.setDefaultDateScope(scopeTime)
        binding.date.selfDefineDay.setOnClickListener { openDatePicker(it) }
        mAdapter = RefundOrderAdapter(requireContext())
        setupList(binding.list)
        // Pull-to-refresh restarts at page 1; loadData may replace this listener when there is no
        // account.
        binding.refresh.setOnRefreshListener { reloadFromStart() }
    }

    override fun refreshView() {
        // Both branches turn scopeTime into the startDate and endDate strings passed to
        // loadRefunds; the picker branch takes the start of the start day and the end of the day
        // after endDate.
        if (scopeTime.scope) {
            startDate = DateFormatUtils.dateMillisOrNow(scopeTime.dateScope)
            endDate = DateFormatUtils.endMillisOrYesterday(scopeTime.dateScope)
        } else {
            startDate = DateFormatUtils.shopDayStartOf(scopeTime.startDate)
            endDate = DateFormatUtils.shopEndOfNextDayMillis(scopeTime.endDate)
        }
        // viewModel is null until loadData passes the account check, so this call does nothing
        // before then.
        viewModel?.loadRefunds(startDate, endDate, pageNum, searchKey, tabType)
    }

    /**
     * Paging from the list base class goes through onPageSelected, so the current date range and
     * filters are kept.
     */
    override fun loadPage(page: Int) = onPageSelected(page)

    fun onPageSelected(page: Int) {
        pageNum = page
        refreshView()
    }

    override fun onRefresh() {
        reload()
    }

    private fun openDatePicker(v: View) {
        val intent = Intent(activity, DatePickerActivity::class.java)
        intent.putExtra("arg_intent_package", "business")
        startActivityForResult(intent, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, against 1000, and both dates must be present. The picker
        // range then replaces any relative scope and the list reloads from page 1 through
        // onRefresh.
        if (resultCode == 1000 && data != null) {
            val start = data.getStringExtra("START_DATE")
            val end = data.getStringExtra("END_DATE")
            if (start != null && end != null) {
                binding.date.selfDefineDay.text = String.format(getString(R.string.start_end_date), start, end)
                scopeTime.scope = false
                scopeTime.startDate = start
                scopeTime.endDate = end
                onRefresh()
            }
        }
    }

    private fun reloadFromStart() {
        reload()
    }

    private fun stopRefresh() {
        binding.refresh.isRefreshing = false
    }

    /**
     * Clears the adapter before the new request so old rows never mix with page 1. Any exception
     * from scrolling is ignored.
     */
    fun reload() {
        pageNum = 1
        mAdapter.clearItems()
        try { binding.list.scrollToPosition(0) } catch (_: Exception) {}
        refreshView()
    }

    fun showEmptyState() {
        binding.normal.visibility = View.GONE
        if (emptyView == null) {
            emptyView = binding.commonEmpty.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
    }

    fun hideEmptyState() {
        emptyView?.visibility = View.GONE
        binding.normal.visibility = View.VISIBLE
    }

    /**
     * Every status, including unknown ones, stops the spinner. Statuses 2 and 3 cast mBeans
     * without a check, so the items must be RefundOrderBean.
     */
    private fun handlePageData(data: PageLiveData<*>) {
        binding.refresh.isRefreshing = false
        // 0: no data, 1: clear list, 2: first page, 3: further page
        when (data.pageStatus) {
            0 -> showEmptyState()
            1 -> clearItems()
            2 -> { hideEmptyState(); replaceItems(data.mBeans as ArrayList<RefundOrderBean>) }
            3 -> { hideEmptyState(); appendItems(data.mBeans as ArrayList<RefundOrderBean>) }
        }
    }

    /**
     * Load errors only end the refresh spinner; the message is not shown.
     */
    private fun handleErrorMessage(msg: String) {
        binding.refresh.isRefreshing = false
    }
}
