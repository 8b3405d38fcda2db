/*
 * Shows the search terms for the product held by the hosting ExploreProductDetailActivity, which
 * this fragment reads for marketplace, asin and ticket and asks to show or hide loading. refresh
 * pulls those values and calls loadKeywords on the view model. The keywords observer copies the
 * returned terms into searchTerms, and applySort orders them into the adapter, while a result with
 * no terms shows the empty view instead. A lazily built bottom sheet changes sortField and
 * sortOrder and re-sorts the held list without reloading. Tapping a term opens
 * AsinKeywordsDetailActivity with the term as JSON.
 */
package explorekeyword

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutExploreKeywordBinding
import com.garrotec.app.databinding.LayoutProductSelectBinding
import com.garrotec.app.module.explore.detail.Details
import com.garrotec.app.module.explore.detail.ExploreProductDetailActivity
import com.garrotec.app.module.keywords.search.SearchTerm
import com.garrotec.app.module.keywords.search.SearchTermAdapter
import com.garrotec.app.module.keywords.search.KeywordsViewModel
import com.garrotec.app.module.keywords.search.detail.AsinKeywordsDetailActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.AdjustableBottomSheetDialog
import com.google.gson.Gson

class ExploreKeywordFragment : BaseBindingFragment2<LayoutExploreKeywordBinding>() {

    private lateinit var viewModel: KeywordsViewModel
    private lateinit var adapter: SearchTermAdapter
    private var emptyView: View? = null
    private lateinit var bottomSheet: AdjustableBottomSheetDialog
    /**
     * Starts as an empty Details until refresh copies it from the host activity, so a tap before
     * that sends empty marketplace and asin values.
     */
    private var details: Details = Details()
    private var ticket: String = ""

    /**
     * sortField and sortOrder start as week search volume descending, matching the label initView
     * puts on binding.sort and the first radio button.
     */
    private var sortField = "weekSearchVolume"
    private var sortOrder = "desc"
    /**
     * Keeps the last loaded terms so a new sort choice can reorder them locally; the observer
     * clears and refills it on each load.
     */
    private var searchTerms = ArrayList<SearchTerm>()

    override fun initData() {
        // NewInstanceFactory.create builds a fresh instance that is not stored in a
        // ViewModelStore, so each initData call gets its own view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(KeywordsViewModel::class.java)
        adapter = SearchTermAdapter(requireContext())
        binding.rvKeyword.layoutManager = LinearLayoutManager(requireContext())
        binding.rvKeyword.adapter = adapter
        adapter.setClickListener(object : SearchTermAdapter.TermClickListener {
            override fun onTermClick(bean: SearchTerm) {
                Ama4sellerUtils.logItemClick(
                    "商品探索详情",
                    "72027",
                    "点击流量词到详情"
                )
                val intent = Intent(requireContext(), AsinKeywordsDetailActivity::class.java)
                intent.putExtra("detail", Gson().toJson(bean))
                intent.putExtra("marketplaceId", details.marketplaceId)
                intent.putExtra("asin", details.asin)
                // When the fragment is detached, no ticket extra is added and the activity still
                // starts; otherwise demo mode sends a fixed string and normal mode the seller
                // country code.
                if (isAdded) {
                    if ((activity as ExploreProductDetailActivity).isDemo()) {
                        intent.putExtra("ticket", "DEMO_TICKET_PLACEHOLDER")
                    } else {
                        intent.putExtra("ticket", (activity as ExploreProductDetailActivity).getSellerCountryCode())
                    }
                }
                startActivity(intent)
            }
        })
        // Hides the loading shown by refresh on both success and error, then rebuilds searchTerms
        // from the result.
        viewModel.keywordsLiveData.observe(this) {
            refreshDetailPage()
            binding.tvKeywordsNum.text = String.format(
                FilterRadioLabels.getLocalizedString(R.string.keywordQuery_app_search_result),
                it.resultNumber
            )
            searchTerms.clear()
            if (it.searchTerms.isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
                searchTerms.addAll(it.searchTerms)
                applySort()
            }
        }
        viewModel.errorLiveData.observe(this) {
            refreshDetailPage()
        }
        // Runs last so viewModel and adapter are set and refresh passes its isInitialized checks.
        refresh()
    }

    override fun initView() {
        binding.sort.text = Ama4sellerUtils.joinWithSeparator(
            FilterRadioLabels.getLocalizedString(R.string.aba_volume_week),
            FilterRadioLabels.getLocalizedString(R.string.desc)
        )
        binding.sort.setOnClickListener {
            showSortDialog()
        }
    }


    /**
     * Can be called by the host before initData; the isInitialized checks then skip loading, and
     * initData calls refresh again once both are ready.
     */
    override fun refresh() {
        if (!isAdded) {
            return
        }
        details = (activity as ExploreProductDetailActivity).getDetails()
        ticket= (activity as ExploreProductDetailActivity).getSellerCountryCode()
        // Loading is shown before the request and hidden by the keywords or error observer.
        if (::viewModel.isInitialized) {
            refreshDetailHeader()
            viewModel.loadKeywords(details.marketplaceId, details.asin,ticket)
        }
        if (::adapter.isInitialized) {
            adapter.setMarketplaceId(details.marketplaceId)
        }
    }

    private fun showEmptyView() {
        // The first call inflates mEmptyLayout and keeps the result; later calls only toggle its
        // visibility.
        if (emptyView != null) {
            emptyView!!.visibility = View.VISIBLE
        } else {
            emptyView = binding.mEmptyLayout.inflate()
        }
        binding.scroll.visibility = View.VISIBLE
        binding.rvKeyword.visibility = View.GONE

    }

    private fun hideEmptyView() {
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
        }
        binding.scroll.visibility = View.GONE
        binding.rvKeyword.visibility = View.VISIBLE

    }

    private fun applySort() {
        // With no terms the adapter is left untouched, since the empty view covers that case.
        if (!::adapter.isInitialized || searchTerms.isEmpty()) {
            return
        }
        adapter.setMarketplaceId(details.marketplaceId)
        if (sortField == "weekSearchVolume") {
            if (sortOrder == "desc") {
                if (searchTerms.size > 1) {
                    // compareValues treats null as smaller than any value, so here terms with no
                    // searchVolume already land last.
                    searchTerms.sortWith { o, o1 ->
                        compareValues(
                            o1.searchVolume,
                            o.searchVolume
                        )
                    }
                }
            } else {
                if (searchTerms.size > 1) {
                    searchTerms.sortWith { o, o1 ->
                        compareValues(
                            o.searchVolume,
                            o1.searchVolume
                        )
                    }
                }
            }
            // terms without a search volume are moved to the end
            val nullData = ArrayList<SearchTerm>()
            searchTerms.forEach {
                if (it.searchVolume == null) {
                    nullData.add(it)
                }
            }
            if (nullData.isNotEmpty()) {
                searchTerms.removeAll(nullData)
                searchTerms.addAll(nullData)
            }
        } else {
            // Any sortField other than weekSearchVolume orders by naturalIdx, with sortOrder
            // choosing the direction.
            if (sortOrder == "desc") {
                if (searchTerms.size > 1) {
                    searchTerms.sortWith { o, o1 ->
                        compareValues(
                            o.naturalIdx,
                            o1.naturalIdx
                        )
                    }
                }
            } else {
                if (searchTerms.size > 1) {
                    searchTerms.sortWith { o, o1 ->
                        compareValues(
                            o1.naturalIdx,
                            o.naturalIdx
                        )
                    }
                }
            }
        }
        adapter.updateTerms(searchTerms)
    }

    private fun refreshDetailPage() {
        if (!isAdded) {
            return
        }
        (activity as ExploreProductDetailActivity).hideLoading()
    }

    private fun refreshDetailHeader() {
        if (!isAdded) {
            return
        }
        (activity as ExploreProductDetailActivity).showLoading()
    }

    /**
     * Ids outside the four sort buttons leave sortField and sortOrder unchanged, but the list is
     * still re-sorted.
     */
    private fun onSortSelected(checkId: Int) {
        if (checkId == R.id.rb_sort1) {
            sortField = "weekSearchVolume"
            sortOrder = "desc"
        } else if (checkId == R.id.rb_sort2) {
            sortField = "weekSearchVolume"
            sortOrder = "asc"
        } else if (checkId == R.id.rb_sort3) {
            sortField = "natureRank"
            sortOrder = "desc"
        } else if (checkId == R.id.rb_sort4) {
            sortField = "natureRank"
            sortOrder = "asc"
        }
        applySort()
    }

    private fun showSortDialog() {
        // The sheet and its listener are built once and reused, so the checked button persists
        // between openings.
        if (!::bottomSheet.isInitialized) {
            bottomSheet = AdjustableBottomSheetDialog(requireContext())
            val view = View.inflate(requireContext(), R.layout.layout_product_select, null)
            val sortBinding = LayoutProductSelectBinding.bind(view)
            sortBinding.run {
                rbSort1.text = Ama4sellerUtils.joinWithSeparator(
                    FilterRadioLabels.getLocalizedString(R.string.aba_volume_week),
                    FilterRadioLabels.getLocalizedString(R.string.desc)
                )
                rbSort2.text = Ama4sellerUtils.joinWithSeparator(
                    FilterRadioLabels.getLocalizedString(R.string.aba_volume_week),
                    FilterRadioLabels.getLocalizedString(R.string.asc)
                )
                rbSort3.text = Ama4sellerUtils.joinWithSeparator(
                    FilterRadioLabels.getLocalizedString(R.string.keywordQuery_natureRank),
                    FilterRadioLabels.getLocalizedString(R.string.desc)
                )
                rbSort4.text = Ama4sellerUtils.joinWithSeparator(
                    FilterRadioLabels.getLocalizedString(R.string.keywordQuery_natureRank),
                    FilterRadioLabels.getLocalizedString(R.string.asc)
                )
            }
            bottomSheet.setContentView(view)
            // RadioGroup reports only changes, so tapping the already checked option does not
            // re-sort; otherwise the sheet closes, the chosen label is copied to binding.sort and
            // the list is re-sorted.
            sortBinding.sortGroup.setOnCheckedChangeListener { group, checkedId ->
                bottomSheet.dismiss()
                binding.sort.text = sortBinding.sortGroup.findViewById<RadioButton>(
                    sortBinding.sortGroup.checkedRadioButtonId
                ).text
                onSortSelected(sortBinding.sortGroup.checkedRadioButtonId)
            }
        }
        bottomSheet.show()
    }
}
