/*
 * Shows the competition indexes of a category as a two-column grid for a chosen date range.
 * initData builds the view model and the grid adapter, and initView relabels the range buttons and
 * listens for changes. Each change stores a range code and calls refresh. refresh reads the detail
 * bean from the host activity and asks the view model for the index items. refresh has no effect
 * until initData has created both the view model and the adapter.
 */
package app.category.analysis

import com.garrotec.app.category.analysis.CategoryAnalysisViewModel
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseBindingFragment2
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutCategoryAnalysisDetailCompetingBinding
import com.garrotec.app.module.category.detail.CategoryAnalysisDetailActivity
import com.garrotec.app.module.category.detail.CategoryAnalysisDetailBean
import com.garrotec.app.module.volume.detail.KeywordVolumeIndexAdapter
import com.garrotec.app.util.FilterRadioLabels

class CategoryCompetingFragment : BaseBindingFragment2<LayoutCategoryAnalysisDetailCompetingBinding>() {
    /**
     * Stays an empty bean until refresh copies the host activity's bean.
     */
    private var bean = CategoryAnalysisDetailBean()
    /**
     * This is the code for the first range button, and it is used until the user picks another
     * range.
     */
    private var dateRange = "l30d"
    private var viewModel: CategoryAnalysisViewModel? = null
    private var adapter: KeywordVolumeIndexAdapter? = null

    override fun initData() {
        // Calling the factory's create directly makes a new instance that no ViewModelStore keeps.
        viewModel = ViewModelProvider.NewInstanceFactory().create(CategoryAnalysisViewModel::class.java)

        // 初始化竞争态势
        adapter = KeywordVolumeIndexAdapter(requireContext())
        val recyclerView = binding.tvIndex
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.adapter = adapter
    }

    override fun initView() {
        // The buttons keep their ids but get new labels: last_fifteen_day shows 30 days,
        // last_thirty_day shows 90 days and last_sixty_day shows 12 months.
        binding.date.lastFifteenDay.text = String.format(
            FilterRadioLabels.getLocalizedString(R.string.ae_filter_last_num_days), 30
        )
        binding.date.lastThirtyDay.text = String.format(
            FilterRadioLabels.getLocalizedString(R.string.ae_filter_last_num_days), 90
        )
        binding.date.lastSixtyDay.text = FilterRadioLabels.getLocalizedString(R.string.ae_filter_last_12_month)
        // With the custom button hidden, only the three codes below can be chosen.
        binding.date.selfDefineDay.visibility = View.GONE
        // An id that matches no branch leaves dateRange unchanged but still refreshes.
        binding.date.daysGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.last_fifteen_day -> dateRange = "l30d"
                R.id.last_thirty_day -> dateRange = "l90d"
                R.id.last_sixty_day -> dateRange = "l12m"
            }
            refresh()
        }
    }

    override fun refresh() {
        // Returning early avoids requireContext when the fragment is detached, where it would
        // throw.
        if (!isAdded) return
        (activity as? CategoryAnalysisDetailActivity)?.let {
            bean = it.detailBean
            if (viewModel != null && adapter != null) {
                adapter?.apply {
                    setItems(viewModel!!.buildCountIndexes(requireContext(), bean, dateRange))
                }
            }
        }
    }
}
