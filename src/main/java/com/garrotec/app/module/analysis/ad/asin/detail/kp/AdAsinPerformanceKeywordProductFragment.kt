/*
 * Shows one tab of a paged ad-performance list (keyword or product, target or matched rows) for a
 * parent ASIN inside AdAsinPerformanceDetailActivity. initVice sets up the filter bar for the tab
 * type and wires search, the group-by checkbox and pull-to-refresh. It also creates the view model
 * and adapter. Search, clearing the text, the checkbox, a sort choice and refresh all call
 * reloadData, which resets to page 1, clears the adapter and calls loadData. loadData rebuilds the
 * shared requestParams from the search box and the host activity, then calls getTargetList for
 * target tabs or getMatchedList otherwise.
 */
package com.garrotec.app.module.analysis.ad.asin.detail.kp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.BaseListFragment
import com.garrotec.app.base.SortParameterBean
import com.garrotec.app.databinding.LayoutShipDetailBinding
import com.garrotec.app.module.analysis.ad.asin.detail.AdAsinPerformanceDetailActivity
import com.garrotec.app.module.analysis.ad.asin.detail.kp.detail.AdAsinPerformanceKPDetailActivity
import com.garrotec.app.module.analysis.ad.bean.AdSkuBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.google.gson.Gson

class AdAsinPerformanceKeywordProductFragment : BaseListFragment<AdAsinPerformanceKeywordProductBean, LayoutShipDetailBinding>() {

    /**
     * One query map is kept for the fragment's life. Sort keys stay until changed, searchKey is
     * added or removed on each load, and paging, parentAsin and performanceType are overwritten on
     * every load.
     */
    private val requestParams = HashMap<String, Any>()
    private var tabType = "keywordTarget"
    /**
     * These four values are refreshed from the host on each loadData and passed to the detail
     * screen when a row is tapped, so a tap sends whatever the last load saw.
     */
    private var marketplaceId = ""
    private var header: AdSkuBean = AdSkuBean()
    private var isSummary = true
    private var parentAsin: String = ""
    /**
     * The empty view is inflated on the first showEmpty call and only shown or hidden after that,
     * so every use checks isInitialized first.
     */
    lateinit var mEmpty: View

    override fun initVice() {
        // A missing argument yields "", which matches no branch of the when below and, in
        // loadData, takes the matched-list path.
        tabType = arguments?.getString("type") ?: ""

        binding.clFilter.tvFilter1.setBackgroundResource(R.drawable.bg_new_input)
        binding.clFilter.llEdit.setBackgroundResource(R.drawable.bg_new_input)
        binding.clFilter.tvFilter2.setVisibility(View.GONE)
        binding.clFilter.tvFilter3.setVisibility(View.GONE)

        binding.clFilter.llEdit.setVisibility(View.VISIBLE)

        // Default horizontal padding; the productTarget branch replaces it with one that adds top
        // padding, because that tab hides the filter bar.
        binding.refreshLoading.setPadding(ScreenUtils.dpToPx(10).toInt(), 0, ScreenUtils.dpToPx(10).toInt(), 0)

        // keyword shows the checked group-by box beside search; product shows only the box, with
        // search and the first filter hidden and margins zeroed; productTarget hides the whole
        // bar; keywordTarget and "" leave the box as laid out.
        when (tabType) {
            "keyword" -> {
                binding.clFilter.cbSelect.setText(ResourceHelper.getString(R.string.ad_performance_st_grouby))
                binding.clFilter.cbSelect.setVisibility(View.VISIBLE)
                binding.clFilter.cbSelect.setChecked(true)
                binding.clFilter.cbSelect.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            }
            "product" -> {
                binding.clFilter.cbSelect.setText(ResourceHelper.getString(R.string.ad_performance_matchedproduct_grouby))
                binding.clFilter.llEdit.setVisibility(View.GONE)
                binding.clFilter.tvFilter1.setVisibility(View.GONE)
                binding.clFilter.cbSelect.setVisibility(View.VISIBLE)
                binding.clFilter.cbSelect.setChecked(true)
                binding.clFilter.cbSelect.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 0, 0, 0)
                binding.clFilter.cbSelect.setLayoutParams(params)
            }
            "productTarget" -> {
                binding.clFilter.getRoot().setVisibility(View.GONE)
                binding.refreshLoading.setPadding(ScreenUtils.dpToPx(10).toInt(), ScreenUtils.dpToPx(10).toInt(), ScreenUtils.dpToPx(10).toInt(), 0)
            }
        }
        // The text color mirrors the checked state. The state itself is read in loadData as
        // isSummary for matched tabs, so toggling reloads from page 1.
        binding.clFilter.cbSelect.setOnClickListener {
            if (binding.clFilter.cbSelect.isChecked) {
                binding.clFilter.cbSelect.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            } else {
                binding.clFilter.cbSelect.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            }
            reloadData()
        }
        // The initial sort is spend descending until onSortSelected replaces both keys.
        requestParams.put("sortColumn", "spend")
        requestParams.put("sortType", "desc")
        // Width 0 with weight 1 makes the search box fill the rest of the row; -1 is MATCH_PARENT
        // height. This runs after the when, so it applies to every tab.
        val params = LinearLayout.LayoutParams(
            0, -1, 1.0f
        )
        params.setMargins(
            ScreenUtils.dpToPx(6).toInt(), 0, 0, 0
        )
        binding.clFilter.llEdit.setLayoutParams(params)

        setupSearch()
        // The factory's create is called directly instead of going through a provider's get, so
        // each initVice call builds a new view model instance.
        viewModel = ViewModelProvider.NewInstanceFactory().create(AdAsinPerformanceKeywordProductViewModel::class.java)
        adapter = AdAsinPerformanceKeywordProductAdapter(requireContext(), tabType).apply {
            setOnItemClickListener(object : AdAsinPerformanceKeywordProductAdapter.OnItemClickListener{
                // The row is sent as JSON. The other extras are the values cached by the last
                // loadData.
                override fun onItemClick(bean: AdAsinPerformanceKeywordProductBean) {
                    val intent = Intent(requireContext(), AdAsinPerformanceKPDetailActivity::class.java)
                    intent.putExtra("tabType", tabType)
                    intent.putExtra("marketplaceId", marketplaceId)
                    intent.putExtra("time", timeBean)
                    intent.putExtra("detail", Gson().toJson(bean))
                    intent.putExtra("parentAsin", parentAsin)
                    intent.putExtra("header", header)
                    intent.putExtra("is_summary", isSummary)
                    startActivity(intent)
                }
            })
        }
        initRecyclerView(binding.list)
        binding.refreshLoading.setOnRefreshListener { reloadData() }
        // Any error stops the spinner and swaps the list for the empty view.
        viewModel.error.observe(this@AdAsinPerformanceKeywordProductFragment, Observer {
            stopLoading()
            showEmpty()
        })
    }

    private fun setupSearch() {
        updateSearchHint()
        binding.clFilter.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after each edit. Whitespace-only text counts as empty. Non-empty text only
            // shows the cancel button; it does not search until the IME search action.
            override fun afterTextChanged(p0: Editable?) {
                // Clearing the search text reloads the unfiltered list
                if (TextUtils.isEmpty(binding.clFilter.etSearch.text?.trim().toString())) {
                    binding.clFilter.ivCancel.setVisibility(View.GONE)
                    reloadData()
                } else {
                    binding.clFilter.ivCancel.setVisibility(View.VISIBLE)
                }
            }

        })
        // Setting the text to "" triggers the watcher above, which hides this button and reloads.
        binding.clFilter.ivCancel.setOnClickListener {
            binding.clFilter.etSearch.setText("")
        }

        // The keyboard is hidden before the check. A blank query returns false, so no reload
        // happens here; clearing the text has already reloaded through the watcher.
        binding.clFilter.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.clFilter.etSearch.windowToken, 0)
                if (TextUtils.isEmpty(binding.clFilter.etSearch.text?.trim().toString())) {
                    return@setOnEditorActionListener false
                }
                reloadData()
                true
            } else {
                false
            }
        }
    }

    private fun reloadData() {
        // Both paths need the binding and the host activity, so calls made while the fragment is
        // not added are dropped.
        if (!isAdded) {
            return
        }
        // currentPage belongs to the base list. Resetting it and clearing items keeps old pages
        // from mixing with the new query.
        currentPage = 1
        if (isAdapterInitialized()) {
            adapter.clearItems()
        }
        loadData()
    }

    override fun loadData() {
        if (!isAdded) {
            return
        }
        binding.refreshLoading.isRefreshing = true
        requestParams["currentPage"] = currentPage
        requestParams["pageSize"] = 10
        // A blank box removes the key so a previous search is not resent; "  shoe " is sent as
        // "shoe".
        if (TextUtils.isEmpty(binding.clFilter.etSearch.text?.trim().toString())) {
            requestParams.remove("searchKey")
        } else {
            requestParams["searchKey"] = binding.clFilter.etSearch.text?.trim().toString()
        }
        // Without a current account, -1 is used as the shop id.
        marketplaceId = UserAccountManager.getMarketplaceId(UserAccountManager.getCurrentAccount()?.localShopId ?: -1)
        // The host must be AdAsinPerformanceDetailActivity, or this cast throws. Time, date,
        // parent ASIN and header come from it on every load.
        val parent = activity as AdAsinPerformanceDetailActivity
        timeBean = parent.getTimeBean()

        (activity as AdAsinPerformanceDetailActivity).getParentAsin().apply {
            parentAsin = this
        }
        (activity as AdAsinPerformanceDetailActivity).getAdSkuBean().apply {
            header = this
        }
        val parent2 = activity as AdAsinPerformanceDetailActivity
        val date = parent2.getDate()
        // The adapter receives the marketplace on each load, once it exists.
        if (isAdapterInitialized()) {
          (adapter as AdAsinPerformanceKeywordProductAdapter).setMarketplaceId(marketplaceId)
        }
        requestParams["parentAsin"] = parentAsin
        // 0 for keyword tabs, 1 for product tabs
        if (!isProductType()) {
            requestParams["performanceType"] = 0
        } else {
            requestParams["performanceType"] = 1
        }
        // If loadData runs before initVice has set the view model, the params are prepared but no
        // request is made.
        if (!isViewModelInitialized()) {
            return
        }
        // Target tabs send only time, date and params. Every other tab, including "", also sends
        // tabType and the summary flag, and the adapter is told the same flag first.
        if (tabType == "keywordTarget" || tabType == "productTarget") {
            (viewModel as AdAsinPerformanceKeywordProductViewModel).getTargetList(timeBean, date, requestParams)
        } else {
            isSummary = binding.clFilter.cbSelect.isChecked
            (adapter as AdAsinPerformanceKeywordProductAdapter).setSummary(isSummary)
            (viewModel as AdAsinPerformanceKeywordProductViewModel).getMatchedList(
                timeBean,
                date,
                requestParams,
                tabType,
                isSummary
            )
        }
    }

    private fun isProductType(): Boolean {
        // Only these two tab values count as product tabs, which sets performanceType to 1.
        return tabType == "productTarget" || tabType == "product"
    }

    private fun updateSearchHint() {
        val ad = ResourceHelper.getString(R.string.ad_manager_search_text2)
        // Only the keyword tab gets the keyword placeholder; every other tab shares the ad search
        // text.
        val key = if (tabType == "keyword") ResourceHelper.getString(R.string._COMMON_PLACEHOLDER_KEYWORD) else ad
        binding.clFilter.etSearch.hint = key
    }

    /**
     * Stops the refresh spinner and hides the list.
     */
    override fun showEmpty() {
        binding.refreshLoading.isRefreshing = false
        if (!::mEmpty.isInitialized) {
            mEmpty = binding.empty.inflate()
        } else {
            mEmpty.setVisibility(View.VISIBLE)
        }
        binding.list.setVisibility(View.GONE)
    }

    /**
     * Hides the empty view only if it was ever inflated.
     */
    override fun showList() {
        if (::mEmpty.isInitialized) {
            mEmpty.setVisibility(View.GONE)
        }
        binding.list.setVisibility(View.VISIBLE)
    }

    /**
     * Errors reuse the empty state, with no separate error view.
     */
    override fun showError() {
        showEmpty()
    }

    override fun stopLoading() {
        binding.refreshLoading.isRefreshing = false
    }

    /**
     * Each menu id sets one column and direction; both clicks_ratio ids sort by orders. An unknown
     * id keeps the current sort but still reloads from page 1.
     */
    override fun onSortSelected(id: Int) {
        when (id) {
            R.id.clicks_desc -> {
                requestParams["sortColumn"] = "clicks"
                requestParams["sortType"] = "desc"
            }
            R.id.clicks_ratio_desc -> {
                requestParams["sortColumn"] = "orders"
                requestParams["sortType"] = "desc"
            }
            R.id.sort_ad_sales_desc -> {
                requestParams["sortColumn"] = "sales"
                requestParams["sortType"] = "desc"
            }
            R.id.sort_ad_cost_desc -> {
                requestParams["sortColumn"] = "spend"
                requestParams["sortType"] = "desc"
            }
            R.id.sort_ad_acos_desc -> {
                requestParams["sortColumn"] = "acos"
                requestParams["sortType"] = "desc"
            }

            R.id.clicks_ase -> {
                requestParams["sortColumn"] = "clicks"
                requestParams["sortType"] = "asc"
            }
            R.id.clicks_ratio_ase -> {
                requestParams["sortColumn"] = "orders"
                requestParams["sortType"] = "asc"
            }
            R.id.sort_ad_sales_ase -> {
                requestParams["sortColumn"] = "sales"
                requestParams["sortType"] = "asc"
            }
            R.id.sort_ad_cost_ase -> {
                requestParams["sortColumn"] = "spend"
                requestParams["sortType"] = "asc"
            }
            R.id.sort_ad_acos_ase -> {
                requestParams["sortColumn"] = "acos"
                requestParams["sortType"] = "asc"
            }
        }
        reloadData()
    }

    /**
     * The existing list is cleared rather than appended to, so repeated calls leave exactly one
     * entry: a 450dp sort popup anchored to tv_filter1.
     */
    override fun initSortParams() {
        if (isSortParamsInitialized()) {
            sortParams.clear()
        } else {
            sortParams = ArrayList()
        }

        sortParams.add(SortParameterBean().apply {
            inflaterLayoutId = R.layout.layout_new_sort_ad_manager_sort_select
            hostActionId = R.id.tv_filter1
            groupId = R.id.sort_type_group
            outside = R.id.sort_type_outside
            height = ScreenUtils.dpToPx(450).toInt()
        })
    }

    companion object {
        /**
         * The tab type is stored in the arguments and read back in initVice.
         */
        fun newInstance(type: String): AdAsinPerformanceKeywordProductFragment {
            return AdAsinPerformanceKeywordProductFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
        }
    }

}
