/*
 * Shows the keyword list for one ASIN in a marketplace, with an optional horizontal strip of
 * variant ASINs to switch between. initData reads the arguments and stops at an unsupported
 * message if the marketplace is not in the primary list. Otherwise it wires two adapters and three
 * view-model observers before starting a load. A variations result picks the selected variant and
 * may trigger a keyword load, and a keywords result fills searchTerms. sortSearchTerms orders that
 * list locally by the sortField/sortOrder pair that the sort sheet sets. The show helpers toggle
 * the empty, upgrade (llUpdate) and list views and stop the refresh spinner.
 */
package com.garrotec.app.module.keywords.nature

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutNatureAsinKeywordsBinding
import com.garrotec.app.databinding.LayoutProductSelectBinding
import com.garrotec.app.module.keywords.search.Asin
import com.garrotec.app.module.keywords.search.AsinAdapter
import com.garrotec.app.module.keywords.search.KeywordSearchAdapter
import com.garrotec.app.module.keywords.search.SearchTerm
import com.garrotec.app.module.keywords.search.detail.AsinKeywordsDetailActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.SortBottomSheet
import com.google.gson.Gson
import app.marketplace.MarketplaceUtils as TimezoneUtils
import app.pay.PackageNavigator

class NatureKeywordsFragment : BaseBindingFragment2<LayoutNatureAsinKeywordsBinding>() {

    /**
     * Inflated from the empty stub by showEmptyState or showUnsupported on first use and reused
     * afterwards, so the stub is inflated at most once.
     */
    private var emptyView: View? = null
    /**
     * Built on the first showSortDialog call and reused, so the radio group keeps its last checked
     * option between openings.
     */
    private var sortBottomSheet: SortBottomSheet? = null
    private var isParent = false
    /**
     * Set from each keywords result whose status is UNSUPPORTED; while true, the show helpers show
     * llUpdate instead of the list or the empty view.
     */
    private var isUnsupported = false
    private lateinit var searchAdapter: KeywordSearchAdapter
    private lateinit var asinAdapter: AsinAdapter
    private lateinit var viewModel: NatureKeywordsViewModel

    // 选中的变体asin默认按周搜索量降序排序
    private var sortField = "weekSearchVolume"
    private var sortOrder = "desc"
    /**
     * Working copy of the latest keywords result, reordered in place by sortSearchTerms, so
     * changing the sort needs no new request.
     */
    private var searchTerms = ArrayList<SearchTerm>()

    // 配置变体asin参数
    private var marketplaceId = ""
    /**
     * Starts as the keywords argument and is replaced by the selected variant; with marketplaceId
     * it is the key every refresh loads.
     */
    private var asin = ""
    private var ticket = ""

    companion object {
        /**
         * The argument keys must match those read in initData; keywords carries the ASIN.
         */
        fun newInstance(marketplaceId: String, keywords: String, isParent: Boolean, ticket: String) =
                NatureKeywordsFragment().apply {
                    arguments = Bundle().apply {
                        putString("marketplaceId", marketplaceId)
                        putString("keywords", keywords)
                        putBoolean("is_parent", isParent)
                        putString("ticket", ticket)
                    }
                }
    }

    /**
     * Hides the list and stops the spinner; an unsupported last result shows llUpdate and hides
     * the empty view, otherwise the reverse.
     */
    private fun showEmptyState() {
        binding.apply {
            svKeywords.isRefreshing = false
            if (emptyView != null) {
                emptyView!!.visibility = View.VISIBLE
            } else {
                emptyView = empty.inflate()
            }
            rvKeywords.visibility = View.GONE
            if (isUnsupported) {
                llUpdate.visibility = View.VISIBLE
                emptyView!!.visibility = View.GONE
            } else {
                llUpdate.visibility = View.GONE
                emptyView!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs before any adapter exists; the tip text is written only when this call is the one that
     * inflates the view.
     */
    private fun showUnsupported() {
        binding.apply {
            svKeywords.isRefreshing = false
            if (emptyView != null) {
                emptyView!!.visibility = View.VISIBLE
            } else {
                emptyView = empty.inflate()
                emptyView!!.findViewById<TextView>(R.id.empty_tip).text = ResourceHelper.getString(R.string.orderdistrmap_undevelopedtip)
            }
            rvKeywords.visibility = View.GONE
            llUpdate.visibility = View.GONE
        }
    }

    /**
     * Reloads keywords for the current marketplaceId and asin; the spinner stays on until an
     * observer or show helper turns it off.
     */
    private fun showRefreshing() {
        binding.apply {
            svKeywords.isRefreshing = true
            rvKeywords.smoothScrollToPosition(0)
        }
        refresh()
    }

    private fun showSortDialog() {
        if (sortBottomSheet == null) {
            sortBottomSheet = SortBottomSheet(requireContext())
            val contentView = View.inflate(requireContext(), R.layout.layout_product_select, null)
            val contentBinding = LayoutProductSelectBinding.bind(contentView)
            contentBinding.apply {
                rbSort1.text = Ama4sellerUtils.joinWithSeparator(ResourceHelper.getString(R.string.aba_volume_week), ResourceHelper.getString(R.string.desc))
                rbSort2.text = Ama4sellerUtils.joinWithSeparator(ResourceHelper.getString(R.string.aba_volume_week), ResourceHelper.getString(R.string.asc))
                rbSort3.text = Ama4sellerUtils.joinWithSeparator(ResourceHelper.getString(R.string.keywordQuery_natureRank), ResourceHelper.getString(R.string.desc))
                rbSort4.text = Ama4sellerUtils.joinWithSeparator(ResourceHelper.getString(R.string.keywordQuery_natureRank), ResourceHelper.getString(R.string.asc))
            }
            sortBottomSheet!!.setContentView(contentView)
            // The label copies the checked button's text and the new order is applied at once.
            contentBinding.sortGroup.setOnCheckedChangeListener { _, _ ->
                sortBottomSheet!!.dismiss()
                binding.sort.text = contentBinding.sortGroup.findViewById<RadioButton>(contentBinding.sortGroup.checkedRadioButtonId).text
                onSortChanged(contentBinding.sortGroup.checkedRadioButtonId)
            }
        }
        sortBottomSheet!!.show()
    }

    /**
     * Only sets the sort state and reorders the cached terms, with no request; an unknown id keeps
     * the previous fields but still re-sorts.
     */
    private fun onSortChanged(sortViewId: Int) {
        when (sortViewId) {
            R.id.rb_sort1 -> {
                sortField = "weekSearchVolume"
                sortOrder = "desc"

            }
            R.id.rb_sort2 -> {
                sortField = "weekSearchVolume"
                sortOrder = "asc"
            }
            R.id.rb_sort3 -> {
                sortField = "natureRank"
                sortOrder = "desc"
            }
            R.id.rb_sort4 -> {
                sortField = "natureRank"
                sortOrder = "asc"
            }
            else -> Unit
        }
        binding.rvKeywords.smoothScrollToPosition(0)
        sortSearchTerms()
    }

    /**
     * Even with terms received, an unsupported status keeps the list hidden behind llUpdate.
     */
    private fun showSearchTerms() {
        binding.apply {
            svKeywords.isRefreshing = false
            emptyView?.visibility = View.GONE
            if (isUnsupported) {
                rvKeywords.visibility = View.GONE
                llUpdate.visibility = View.VISIBLE
            } else {
                rvKeywords.visibility = View.VISIBLE
                llUpdate.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        marketplaceId = arguments?.getString("marketplaceId") ?: ""
        asin = arguments?.getString("keywords") ?: ""
        isParent = arguments?.getBoolean("is_parent") ?: false
        ticket = arguments?.getString("ticket") ?: ""

        // Unsupported marketplaces return early, so the view model, adapters and observers are
        // never set up and the lateinit fields stay unassigned.
        val marketplace = TimezoneUtils.getPrimaryMarketplaceIds()
        if (!marketplace.contains(marketplaceId)) {
            showUnsupported()
            return
        }

        // NewInstanceFactory.create builds a fresh instance instead of taking one from a
        // ViewModelStore, so it lives only as long as this fragment object.
        viewModel = ViewModelProvider.NewInstanceFactory().create(NatureKeywordsViewModel::class.java)
        searchAdapter = KeywordSearchAdapter(requireContext())
        binding.rvKeywords.layoutManager = LinearLayoutManager(requireContext())
        binding.rvKeywords.adapter = searchAdapter
        searchAdapter.setOnSearchTermClickListener(object : KeywordSearchAdapter.SearchTermClickListener {
            override fun onSearchTermClick(bean: SearchTerm) {
                // The detail screen gets the term as JSON plus whichever marketplaceId and asin
                // are selected at click time.
                val intent = Intent(requireContext(), AsinKeywordsDetailActivity::class.java)
                intent.putExtra("detail", Gson().toJson(bean))
                intent.putExtra("marketplaceId", marketplaceId)
                intent.putExtra("asin", asin)
                intent.putExtra("ticket", ticket)
                startActivity(intent)
            }
        })

        asinAdapter = AsinAdapter(requireContext())
        binding.rvVariant.run {
            val linearLayoutManager = LinearLayoutManager(requireContext())
            linearLayoutManager.orientation = RecyclerView.HORIZONTAL
            layoutManager = linearLayoutManager
            adapter = asinAdapter
        }
        asinAdapter.setOnAsinClickListener(object : AsinAdapter.AsinClickListener {
            override fun onAsinClick(bean: Asin) {
                // The key is updated before refresh so the new ASIN is loaded; a variant with zero
                // search terms skips the request and clears the count.
                marketplaceId = bean.marketplaceId
                asin = bean.asin
                if (bean.searchTermNumber != 0) {
                    showRefreshing()
                } else {
                    binding.tvKeywordsNum.text = ""
                    showEmptyState()
                }
            }
        })

        viewModel.variations().observe(this) {
            binding.tvVariantNum.text = String.format(ResourceHelper.getString(R.string.keywordQuery_app_searchResult_asin), it.asins.size)
            if (it.asins.isNotEmpty()) {
                // Keeps the current asin selected if the list contains it, else falls back to the
                // first variant; e.g. variants [B, C] with asin A selects B.
                val bean = it.asins.firstOrNull { selectedAsin -> selectedAsin.asin == asin } ?: it.asins.first()
                asin = bean.asin
                marketplaceId = bean.marketplaceId
                // The strip is hidden when variationType is NONE, but the selected ASIN still
                // drives the keyword load.
                binding.llVariant.visibility = if (it.variationType != "NONE") View.VISIBLE else View.GONE
                // The selected variant is moved to the front of a copy, so the strip always starts
                // with it.
                if (this::asinAdapter.isInitialized) {
                    asinAdapter.setSelected(bean)
                    val asins = ArrayList<Asin>()
                    asins.addAll(it.asins)
                    asins.remove(bean)
                    asins.add(0, bean)
                    asinAdapter.updateData(asins)
                }
                if (bean.searchTermNumber != 0) {
                    showRefreshing()
                } else {
                    binding.svKeywords.isRefreshing = false
                    showEmptyState()
                }
            } else {
                binding.svKeywords.isRefreshing = false
                showEmptyState()
            }
            // 如果数组是空的，则没有变体asin
        }

        viewModel.asinKeywords().observe(this) {
            binding.tvKeywordsNum.text = String.format(ResourceHelper.getString(R.string.keywordQuery_app_search_result), it.resultNumber)
            binding.svKeywords.isRefreshing = false
            // Must be set before the show helpers below, which read it to choose between llUpdate
            // and the list.
            isUnsupported = it.status == "UNSUPPORTED"
            // Cleared even for an empty result, so a later sort change cannot bring back the
            // previous ASIN's terms.
            searchTerms.clear()
            if (it.searchTerms.isEmpty()) {
                showEmptyState()
            } else {
                showSearchTerms()
                searchTerms.addAll(it.searchTerms)
                sortSearchTerms()
            }
        }

        // The spinner is turned on before the first request; parent ASINs load through
        // loadParentKeywords, others call refresh directly.
        binding.svKeywords.isRefreshing = true
        if (isParent) {
            viewModel.loadParentKeywords(marketplaceId, asin)
        } else {
            refresh()
        }

        viewModel.errorMessage().observe(this) {
            showEmptyState()
        }
    }

    override fun initView() {
        // Disables the pull gesture, so the spinner is driven only from code.
        binding.svKeywords.isEnabled = false

        // Matches the default sortField and sortOrder, so the label and the first ordering agree.
        binding.sort.text = Ama4sellerUtils.joinWithSeparator(ResourceHelper.getString(R.string.aba_volume_week), ResourceHelper.getString(R.string.desc))
        binding.sort.setOnClickListener { showSortDialog() }

        binding.tvPay.setOnClickListener {
            PackageNavigator.openPlanSelection(requireContext())
        }
    }

    override fun refresh() {
        viewModel.loadSearchTerms(marketplaceId, asin, "")
    }

    /**
     * Does nothing before the adapter exists or while there are no terms; an empty result leaves
     * the adapter's old data, which the empty state hides.
     */
    private fun sortSearchTerms() {
        if (this::searchAdapter.isInitialized) {
            if (searchTerms.isNotEmpty()) {
                searchAdapter.setMarketplaceId(marketplaceId)
                // 周搜索量，有值就对有值进行排序，没值就对没值进行排序。都需要放到最后面
                if (sortField == "weekSearchVolume") {
                    if (sortOrder == "desc") {
                        if (searchTerms.size > 1) {
                            searchTerms.sortWith(SearchVolumeDescComparator())
                        }
                    } else {
                        if (searchTerms.size > 1) {
                            searchTerms.sortWith(SearchVolumeAscComparator())
                        }
                    }
                    // compareValues ranks null below any value, so this pass moves every
                    // null-volume term to the end and keeps their order; e.g. volumes [5, null, 9]
                    // sorted asc give [null, 5, 9], then [5, 9, null].
                    val list = arrayListOf<SearchTerm>()
                    for (i in searchTerms) {
                        if (i.searchVolume == null) {
                            list.add(i)
                        }
                    }
                    if (list.isNotEmpty()) {
                        searchTerms.removeAll(list)
                        searchTerms.addAll(list)
                    }
                } else {
                    // For natureRank, desc sorts naturalIdx ascending and asc sorts it descending,
                    // and no step moves missing values.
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
                searchAdapter.updateData(searchTerms)
            }
        }
    }

    /**
     * compareValues puts nulls before any non-null value.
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
     * Swapping the arguments reverses the order, so nulls sort last.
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
}
