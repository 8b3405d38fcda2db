/*
 * Shows the ad overview's top-five rank list and lets the user pick one of six rankings from a
 * bottom sheet. The fragment keeps the chosen sortType, sortField and sortOrder. On each refresh
 * it reads the date range from the host MultiAdOverViewActivity and asks
 * MultiAdOverViewRankViewModel to load the list. The host's loading indicator is shown before each
 * request and hidden when either the list or an error arrives. A result switches between the
 * RecyclerView and an empty-state layout that is inflated the first time a result is empty.
 */
package com.garrotec.app.module.overview.rank

import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutMultiAdOverviewRankBinding
import com.garrotec.app.databinding.LayoutProductSelectBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.overview.MultiAdOverViewActivity
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.SortBottomSheet

class MultiAdOverViewRankFragment : BaseBindingFragment2<LayoutMultiAdOverviewRankBinding>() {
    private var timeRange = IntentTimeBean()
    /**
     * sortType is sent with the request and also passed to adapter.updateList. applySortOption
     * sets it to 2 for the ASIN rankings, 0 for the marketplace rankings and 1 for the campaign
     * ACOS rankings. These defaults match the first option, ASIN by ad spend, descending.
     */
    private var sortType = 2
    private var sortField = "spend"
    private var sortOrder = "desc"

    private lateinit var viewModel: MultiAdOverViewRankViewModel
    private lateinit var adapter: MultiAdOverViewRankAdapter
    /**
     * Stays null until the first empty result inflates the empty-state layout. After that, the
     * same view is only shown or hidden.
     */
    private var emptyLayout: View? = null
    /**
     * Built on the first tap and reused afterwards, so the radio group listener is registered only
     * once.
     */
    private lateinit var bottomSheet: SortBottomSheet


    override fun initView() {
        // NewInstanceFactory only instantiates the class and does not store it in a
        // ViewModelStore. A new view model is therefore made each time initView runs.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiAdOverViewRankViewModel::class.java)
        adapter = MultiAdOverViewRankAdapter(requireContext())
        binding.rvRank.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRank.adapter = adapter

        // refresh returns early unless viewModel is initialized, so this call has to come after
        // the assignment above.
        refresh()
        viewModel.rankList.observe(this) {
            // Every delivered list, empty or not, ends the loading state that refresh started.
            requestActivityRefresh()
            val isEmpty = it.isEmpty()
            // A non-empty list hides the empty view and passes the rows together with the current
            // sortType to the adapter.
            if (!isEmpty && this::adapter.isInitialized) {
                emptyLayout?.visibility = View.GONE
                binding.rvRank.visibility = View.VISIBLE
                adapter.updateList(it, sortType)
            } else {
                // The empty layout is inflated only once. Later empty results just make it visible
                // again.
                if (emptyLayout == null) {
                    emptyLayout = binding.emptyContent.inflate()
                } else {
                    emptyLayout?.visibility = View.VISIBLE
                }
                binding.rvRank.visibility = View.GONE
            }
        }
        // An error only hides the loading indicator, and the previous list stays on screen.
        viewModel.errorMessage.observe(this) { requestActivityRefresh() }
    }

    override fun initData() {
        // The header starts with the first option's label, which matches the default sort fields.
        binding.tvIndex.setText(ResourceHelper.getString(R.string.adoverview_asin_adcost_top5))
        binding.tvIndex.setOnClickListener {
            onSortClick(it)
        }
    }

    /**
     * Called at start-up and after every sort change. It re-reads the host's time range, so a date
     * change made there is picked up. The cast requires the host to be a MultiAdOverViewActivity.
     * Before initView has created viewModel, this method loads nothing.
     */
    override fun refresh() {
        if (isAdded) {
            val parentActivity = activity as MultiAdOverViewActivity
            timeRange = parentActivity.getIntentTimeBean()
            if (this::viewModel.isInitialized) {
                showActivityLoading()
                viewModel.loadRankList(timeRange, sortType, sortField, sortOrder)
            }
        }
    }

    /**
     * Only hides the host's loading indicator. It does nothing when the fragment is detached or
     * the host is another activity.
     */
    private fun requestActivityRefresh() {
        val parent = activity
        if (!isAdded || parent !is MultiAdOverViewActivity) return
        parent.hideLoading()
    }

    private fun showActivityLoading() {
        val parent = activity
        if (!isAdded || parent !is MultiAdOverViewActivity) return
        parent.showLoading()
    }

    /**
     * sort
     */
    private fun onSortClick(it: View) {
        showSortDialog()
    }

    private fun showSortDialog() {
        // The sheet and its listener are built on the first call only. Later calls just show the
        // existing sheet.
        if (!this::bottomSheet.isInitialized) {
            bottomSheet = SortBottomSheet(requireContext())
            val view = View.inflate(requireContext(), R.layout.layout_product_select, null)
            // This local binding shadows the fragment's binding, which is why the header text
            // below is reached through this.binding.
            var binding = LayoutProductSelectBinding.bind(view)
            binding.rbSort1.text = ResourceHelper.getString(R.string.adoverview_asin_adcost_top5)
            binding.rbSort2.text =
                ResourceHelper.getString(R.string.adoverview_marketplace_adcost_top5)
            binding.rbSort3.text = ResourceHelper.getString(R.string.adoverview_asin_revenue_top5)
            binding.rbSort4.text =
                ResourceHelper.getString(R.string.adoverview_marketplace_revenue_top5)
            // Options five and six are made visible here for the two campaign ACOS rankings.
            binding.rbSort5.visibility = View.VISIBLE
            binding.rbSort6.visibility = View.VISIBLE
            binding.rbSort5.text = ResourceHelper.getString(R.string.adoverview_campaign_acos_top5)
            binding.rbSort6.text = ResourceHelper.getString(R.string.adoverview_campaign_acos_last5)
            bottomSheet.setContentView(view)
            // When the checked option changes, the sheet closes, the header takes the label of the
            // chosen button, and the matching sort is applied and loaded. The listener fires only
            // on a change, so picking the option that is already checked does nothing.
            binding.sortGroup.setOnCheckedChangeListener { _, _ ->
                bottomSheet.dismiss()
                this.binding.tvIndex.text = binding.sortGroup.findViewById<RadioButton>(
                    binding.sortGroup.getCheckedRadioButtonId()
                )
                    .getText()
                applySortOption(binding.sortGroup.getCheckedRadioButtonId())
            }
        }
        bottomSheet.show()
    }

    /**
     * Turns the checked option into the request's sort triple and reloads. For example, option 5
     * gives type 1, field acos and order asc. An id that is not listed keeps the previous sort but
     * still triggers a reload.
     */
    private fun applySortOption(checkedId: Int) {
        when (checkedId) {
            R.id.rb_sort1 -> {
                sortType = 2
                sortField = "spend"
                sortOrder = "desc"
            }
            R.id.rb_sort2 -> {
                sortType = 0
                sortField = "spend"
                sortOrder = "desc"
            }
            R.id.rb_sort3 -> {
                sortType = 2
                sortField = "sales"
                sortOrder = "desc"
            }
            R.id.rb_sort4 -> {
                sortType = 0
                sortField = "sales"
                sortOrder = "desc"
            }
            R.id.rb_sort5 -> {
                sortType = 1
                sortField = "acos"
                sortOrder = "asc"
            }
            R.id.rb_sort6 -> {
                sortType = 1
                sortField = "acos"
                sortOrder = "desc"
            }
        }
        refresh()
    }

}
