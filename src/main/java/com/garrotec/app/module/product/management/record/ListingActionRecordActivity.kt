/*
 * Shows a paged list of listing change records with a search box, pull-to-refresh and a date-range
 * filter. initData sets up the view model, adapter and listeners. Each refresh resets the page and
 * then uses one of two queries: the time-filtered one once a range has come back from the date
 * picker, or the plain one in loadData. Both queries share mParams, which carries pageSize,
 * currentPage and an optional searchKey. The empty view is created on first use and after that
 * only shown or hidden.
 */
package com.garrotec.app.module.product.management.record

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.ViewModelProvider

import com.garrotec.app.R
import com.garrotec.app.base.BasePageActivity
import com.garrotec.app.databinding.LayoutListingActionRecordBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.datepicker.DatePickerActivity
import com.garrotec.app.util.FilterRadioLabels
import listingrecord.ListingRecordAdapter
import listingrecord.ListingRecordViewModel

class ListingActionRecordActivity : BasePageActivity<ListingRecordBean, LayoutListingActionRecordBinding>() {

    /**
     * Kept across requests: pageSize is set once in initData, and searchKey is removed whenever
     * the key is blank so a stale search never leaks into a later query.
     */
    private val mParams = HashMap<String, Any>()
    lateinit var mEmpty: View

    /**
     * Null until the date picker returns a range; once set, every later refreshList goes through
     * the time-filtered query.
     */
    private var mTimeBean: IntentTimeBean? = null
    private var mSearchKey = ""

    /**
     * Only refreshList calls this, after checking that mTimeBean is non-null, which the !! below
     * relies on. Unlike loadData, it neither writes the key back into the search field nor turns
     * on the refresh spinner.
     */
    private fun requestListWithFilters() {
        if (mSearchKey.isEmpty()) {
            mParams.remove("searchKey")
        } else {
            mParams["searchKey"] = mSearchKey
        }
        mParams["currentPage"] = pageIndex
        (viewModel as ListingRecordViewModel).queryListingRecordsByTime(mParams, mTimeBean!!)
    }

    private fun refreshList() {
        // The page is reset first so that currentPage is read as the first page by either query.
        resetPage()

        if (mTimeBean != null) {
            requestListWithFilters()
        } else {
            loadData()
        }
    }

    override fun showEmptyView() {
        binding.refresh.isRefreshing = false

        // The empty view is inflated only on the first call and kept; later calls just make it
        // visible again.
        if (!::mEmpty.isInitialized) {
            mEmpty = binding.clContent.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.clContent.list.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.refresh.isRefreshing = false
    }

    /**
     * A failed request is shown the same way as an empty result.
     */
    override fun onError() {
        showEmptyView()
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ADBUDGET_PAGE_HISTORY_LIST)
    }

    override fun showList() {
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.clContent.list.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // The date picker is started with 1000 as its request code, but this check is on the
        // result code, so the picker must finish with 1000 and a non-null intent.
        if (resultCode == 1000 && intent != null) {
            var startDate = ""
            var endDate = ""
            try {
                // If either extra is missing, the method returns here, so the stored range and
                // label stay unchanged. An exception is swallowed and leaves the dates as empty
                // strings.
                startDate = intent.getStringExtra("START_DATE") ?: return
                endDate = intent.getStringExtra("END_DATE") ?: return
            } catch (e: Exception) {
            }
            if (mTimeBean == null) {
                mTimeBean = IntentTimeBean()
            }
            mTimeBean?.run {
                scope = false
                this.startDate = startDate
                this.endDate = endDate
            }

            binding.self.text = String.format(
                    getString(R.string.start_end_date),
                    mTimeBean?.startDate,
                    mTimeBean?.endDate
            )

            // mTimeBean is now set, so this refresh runs the time-filtered query.
            refreshList()
        }
    }

    override fun initData() {
        // The key passed by the caller defaults to an empty string, which means no search filter.
        mSearchKey = intent.getStringExtra("searchKey").orEmpty()

        binding.rlInput.searchContent.hint = FilterRadioLabels.getLocalizedString(R.string._COMMON_PLACEHOLDER_SEARCH_PRODUCT)

        viewModel = ViewModelProvider.NewInstanceFactory().create(ListingRecordViewModel::class.java)
        mParams["pageSize"] = 10
        mAdapter = ListingRecordAdapter(this)
        bindListWithLoad(binding.clContent.list)

        binding.refresh.setOnRefreshListener { refreshList() }

        binding.self.setOnClickListener {
            // date picker
            val intent = Intent(this, DatePickerActivity::class.java)
            intent.putExtra("arg_intent_package", "operation")
            startActivityForResult(intent, 1000)
        }

        binding.rlInput.cancelAction.setOnClickListener {
            binding.rlInput.searchContent.setText("")
        }

        binding.rlInput.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Clearing the box reloads at once. Non-empty text only shows the cancel button,
                // because the search itself runs from the keyboard search action.
                mSearchKey = binding.rlInput.searchContent.text?.trim().toString()
                if (TextUtils.isEmpty(mSearchKey)) {
                    refreshList()
                    binding.rlInput.cancelAction.visibility = View.GONE
                } else {
                    binding.rlInput.cancelAction.visibility = View.VISIBLE
                }
            }
        })

        // Returns true only for a search action with non-empty text. An empty query still hides
        // the keyboard but refreshes nothing.
        binding.rlInput.searchContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 隐藏软键盘
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.rlInput.searchContent.windowToken, 0)
                if (TextUtils.isEmpty(binding.rlInput.searchContent.text?.trim().toString())) return@setOnEditorActionListener false
                mSearchKey = binding.rlInput.searchContent.text?.trim().toString()
                refreshList()
                return@setOnEditorActionListener true
            }
            false
        }

        // This runs after the watcher is attached, so it fires afterTextChanged. With a non-empty
        // key that only shows the cancel button and sends no request.
        if (mSearchKey.isNotEmpty()) {
            binding.rlInput.searchContent.setText(mSearchKey)
        }
    }

    override fun loadData() {
        if (mSearchKey.isEmpty()) {
            mParams.remove("searchKey")
        } else {
            // Setting the text fires the watcher again, which re-reads the same trimmed key.
            binding.rlInput.searchContent.setText(mSearchKey)
            mParams["searchKey"] = mSearchKey
        }
        mParams["currentPage"] = pageIndex
        (viewModel as ListingRecordViewModel).queryListingRecords(mParams)
        // The spinner is cleared again by hideLoading or showEmptyView.
        binding.refresh.isRefreshing = true
    }

}
