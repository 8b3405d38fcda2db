/*
 * Shows a paged, searchable list of ad rule items for one hosting type, with the item adapter
 * built from that type. setupViews creates the view model, reads the hosting type and wires the
 * search box, the adapter and pull-to-refresh. search() writes or removes the search key in the
 * shared request params, resets paging and calls loadData, which adds paging and type and asks the
 * view model to fetch. Each listResult emission makes reloadData choose between the list and the
 * empty view based on dataList(). The empty view is inflated the first time it is needed and only
 * shown or hidden after that.
 */
package com.garrotec.app.module.analysis.ad.adjustment.rule

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutScheduleAdBinding
import com.garrotec.app.module.analysis.ad.adjustment.list.detail.NewAdRuleDetailBean
import com.garrotec.app.module.analysis.ad.manager.AdManagerListFragment
import com.garrotec.app.util.ResourceHelper

class NewAdRuleFragment : AdManagerListFragment<NewAdRuleDetailBean, LayoutScheduleAdBinding>() {

    /**
     * Assigned only by the first showEmptyState call, so showContent checks isInitialized before
     * touching it.
     */
    lateinit var mEmpty: View
    /**
     * Hosting type read from the "ad_hosting_type" argument and sent as the "type" request parameter.
     * */
    private var hostingType: Int = 0


    override fun onLayoutSetup() {
    }

    public override fun setupViews() {
        // Must run before any viewModel() cast, including the observer below and loadData.
        setViewModel(ViewModelProvider.NewInstanceFactory().create(NewAdRuleViewModel::class.java))
        arguments.apply {
            // A missing bundle gives 0, which is then sent as the type filter.
            hostingType = this?.getInt("ad_hosting_type") ?: 0
        }

        binding.search.searchContent.hint = ResourceHelper.getString(R.string.ad_schedule_template_input1)
        binding.filterType.visibility = View.GONE

        //搜索框
        binding.search.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Emptying the box reloads the unfiltered list at once, while typed text waits for
                // the IME search action.
                if (TextUtils.isEmpty(binding.search.searchContent.text?.trim().toString())) {
                    search()
                    binding.search.cancelAction.visibility = View.GONE
                } else {
                    binding.search.cancelAction.visibility = View.VISIBLE
                }
            }
        })

        binding.search.cancelAction.setOnClickListener {
            // Setting empty text fires afterTextChanged, which runs search() and hides this
            // button.
            binding.search.searchContent.setText("")
        }

        binding.search.searchContent.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.search.searchContent.windowToken, 0)
                    // An empty query returns false, since the text watcher has already reloaded
                    // the unfiltered list.
                    if (TextUtils.isEmpty(binding.search.searchContent.text?.trim().toString())) {
                        return@setOnEditorActionListener false
                    }
                    search()
                    true
                }
                else -> {
                    false
                }
            }
        }

        // Comes after the arguments are read so the adapter receives the real hosting type, not
        // the default 0.
        setAdapter(ShopSelectListener(requireContext(), hostingType))
        val mRecyclerView = binding.list.list
        setupList(mRecyclerView)

        binding.refresh.setOnRefreshListener {
            search()
        }

        (viewModel() as NewAdRuleViewModel).listResult.observe(this, Observer {
            reloadData()
        })
    }

    override fun search() {
        val text = binding.search.searchContent.text?.trim().toString()
        if (TextUtils.isEmpty(text)) {
            // Removing the key rather than sending an empty string makes the request unfiltered.
            requestParams().remove("searchKey")
        } else {
            requestParams()["searchKey"] = text
        }
        // Paging is reset before loadData so that currentPage() there returns the first page, not
        // the next page of the old query.
        resetPage()
        binding.list.list.smoothScrollToPosition(0)
        loadData()
    }

    companion object {
        fun newInstance(hostingType: Int): NewAdRuleFragment {
            val fragment = NewAdRuleFragment()
            val bundle = Bundle()
            bundle.putInt("ad_hosting_type", hostingType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun loadData() {
        // These keys are rewritten on every call and stay in the shared params beside any
        // searchKey, with pageSize fixed at 10.
        requestParams()["currentPage"] = currentPage()
        requestParams()["pageSize"] = 10
        requestParams()["type"] = hostingType

        (viewModel() as NewAdRuleViewModel).fetchList(requestParams())

        // The spinner is cleared again by showEmptyState or hideLoading.
        binding.refresh.isRefreshing = true
    }

    override fun showEmptyState() {
        binding.refresh.isRefreshing = false
        if (!this::mEmpty.isInitialized) {
            mEmpty = binding.list.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.list.visibility = View.GONE
    }

    override fun reloadData() {
        // Null data and an empty list both lead to the empty view.
        if (hasData() && dataList().isNotEmpty()) showContent() else showEmptyState()
    }

    override fun onEmptyHook() {}

    override fun showContent() {
        if (this::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.list.visibility = View.VISIBLE
    }

    override fun showLoading() {
    }

    override fun onPageSelected(total: Int) {

    }

    /**
     * An existing list is cleared in place, keeping the same instance, and only a missing list is
     * replaced with a new one.
     */
    override fun clearData() {
        if (hasData()) {
            dataList().clear()
        } else {
            setData(ArrayList())
        }
    }

    override fun hideLoading() {
        binding.refresh.isRefreshing = false
    }
}
