/*
 * Shows the organic search terms found for one ASIN in a marketplace, with a strip of variant
 * ASINs to switch between and a bottom sheet to re-sort the list. loadData reads the arguments,
 * wires both adapters and the LiveData observers, then starts either a variation load (parent
 * ASIN) or a direct keyword load. Variation results pick the current ASIN and trigger a keyword
 * load, and keyword results fill searchTerms, which sortAndRefresh orders using sortField and
 * sortOrder before passing it to the adapter. marketplaceId and asin change whenever another
 * variant is chosen, so later loads and detail screens use the new pair.
 */
package com.garrotec.app.module.keywords.nature

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutNatureAsinKeywordsBinding
import com.garrotec.app.databinding.LayoutProductSelectBinding
import com.garrotec.app.module.keywords.search.Asin
import com.garrotec.app.module.keywords.search.AsinSearchAdapter
import com.garrotec.app.module.keywords.search.SearchTerm
import com.garrotec.app.module.keywords.search.SearchTermAdapter
import com.garrotec.app.module.keywords.search.detail.AsinKeywordsDetailActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import com.google.gson.Gson
import app.keywordsearch.AsinKeywordsViewModel
import app.marketplace.MarketplaceUtils
import app.pay.PackageNavigator

class NatureAsinKeywordsFragment : BaseBindingFragment<LayoutNatureAsinKeywordsBinding>() {

    private lateinit var viewModel: AsinKeywordsViewModel

    private var searchTermAdapter: SearchTermAdapter? = null
    private var asinAdapter: AsinSearchAdapter? = null
    /**
     * The defaults match the "weekly volume, descending" label that bindEvents puts on the sort
     * button, so the first list shown agrees with its label.
     */
    private var sortField = "weekSearchVolume"
    private var sortOrder = "desc"
    /**
     * Filled from each keyword result, then sorted in place, so it always holds the latest result
     * in the chosen order.
     */
    private var searchTerms = arrayListOf<SearchTerm>()
    /**
     * Replaced when a variant is picked or matched, so it may differ from the value passed in the
     * arguments.
     */
    private var marketplaceId = ""
    private var asin = ""
    private var isParent = false
    /**
     * Taken from the last keyword result; showEmptyState and showSearchTerms read it to show the
     * upgrade prompt instead of the list.
     */
    private var isUnsupported = false
    private var ticket = ""
    /**
     * Inflated at most once from binding.empty, then only shown or hidden.
     */
    private var emptyView: View? = null
    private var sortDialog: AdjustableBottomSheetDialog? = null

    companion object {
        /**
         * The bundle keys must match those read in loadData; the ASIN travels under "keywords".
         */
        fun newInstance(marketplaceId: String, keywords: String, isParent: Boolean, ticket: String): NatureAsinKeywordsFragment {
            val bundle = Bundle()
            bundle.putString("marketplaceId", marketplaceId)
            bundle.putString("keywords", keywords)
            bundle.putBoolean("is_parent", isParent)
            bundle.putString("ticket", ticket)
            val fragment = NatureAsinKeywordsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun loadData() {
        marketplaceId = arguments?.getString("marketplaceId") ?: ""
        asin = arguments?.getString("keywords") ?: ""
        isParent = arguments?.getBoolean("is_parent") ?: false
        ticket = arguments?.getString("ticket") ?: ""
        // Marketplaces outside the keyword list get the undeveloped notice, and the method returns
        // before any adapter, observer or request is set up.
        if (!MarketplaceUtils.getKeyWordMarketId().contains(marketplaceId)) {
            showUndevelopedState()
            return
        }
        viewModel = ViewModelProvider.NewInstanceFactory().create(AsinKeywordsViewModel::class.java)

        searchTermAdapter = SearchTermAdapter(requireContext())
        binding.rvKeywords?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = searchTermAdapter
        }
        // Opens the detail screen with the term serialised to JSON, plus the marketplace, ASIN and
        // ticket current at the time of the click.
        searchTermAdapter?.setClickListener(object : SearchTermAdapter.TermClickListener {
            override fun onTermClick(bean: SearchTerm) {
                val intent = Intent(requireContext(), AsinKeywordsDetailActivity::class.java)
                intent.putExtra("detail", Gson().toJson(bean))
                intent.putExtra("marketplaceId", marketplaceId)
                intent.putExtra("asin", asin)
                intent.putExtra("ticket", ticket)
                startActivity(intent)
            }
        })
        asinAdapter = AsinSearchAdapter(requireContext())
        binding.rvVariant.let {
            val manager = LinearLayoutManager(requireContext())
            manager.orientation = LinearLayoutManager.HORIZONTAL
            it.layoutManager = manager
            it.adapter = asinAdapter
        }
        asinAdapter?.setBackListener(object : AsinSearchAdapter.AsinClickListener {
            override fun onAsinClick(bean: Asin) {
                marketplaceId = bean.marketplaceId
                asin = bean.asin
                // A variant that reports no search terms clears the count and shows the empty
                // state without sending a request.
                if (bean.searchTermNumber == 0) {
                    //没有关键词 直接闪白页 展示空图
                    binding.tvKeywordsNum.text = ""
                    showEmptyState()
                } else {
                    refreshData()
                }
            }
        })
        // Fires after loadNatureKeywords; it selects a variant and then either loads its keywords
        // or shows the empty state.
        viewModel.variationBean.observe(this) {
            binding.tvVariantNum.text = String.format(FilterRadioLabels.getLocalizedString(R.string.keywordQuery_app_searchResult_asin), it.asins.size)
            if (it.asins.isNotEmpty()) {
                // Keeps the current ASIN if it is among the variants, otherwise falls back to the
                // first, e.g. asins [A, B, C] with asin B gives B, and the list below becomes [B,
                // A, C] with the selection first.
                val ad = it.asins.find { a -> a.asin == asin } ?: it.asins[0]
                asin = ad.asin
                marketplaceId = ad.marketplaceId
                // The variant strip is hidden only when the variation type is "NONE".
                binding.llVariant.visibility = if (it.variationType == "NONE") View.GONE else View.VISIBLE
                asinAdapter?.setSelectedAsin(ad)
                val data = arrayListOf<Asin>()
                data.addAll(it.asins)
                data.remove(ad)
                data.add(0, ad)
                asinAdapter?.updateAsins(data)
                if (ad.searchTermNumber == 0) {
                    binding.svKeywords.isRefreshing = false
                    showEmptyState()
                } else {
                    refreshData()
                }
            } else {
                binding.svKeywords.isRefreshing = false
                showEmptyState()
            }
        }
        viewModel.getKeywordsLiveData().observe(this) {
            binding.tvKeywordsNum.text = String.format(FilterRadioLabels.getLocalizedString(R.string.keywordQuery_app_search_result), it.resultNumber)
            binding.svKeywords.isRefreshing = false
            // Set before the state methods below run, since both read it to decide between the
            // list and the upgrade prompt.
            isUnsupported = it.status == "UNSUPPORTED"
            // Cleared on every result, so an empty result leaves no stale terms for a later
            // re-sort.
            this.searchTerms.clear()
            if (it.searchTerms.isEmpty()) {
                showEmptyState()
            } else {
                showSearchTerms()
                this.searchTerms.addAll(it.searchTerms)
                sortAndRefresh()
            }
        }
        // Shows the loading indicator until an observer turns it off. Parent ASINs go through the
        // variation lookup first, and others load keywords directly.
        binding.svKeywords.isRefreshing = true
        if (isParent) {
            viewModel.loadNatureKeywords(marketplaceId, asin)
        } else {
            refreshView()
        }
        // Any emission from the load state holder switches to the empty state.
        viewModel.loadStateHolder.observe(this) {
            this.showEmptyState()
        }
    }

    override fun bindEvents() {
        // Pull-to-refresh is turned off, so the refresh spinner works only as a loading indicator
        // set from code.
        binding.svKeywords.isEnabled = false
        binding.sort.text = Ama4sellerUtils.joinWithSeparator(FilterRadioLabels.getLocalizedString(R.string.aba_volume_week), FilterRadioLabels.getLocalizedString(R.string.desc))
        binding.sort.setOnClickListener { showSortDialog() }
        binding.tvPay.setOnClickListener {
            PackageNavigator.openPlanSelection(requireContext())
        }
    }

    override fun refreshView() {
        //关键词
        viewModel.loadKeywords(marketplaceId, asin, "")
    }

    private fun showUndevelopedState() {
        binding.svKeywords.isRefreshing = false
        if (emptyView != null) {
            emptyView?.visibility = View.VISIBLE
        } else {
            // The tip text is set only on first inflation; if the empty view already exists, its
            // current text is kept.
            emptyView = binding.empty.inflate().also {
                it.findViewById<TextView>(R.id.empty_tip).text = FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_undevelopedtip)
            }
        }
        binding.rvKeywords.visibility = View.GONE
        binding.llUpdate.visibility = View.GONE
    }

    private fun showEmptyState() {
        //数据为空
        binding.svKeywords.isRefreshing = false
        if (emptyView != null) {
            emptyView?.visibility = View.VISIBLE
        } else {
            emptyView = binding.empty.inflate()
        }
        binding.rvKeywords.visibility = View.GONE
        // An unsupported result shows the upgrade bar in place of the empty image.
        if (isUnsupported) {
            //不支持 提示升级套餐
            binding.llUpdate.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
        } else {
            binding.llUpdate.visibility = View.GONE
            emptyView?.visibility = View.VISIBLE
        }
    }

    private fun showSearchTerms() {
        //展示关键词
        binding.svKeywords.isRefreshing = false
        emptyView?.visibility = View.GONE
        if (isUnsupported) {
            //不支持 提示升级套餐
            binding.rvKeywords.visibility = View.GONE
            binding.llUpdate.visibility = View.VISIBLE
        } else {
            binding.rvKeywords.visibility = View.VISIBLE
            binding.llUpdate.visibility = View.GONE
        }
    }

    private fun refreshData() {
        binding.svKeywords.isRefreshing = true
        // Scrolls back to the top so the new results are seen from the start.
        binding.rvKeywords.smoothScrollToPosition(0)
        refreshView()
    }

    private fun sortAndRefresh() {
        // Does nothing until the adapter exists and there are terms, so a sort chosen while the
        // list is empty changes only the stored choice.
        searchTermAdapter?.let { ad ->
            if (searchTerms.isEmpty()) return
            ad.setMarketplaceId(marketplaceId)
            if (sortField == "weekSearchVolume") {
                //按搜索量排序
                if (sortOrder == "desc") {
                    //降序
                    if (searchTerms.size > 1) {
                        // compareValues treats null as smaller than any number, so the descending
                        // sort already places missing volumes last.
                        searchTerms.sortWith(Comparator { a, b ->
                            compareValues(b.searchVolume, a.searchVolume)
                        })
                    }
                } else {
                    if (searchTerms.size > 1) {
                        // Ascending order puts null volumes first; the step below then moves them
                        // to the end, e.g. [5, null, 9] becomes [null, 5, 9] and then [5, 9,
                        // null].
                        searchTerms.sortWith(Comparator { a, b -> compareValues(a.searchVolume, b.searchVolume) })
                    }
                }
                //搜索量为空的放在最后
                val cla = arrayListOf<SearchTerm>()
                searchTerms.forEach {
                    if (it.searchVolume == null) {
                        cla.add(it)
                    }
                }
                if (cla.isNotEmpty()) {
                    // removeAll followed by addAll keeps the null-volume terms in their sorted
                    // relative order at the tail.
                    searchTerms.removeAll(cla)
                    searchTerms.addAll(cla)
                }
            } else {
                //按自然排名排序
                if (sortOrder == "desc") {
                    //降序
                    if (searchTerms.size > 1) {
                        // For the rank field, "desc" compares a to b, so smaller naturalIdx values
                        // come first, e.g. 3 before 8; "asc" below reverses this.
                        searchTerms.sortWith(Comparator { a, b -> compareValues(a.naturalIdx, b.naturalIdx) })
                    }
                } else {
                    if (searchTerms.size > 1) {
                        searchTerms.sortWith(Comparator { a, b -> compareValues(b.naturalIdx, a.naturalIdx) })
                    }
                }
            }
            ad.updateTerms(searchTerms)
        }
    }

    private fun showSortDialog() {
        // The dialog and its radio group are built once and reused, so the last choice stays
        // checked when it is opened again.
        if (sortDialog == null) {
            sortDialog = AdjustableBottomSheetDialog(requireContext())
            val view = View.inflate(requireContext(), R.layout.layout_product_select, null)
            val b = LayoutProductSelectBinding.bind(view)
            b.rbSort1.text = Ama4sellerUtils.joinWithSeparator(FilterRadioLabels.getLocalizedString(R.string.aba_volume_week), FilterRadioLabels.getLocalizedString(R.string.desc))
            b.rbSort2.text = Ama4sellerUtils.joinWithSeparator(FilterRadioLabels.getLocalizedString(R.string.aba_volume_week), FilterRadioLabels.getLocalizedString(R.string.asc))
            b.rbSort3.text = Ama4sellerUtils.joinWithSeparator(FilterRadioLabels.getLocalizedString(R.string.keywordQuery_natureRank), FilterRadioLabels.getLocalizedString(R.string.desc))
            b.rbSort4.text = Ama4sellerUtils.joinWithSeparator(FilterRadioLabels.getLocalizedString(R.string.keywordQuery_natureRank), FilterRadioLabels.getLocalizedString(R.string.asc))
            sortDialog?.setContentView(view)

            // The listener fires only when the checked button changes, so tapping the option that
            // is already selected neither closes the dialog nor re-sorts.
            b.sortGroup.setOnCheckedChangeListener { _, _ ->
                sortDialog?.dismiss()
                // Copies the chosen button's label onto the sort button so it always names the
                // order in use.
                binding.sort.text = b.sortGroup.findViewById<RadioButton>(b.sortGroup.checkedRadioButtonId).text
                applySortOption(b.sortGroup.checkedRadioButtonId)
            }
        }
        sortDialog?.show()
    }

    private fun applySortOption(checkId: Int) {
        // An id outside the four buttons leaves the field and order unchanged, but the list is
        // still scrolled and re-sorted.
        when (checkId) {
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
        }
        binding.rvKeywords.smoothScrollToPosition(0)
        sortAndRefresh()
    }
}
