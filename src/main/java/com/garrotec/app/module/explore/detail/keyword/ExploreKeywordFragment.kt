/*
 * Shows the keyword (search term) list for the product open in ExploreProductDetailActivity, and
 * lets the user sort it or open a term's detail screen. refresh reads the marketplace id, asin and
 * ticket from that activity and asks KeywordSearchViewModel to load keywords. The observer in
 * initView copies each result into searchTerms, toggles the empty view and calls
 * sortAndRefreshList. The sort bottom sheet only changes sortField and sortOrder and re-sorts the
 * list already loaded, without a new request. Every call into the host is guarded by isAdded and
 * casts it to ExploreProductDetailActivity.
 */
package com.garrotec.app.module.explore.detail.keyword

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutExploreKeywordBinding
import com.garrotec.app.databinding.LayoutProductSelectBinding
import com.garrotec.app.module.explore.detail.Details
import com.garrotec.app.module.explore.detail.ExploreProductDetailActivity
import com.garrotec.app.module.keywords.search.KeywordSearchAdapter
import com.garrotec.app.module.keywords.search.KeywordSearchViewModel
import com.garrotec.app.module.keywords.search.SearchTerm
import com.garrotec.app.module.keywords.search.detail.AsinKeywordsDetailActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.SortBottomSheet
import com.google.gson.Gson

class ExploreKeywordFragment : BaseBindingFragment2<LayoutExploreKeywordBinding>() {

    /**
     * Both are created in initView, so a refresh that runs before initView only reads the details
     * and ticket and skips loading.
     */
    private var mAdapter: KeywordSearchAdapter? = null
    private var viewModel: KeywordSearchViewModel? = null

    private var mEmpty: View? = null
    private var mBottomSheet: SortBottomSheet? = null

    /**
     * Overwritten on each refresh from the host activity; the click handler and sortAndRefreshList
     * read marketplaceId and asin from it.
     */
    private var details: Details = Details()
    private var ticket = ""

    /**
     * The defaults match the first sort option and the label set in initData: weekly search
     * volume, descending. Only "weekSearchVolume"/"natureRank" and "desc"/"asc" are ever written
     * here.
     */
    private var sortField = "weekSearchVolume"
    private var sortOrder = "desc"
    /**
     * Holds the terms of the last result. It is cleared on every result, so an empty result leaves
     * nothing to sort.
     */
    private var searchTerms: ArrayList<SearchTerm> = ArrayList()

    override fun initView() {
        // NewInstanceFactory just instantiates the class, so each initView makes a fresh instance
        // that is not kept in a ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(KeywordSearchViewModel::class.java)
        mAdapter = KeywordSearchAdapter(requireContext())
        binding.rvKeyword.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        // 列表点击事件
        mAdapter?.setOnItemClickListener(object : KeywordSearchAdapter.SearchTermClickListener {
            override fun onItemClick(bean: SearchTerm) {
                Ama4sellerUtils.logItemClick("商品探索详情", "72027", "点击流量词到详情")
                val intent = Intent(requireContext(), AsinKeywordsDetailActivity::class.java)
                // The clicked term is passed as JSON under "detail", with the marketplace id and
                // asin taken from the last refresh.
                intent.putExtra("detail", Gson().toJson(bean))
                intent.putExtra("marketplaceId", details.marketplaceId)
                intent.putExtra("asin", details.asin)
                // A ticket is attached only when isAdded holds. The activity decides between the
                // fixed value and its own ticket.
                if (isAdded) {
                    if ((activity as ExploreProductDetailActivity).useDefaultTicket()) {
                        intent.putExtra("ticket", "YOUR_TICKET")
                    } else {
                        intent.putExtra("ticket", (activity as ExploreProductDetailActivity).getTicket())
                    }
                }
                // 跳转到词详情
                startActivity(intent)
            }
        })

        // Each result refreshes the host header, shows the total from resultNumber and replaces
        // the list contents.
        viewModel?.getKeywordsResult()?.observe(this, Observer {
            refreshHeader()
            binding.tvKeywordsNum.text =
                String.format(ResourceHelper.getString(R.string.keywordQuery_app_search_result), it.resultNumber)
            searchTerms.clear()
            if (it.searchTerms.isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
                searchTerms.addAll(it.searchTerms)
                sortAndRefreshList()
            }
        })

        // On error only the header is refreshed; the list and empty view keep their previous
        // state.
        viewModel?.errorMessage?.observe(this, Observer {
            refreshHeader()
        })
        // Runs after the adapter and observers exist, so the first result reaches the observer.
        refresh()
    }

    override fun initData() {
        // The initial label mirrors the default sortField and sortOrder.
        binding.sort.text = Ama4sellerUtils.joinWithSeparator(
            ResourceHelper.getString(R.string.aba_volume_week),
            ResourceHelper.getString(R.string.desc)
        )
        binding.sort.setOnClickListener {
            showSortDialog()
        }
    }

    override fun refresh() {
        // Nothing loads unless isAdded holds, because the details and the ticket are read from the
        // hosting ExploreProductDetailActivity.
        if (!isAdded) return

        details = (activity as ExploreProductDetailActivity).getDetails()
        ticket = (activity as ExploreProductDetailActivity).getTicket()
        // The host's updateState is called before each load request.
        if (viewModel != null) {
            updateActivityState()
            viewModel?.loadAsinKeywords(details.marketplaceId, details.asin, ticket)
        }
        // Set even when viewModel is null, so items already shown use the current marketplace.
        mAdapter?.setMarketplaceId(details.marketplaceId)
    }

    /**
     * compareValues orders null before any non-null value, so terms without a volume come first
     * here until the null step in sortAndRefreshList moves them.
     */
    class SearchVolumeAscComparator : Comparator<SearchTerm> {
        override fun compare(left: SearchTerm, right: SearchTerm): Int {
            return compareValues(left.searchVolume, right.searchVolume)
        }
    }

    class NaturalIdxAscComparator : Comparator<SearchTerm> {
        override fun compare(left: SearchTerm, right: SearchTerm): Int {
            return compareValues(left.naturalIdx, right.naturalIdx)
        }
    }

    /**
     * Descending by swapping the arguments, so null volumes already sort last with this
     * comparator.
     */
    class SearchVolumeDescComparator : Comparator<SearchTerm> {
        override fun compare(left: SearchTerm, right: SearchTerm): Int {
            return compareValues(right.searchVolume, left.searchVolume)
        }
    }

    class NaturalIdxDescComparator : Comparator<SearchTerm> {
        override fun compare(left: SearchTerm, right: SearchTerm): Int {
            return compareValues(right.naturalIdx, left.naturalIdx)
        }
    }

    private fun showEmptyView() {
        // The layout is inflated on first use and the result cached, so inflate runs once; later
        // calls only make it visible.
        if (mEmpty != null) {
            mEmpty?.visibility = View.VISIBLE
        } else {
            mEmpty = binding.mEmptyLayout.inflate()
        }
        // While empty, scroll is shown and the list hidden; hideEmptyView reverses both.
        binding.scroll.visibility = View.VISIBLE
        binding.rvKeyword.visibility = View.GONE
    }

    private fun hideEmptyView() {
        mEmpty?.visibility = View.GONE
        binding.scroll.visibility = View.GONE
        binding.rvKeyword.visibility = View.VISIBLE
    }

    private fun sortAndRefreshList() {
        // A null adapter or an empty list returns early without calling setItems; the empty view
        // covers the empty case.
        if (mAdapter == null || searchTerms.isEmpty()) {
            return
        }
        mAdapter?.setMarketplaceId(details.marketplaceId)
        if (sortField == "weekSearchVolume") {
            if (sortOrder == "desc") {
                // Lists with fewer than two terms skip sorting.
                if (searchTerms.size > 1) {
                    searchTerms.sortWith(SearchVolumeDescComparator())
                }
            } else {
                if (searchTerms.size > 1) {
                    searchTerms.sortWith(SearchVolumeAscComparator())
                }
            }
            // terms without a search volume always go to the end
            val nullList = searchTerms.filter {
                it.searchVolume == null
            }
            // Example: ascending volumes [null, 5, 9] become [5, 9, null], and several null terms
            // keep their relative order. In descending order the nulls are already last, so this
            // only re-appends them.
            if (nullList.isNotEmpty()) {
                searchTerms.removeAll(nullList)
                searchTerms.addAll(nullList)
            }
        } else {
            // For natureRank, "desc" sorts by ascending naturalIdx and "asc" by descending
            // naturalIdx, so the descending option puts the smallest index first.
            if (sortOrder == "desc") {
                if (searchTerms.size > 1) {
                    searchTerms.sortWith(NaturalIdxAscComparator())
                }
            } else {
                if (searchTerms.size > 1) {
                    searchTerms.sortWith(NaturalIdxDescComparator())
                }
            }
        }
        // The sorted list instance itself is handed to the adapter.
        mAdapter?.setItems(searchTerms)
    }

    /**
     * Both helpers return silently when the fragment is detached, since the cast to the host needs
     * an attached activity.
     */
    private fun refreshHeader() {
        if (!isAdded) return
        (activity as ExploreProductDetailActivity).refreshHeader()
    }

    private fun updateActivityState() {
        if (!isAdded) return
        (activity as ExploreProductDetailActivity).updateState()
    }

    private fun showSortDialog() {
        // The sheet and its radio labels are built once and reused; later calls only show it
        // again.
        if (mBottomSheet == null) {
            mBottomSheet = SortBottomSheet(requireContext())
            val view = View.inflate(requireContext(), R.layout.layout_product_select, null)
            val dialogBinding = LayoutProductSelectBinding.bind(view)
            dialogBinding.rbSort1.text = Ama4sellerUtils.joinWithSeparator(
                ResourceHelper.getString(R.string.aba_volume_week),
                ResourceHelper.getString(R.string.desc)
            )
            dialogBinding.rbSort2.text = Ama4sellerUtils.joinWithSeparator(
                ResourceHelper.getString(R.string.aba_volume_week),
                ResourceHelper.getString(R.string.asc)
            )
            dialogBinding.rbSort3.text = Ama4sellerUtils.joinWithSeparator(
                ResourceHelper.getString(R.string.keywordQuery_natureRank),
                ResourceHelper.getString(R.string.desc)
            )
            dialogBinding.rbSort4.text = Ama4sellerUtils.joinWithSeparator(
                ResourceHelper.getString(R.string.keywordQuery_natureRank),
                ResourceHelper.getString(R.string.asc)
            )
            mBottomSheet?.setContentView(view)
            // A change of checked button closes the sheet, copies that button's text to the sort
            // label, maps its id to sortField and sortOrder, and re-sorts the loaded list locally.
            // Picking the option that is already checked fires no change.
            dialogBinding.sortGroup.setOnCheckedChangeListener { _, _ ->
                mBottomSheet?.dismiss()
                binding.sort.text = dialogBinding.sortGroup
                    .findViewById<RadioButton>(dialogBinding.sortGroup.checkedRadioButtonId).text
                val checkedId = dialogBinding.sortGroup.checkedRadioButtonId
                // An id that matches no branch leaves the previous field and order, and the list
                // is re-sorted with them.
                when {
                    checkedId == R.id.rb_sort1 -> {
                        sortField = "weekSearchVolume"
                        sortOrder = "desc"
                    }
                    checkedId == R.id.rb_sort2 -> {
                        sortField = "weekSearchVolume"
                        sortOrder = "asc"
                    }
                    checkedId == R.id.rb_sort3 -> {
                        sortField = "natureRank"
                        sortOrder = "desc"
                    }
                    checkedId == R.id.rb_sort4 -> {
                        sortField = "natureRank"
                        sortOrder = "asc"
                    }
                }
                sortAndRefreshList()
            }
        }
        mBottomSheet?.show()
    }
}
