/*
 * Shows a paged, searchable list of keyword beans for a campaign or an ad group, with
 * pull-to-refresh, an empty state and a loading overlay. loadData reads the ids from the activity
 * intent and the type from the arguments, then creates the view model and the adapter and
 * registers itself as the adapter's listener. refreshView builds the shared query map from the
 * search text and the current page, and asks the view model to fetch by campaign or by group. The
 * adapter's delete flow calls cancel() and done() on this fragment to show and hide the overlay
 * around the request.
 */
package negativekeyword

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import app.base.BasePageFragment
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdNeKeywordBinding
import com.garrotec.app.module.analysis.ad.manager.AdManagerListener
import com.garrotec.app.module.analysis.ad.manager.AdNeKeyWordBean

class AdNeKeywordFragment:BasePageFragment<AdNeKeyWordBean, LayoutAdNeKeywordBinding>(),
    AdManagerListener {
    companion object {
        /**
         * Stores the type under "ne_target_type", which loadData reads back with 7 as the default.
         */
        fun newInstance(type: Int): AdNeKeywordFragment {
            val fragment = AdNeKeywordFragment()
            val bundle = Bundle()
            bundle.putInt("ne_target_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
    private var campaignId = 0L
    private var groupId = 0L
    private var profitId = "0"

    /**
     * The empty and loading views are inflated on first use and afterwards only switched by
     * visibility.
     */
    lateinit var mEmpty: View
    lateinit var mUpdate: View
    private var targetType = 7
    /**
     * The same map is reused for every request, so refreshView must remove a stale searchKey
     * instead of simply leaving it out.
     */
    private val queryMap = HashMap<String, Any>()
    /**
     * A load error shows the same view as an empty result.
     */
    override fun showError() {
        showEmptyState()
    }

    override fun showEmptyState() {
        binding.refresh.isRefreshing = false
        if (!this::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    override fun showList() {
        if (this::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    /**
     * Stores the requested page first, because refreshView reads page into the query map.
     */
    override fun loadPage(position: Int) {
        page = position
        refreshView()
    }

    /**
     * Reloads whether or not needReload is set.
     */
    override fun done(needReload: Boolean) {
        if (this::mUpdate.isInitialized) {
            mUpdate.visibility = View.GONE
        }
        reloadAndRefresh()
    }

    override fun cancel() {
        if (!this::mUpdate.isInitialized) {
            mUpdate = binding.loading.inflate()
        } else {
            mUpdate.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        binding.refresh.isRefreshing = false
    }

    override fun bindEvents() {
    }

    override fun loadData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdNeTargetViewModel::class.java)
        campaignId = activity?.intent?.getLongExtra("campaignId",0L)?: 0L
        groupId = activity?.intent?.getLongExtra("groupId",0L)?: 0L
        profitId = activity?.intent?.getStringExtra("profitId")?: ""
        targetType = arguments?.getInt("ne_target_type")?: 7
        // When no campaign id was passed, only the empty view appears: no search handling, adapter
        // or list is set up.
        if (campaignId == 0L) {
            showError()
            return
        }
        setupSearch()
        // The adapter receives the intent's "profitId" value as its profileId.
        adapter = AdNeKeywordAdapter(requireContext(), profitId)
        (adapter as AdNeKeywordAdapter).setUpdateListener(this)
        setupList(binding.list)
        binding.refresh.setOnRefreshListener {
            reloadAndRefresh()
        }
    }

    private fun setupSearch() {
        binding.etSearch.hint = getString(R.string.ad_manager_input_ad_keyword)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) { }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) { }

            override fun afterTextChanged(editable: Editable?) {
                // Typing alone does not search; clearing the text reloads the unfiltered list
                // straight away, and a non-empty query waits for the keyboard's search action.
                if (TextUtils.isEmpty(binding.etSearch.text?.trim().toString())) {
                    binding.ivCancel.visibility = View.GONE
                    reloadAndRefresh()
                } else {
                    binding.ivCancel.visibility = View.VISIBLE
                }
            }
        })
        binding.ivCancel.setOnClickListener {
            binding.etSearch.setText("")
        }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Hide keyboard.
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
                // An empty query on the search action does nothing, because clearing the text has
                // already reloaded the list.
                if (TextUtils.isEmpty(binding.etSearch.text?.trim().toString())) {
                    return@setOnEditorActionListener false
                }
                reloadAndRefresh()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Runs the base class reload() before building and sending a new request.
     */
    fun reloadAndRefresh() {
        reload()
        refreshView()
    }

    override fun refreshView() {
        val searchKey = binding.etSearch.text?.trim().toString()
        if (TextUtils.isEmpty(searchKey)) {
            queryMap.remove("searchKey")
        } else {
            queryMap["searchKey"] = searchKey
        }
        // For example, after loadPage(3), currentPage is 3 and the view model keeps that value for
        // the result.
        queryMap["currentPage"] = page
        when (targetType) {
            // Negative keywords of the campaign
            7 -> {
                (viewModel as AdNeTargetViewModel).fetchByCampaign(queryMap, campaignId)
            }
            // Negative keywords of the ad group
            8 -> {
                (viewModel as AdNeTargetViewModel).fetchByGroup(queryMap, campaignId, groupId)
            }
        }
        // The spinner stays on until hideLoading or showEmptyState turns it off.
        binding.refresh.isRefreshing = true
    }



}
