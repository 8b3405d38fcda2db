/*
 * Shows per-ASIN search query performance for the selected shops over a chosen period, driven by
 * SearchQueryViewModel LiveData. initData assigns the shop, wires the filters, the period-picker
 * launcher and the list adapter, sets this week as the default period, then requests the saved
 * ASIN list. A non-empty ASIN list triggers the performance load. That result is cached in
 * resultList so that text searches filter it through filterAsins instead of fetching again.
 * startDate, endDate, periodMode and the trimmed search text are read by every load, and the shop
 * assignment and event subscription made in initData are undone in onDestroy.
 */
package com.garrotec.app.module.performance

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.event.SyncEvent
import app.base.RxEventBus
import app.shop.select.ShopSelectPopup

import contract.IntentContract

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutShopPerformanceActivityBinding
import com.garrotec.app.module.datepicker.MultiPeriodPickerActivity
import com.garrotec.app.module.performance.add.ShopPerformanceAddProductActivity
import com.garrotec.app.module.performance.detail.ShopPerformanceDetailActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateUtil as DateUtils2
import com.garrotec.app.util.FilterRadioLabels
import com.google.gson.Gson

import io.reactivex.disposables.Disposable

import java.util.Locale

import sales.searchquery.SearchQueryViewModel

class ShopPerformanceActivity : BaseCoreActivity<LayoutShopPerformanceActivityBinding>() {

    private lateinit var mAdapter: ShopPerformanceAdapter

    /**
     * Read once when the Activity is constructed; it is an empty string when there is no current
     * account, user info or timezone.
     */
    private var timezone = UserAccountManager.findCurrentAccount()?.userInfo?.timezone ?: ""
    private var startDate: String = ""
    private var endDate: String = ""
    private var periodMode: String = ""

    /**
     * Last unfiltered performance list from the view model; searchProducts filters this copy, so a
     * search only sees what the last load returned.
     */
    private var resultList = arrayListOf<ShopPerformanceAsinBean>()
    private lateinit var startActivityForResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var pop: ShopSelectPopup

    /**
     * Holds the SyncEvent subscription created at the end of initData; onDestroy disposes it if it
     * was created.
     */
    private lateinit var disposables: Disposable
    private lateinit var viewModel: SearchQueryViewModel

    /**
     * Stops the refresh spinner and swaps the list for the empty view while keeping the filter bar
     * visible.
     */
    private fun showEmptyState() {
        mBinding.icFilter.root.visibility = View.VISIBLE
        mBinding.clNotAuth.visibility = View.GONE
        mBinding.refreshLoading.setRefreshing(false)
        mBinding.clEmpty.visibility = View.VISIBLE
        mBinding.rvList.visibility = View.GONE
    }

    /**
     * Used for pull-to-refresh, popup confirm, a new period and sync events; the scroll to top
     * keeps the old position from carrying over to the new data.
     */
    private fun reloadList() {
        mBinding.rvList.scrollToPosition(0)
        loadShopPerformance()
    }

    private fun initDefaultDates() {
        // The same arguments, apart from the true/false flag, give the start and end of one week
        // in the account timezone, and periodMode "week" matches that range.
        startDate = DateUtils2.getWeekBoundary(1, true, timezone)
        endDate = DateUtils2.getWeekBoundary(1, false, timezone)
        periodMode = "week"
        mBinding.icFilter.tvFilter2.text = String.format(
            getString(R.string.start_to_end),
            startDate,
            endDate
        )
    }

    private fun initSearchBox() {
        mBinding.icFilter.etSearch.hint =
            FilterRadioLabels.getLocalizedString(R.string._COMMON_PLACEHOLDER_SEARCH_PRODUCT3)
        mBinding.icFilter.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override
            // A blank box refilters at once so clearing the search restores the full cached list;
            // typed text only shows the clear icon, and filtering waits for the keyboard search
            // action.
            fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(mBinding.icFilter.etSearch.text.toString().trim())) {
                    mBinding.icFilter.ivCancel.visibility = View.GONE
                    searchProducts()
                } else {
                    mBinding.icFilter.ivCancel.visibility = View.VISIBLE
                }
            }
        })
        mBinding.icFilter.ivCancel.setOnClickListener {
            // Setting empty text fires afterTextChanged, which hides this icon and reruns the
            // filter.
            mBinding.icFilter.etSearch.setText("");
        }
        mBinding.icFilter.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    mBinding.icFilter.etSearch.windowToken, 0
                )
                // A blank query returns false so the editor action is left unhandled; the keyboard
                // has already been hidden.
                if (TextUtils.isEmpty(mBinding.icFilter.etSearch.text.toString().trim())) {
                    return@setOnEditorActionListener false
                }
                searchProducts()
                true
            } else {
                false
            }
        }
    }

    private fun initPopup() {
        // Confirming a shop choice reloads performance for the new selection.
        pop = ShopSelectPopup(this, "search-query-performance")
        pop.setDropdownView(mBinding.icFilter.tvFilter1)
        pop.setCallback(object : ShopSelectPopup.OnConfirmListener {
            override fun onConfirm(sum: String?, content: String?) {
                reloadList()
            }
        })
    }

    private fun initFilters() {
        mBinding.icFilter.tvFilter3.visibility = View.GONE
        mBinding.icFilter.llEdit.visibility = View.VISIBLE
        mBinding.icFilter.tvFilter1.setOnClickListener { showPopup() }
        mBinding.icFilter.tvFilter2.setOnClickListener {
            // The launcher is registered in initData after initFilters runs, so this check covers
            // a tap before registration.
            if (::startActivityForResultLauncher.isInitialized) {
                startActivityForResultLauncher.launch(
                        Intent(
                        this@ShopPerformanceActivity,
                        MultiPeriodPickerActivity::class.java
                    )
                )
            }
        }
        // With tvFilter3 hidden, weight 1 lets the search box take the remaining width of the
        // filter row.
        val params = mBinding.icFilter.llEdit.layoutParams as LinearLayout.LayoutParams
        params.weight = 1f
        mBinding.icFilter.llEdit.layoutParams = params
        initPopup()
        initSearchBox()
        mBinding.tvLabel.text = (HtmlCompat.fromHtml(
            FilterRadioLabels.getLocalizedString(R.string.SQP_function_description),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ))
        mBinding.tvAdd.setOnClickListener {
            startActivity(
                Intent(
                    this@ShopPerformanceActivity,
                    ShopPerformanceAddProductActivity::class.java
                )
            )
        }
        mBinding.refreshLoading.setOnRefreshListener { reloadList() }
    }

    /**
     * The spinner is turned off by showEmptyState or showResultList when getPerformanceList emits,
     * or by the loadStateHolder observer.
     */
    private fun loadShopPerformance() {
        mBinding.refreshLoading.setRefreshing(true)
        viewModel.loadPerformance(
            startDate,
            endDate,
            periodMode,
            mBinding.icFilter.etSearch.text.toString().trim()
        )
    }

    /**
     * Filters the cached resultList rather than requesting new data; the result arrives through
     * getFilteredList.
     */
    private fun searchProducts() {
        mBinding.rvList.scrollToPosition(0)
        mBinding.refreshLoading.setRefreshing(true)
        viewModel.filterAsins(
            mBinding.icFilter.etSearch.text.toString().trim(),
            resultList
        )
    }

    private fun showResultList() {
        mBinding.icFilter.root.visibility = View.VISIBLE
        mBinding.clNotAuth.visibility = View.GONE
        mBinding.refreshLoading.setRefreshing(false)
        mBinding.clEmpty.visibility = View.GONE
        mBinding.rvList.visibility = View.VISIBLE
    }

    private fun showPopup() {
        // Only one popup is shown at a time; it is reset and anchored to the toolbar each time it
        // opens.
        if (::pop.isInitialized && !pop.isShowing) {
            pop.reset()
            pop.showAt(toolBar)
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text =
            FilterRadioLabels.getLocalizedString(R.string.Search_Query_Performance)
        rightIcon.visibility = View.VISIBLE
        rightIcon.setImageResource(R.drawable.icon_home_plus_black)
        rightIcon.setOnClickListener {
            startActivity(
                Intent(
                    this@ShopPerformanceActivity,
                    ShopPerformanceAddProductActivity::class.java
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops sync events from reloading the list of a destroyed screen.
        if (::disposables.isInitialized && !disposables.isDisposed) {
            disposables.dispose()
        }
        // Clears the selected shop ids and calls recoverShop, pairing with assignShop at the start
        // of initData.
        UserAccountManager.setSelectedShopIds("")
        UserAccountManager.getCurrentAccount()?.recoverShop()
    }

    override fun initData() {
        // Runs before any load so the view model requests use the shop assignment for this screen.
        UserAccountManager.getCurrentAccount()?.assignShop()
        initFilters()
        startActivityForResultLauncher =
            this.registerForActivityResult(IntentContract()) { result: ActivityResult ->
                if (result.resultCode == 1001) {
                    // Each value is taken only while the previous one was present
                    startDate = result.data?.getStringExtra("START_DATE")
                        ?: return@registerForActivityResult
                    endDate = result.data?.getStringExtra("END_DATE")
                        ?: return@registerForActivityResult
                    // Lowercasing with Locale.ROOT turns e.g. "WEEK" into "week", the same form as
                    // the default mode, whatever the device language.
                    periodMode = (result.data?.getStringExtra("PERIOD_MODE")
                        ?: return@registerForActivityResult)
                        .lowercase(Locale.ROOT)
                    mBinding.icFilter.tvFilter2.text = String.format(
                        getString(R.string.start_to_end),
                        startDate,
                        endDate
                    )
                    reloadList()
                }
            }
        // Created directly through the factory's create method rather than obtained through a
        // ViewModelProvider store.
        viewModel = ViewModelProvider.NewInstanceFactory().create(SearchQueryViewModel::class.java)
        mAdapter = ShopPerformanceAdapter(this)
        mAdapter.setListener(object : ShopPerformanceAdapter.OnAsinClickListener {
            override fun onAsinSelected(operation: Int, bean: ShopPerformanceAsinBean) {
                // Operation 1 saves the ASIN by id, and the save-result observer then reloads. Any
                // other value opens the detail screen with the current period.
                if (operation == 1) {
                    mBinding.refreshLoading.setRefreshing(true)
                    viewModel.saveSearchQueryAsin(bean.id)
                } else {
                    val intent = Intent(
                        this@ShopPerformanceActivity,
                        ShopPerformanceDetailActivity::class.java
                    )
                    intent.putExtra("start_date", startDate)
                    intent.putExtra("end_date", endDate)
                    intent.putExtra("type", periodMode)
                    // The bean is passed as a JSON string extra, so the detail screen must parse
                    // it with a matching structure.
                    intent.putExtra("asin_info", Gson().toJson(bean));
                    startActivity(intent)
                }
            }
        })
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = mAdapter
        // Set before the ASIN list request so the first performance load uses this week's range.
        initDefaultDates()
        viewModel.loadSearchQueryAsins()

        // An empty ASIN list hides the filter bar and list and shows clNotAuth instead. Any ASINs
        // trigger the performance load for the current filters.
        viewModel.getSearchQueryAsinList().observe(this) { list ->
            if (list.isEmpty()) {
                mBinding.icFilter.root.visibility = View.GONE
                mBinding.clNotAuth.visibility = View.VISIBLE
                mBinding.rvList.visibility = View.GONE
                mBinding.clEmpty.visibility = View.GONE
            } else {
                mBinding.icFilter.root.visibility = View.VISIBLE
                mBinding.clNotAuth.visibility = View.GONE
                loadShopPerformance()
            }
        }
        viewModel.getPerformanceList().observe(this) { list ->
            if (list.isEmpty()) {
                showEmptyState()
            } else {
                showResultList()
                mAdapter.setItems(list)
            }
            // The cache is replaced even with an empty list, so a search after an empty load
            // filters nothing.
            resultList.clear()
            resultList.addAll(list)
        }
        // Filtered results change only the adapter, not resultList, so clearing the search can
        // refilter from the full set.
        viewModel.getFilteredList().observe(this) { list ->
            if (list.isEmpty()) {
                showEmptyState()
            } else {
                showResultList()
                mAdapter.setItems(list)
            }
        }
        viewModel.getSaveResult().observe(this) { message ->
            Ama4sellerUtils.showToast(this, message)
            // Reloads so the list reflects the save, with the current period and search text.
            loadShopPerformance()
        }
        // Shows the message and stops the spinner but leaves view visibility as it was.
        viewModel.loadStateHolder.observe(this) { message ->
            Ama4sellerUtils.showToast(this, message)
            mBinding.refreshLoading.setRefreshing(false)
        }

        // Any SyncEvent reloads with the current period and search text until onDestroy disposes
        // this subscription.
        disposables = RxEventBus.observeEvents(SyncEvent::class.java).subscribe {
            reloadList()
        }
    }
}
