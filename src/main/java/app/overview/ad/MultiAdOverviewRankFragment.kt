/*
 * Shows a ranked list of multi-ad overview rows and lets the user pick one of six ranking options
 * from a bottom sheet. Each option sets the viewType, sortColumn and sortOrder fields, and refresh
 * sends them with the host activity's time range to MultiAdRankViewModel. Results from
 * resultLiveData go to the adapter or switch to an empty layout. Result and load-state updates
 * both hide the loading indicator shown at request time.
 */
package app.overview.ad

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment2
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiAdOverviewRankBinding
import com.garrotec.app.databinding.LayoutProductSelectBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.overview.MultiAdOverViewActivity
import com.garrotec.app.module.overview.rank.MultiAdOverViewRankBean
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.ColumnSettingSheet

class MultiAdOverviewRankFragment :
    BaseBindingFragment2<LayoutMultiAdOverviewRankBinding>() {

    private var mBottomSheet: ColumnSettingSheet? = null
    private var mAdapter: MultiAdRankAdapter? = null

    private var viewModel: MultiAdRankViewModel? = null

    private var emptyLayout: View? = null
    /**
     * The defaults match the first sheet option (spend, descending, view type 2), which is also
     * the label initView puts on tvIndex.
     */
    private var viewType = 2
    private var sortColumn = "spend"
    private var sortOrder = "desc"
    private var timeBean: IntentTimeBean = IntentTimeBean()

    override fun initData() {
        // The request starts before the observers are attached, but results set later still arrive
        // because each observer receives the latest LiveData value.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiAdRankViewModel::class.java)
        mAdapter = MultiAdRankAdapter(requireContext())
        binding.rvRank.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRank.adapter = mAdapter
        refresh()
        viewModel!!.resultLiveData.observe(this) {
            handleRankList(it)
        }
        viewModel!!.loadStateHolder.observe(this) {
            handleErrorMessage(it)
        }
    }

    private fun handleRankList(list: ArrayList<MultiAdOverViewRankBean>) {
        updateActivityTitle()
        // An empty list or a missing adapter shows the empty state; the empty layout is inflated
        // on the first such result and only made visible again after that.
        if (list.isNullOrEmpty() || mAdapter == null) {
            if (emptyLayout == null) {
                emptyLayout = binding.emptyContent.inflate()
            } else {
                emptyLayout?.visibility = View.VISIBLE
            }
            binding.rvRank.visibility = View.GONE
        } else {
            emptyLayout?.visibility = View.GONE
            binding.rvRank.visibility = View.VISIBLE
            // viewType is passed with the data so rows use the layout of the option active when
            // the list arrived.
            mAdapter!!.updateData(list, viewType)
        }
    }

    /**
     * The message is not shown, so a load-state update only ends the loading indicator.
     */
    private fun handleErrorMessage(msg: String?) {
        updateActivityTitle()
    }

    override fun initView() {
        binding.tvIndex.text = FilterRadioLabels.getLocalizedString(R.string.adoverview_asin_adcost_top5)
        binding.tvIndex.setOnClickListener { onSortClick(it) }
    }

    // 排序弹窗
    private fun onSortClick(view: View) {
        showSortDialog()
    }

    private fun showSortDialog() {
        // The sheet and its listener are built once and reused, so the previous choice stays
        // checked when the sheet opens again.
        if (mBottomSheet == null) {
            mBottomSheet = ColumnSettingSheet(requireContext())
            val bindView = View.inflate(requireContext(), R.layout.layout_product_select, null)
            val bindings = LayoutProductSelectBinding.bind(bindView)
            bindings.rbSort1.text = FilterRadioLabels.getLocalizedString(R.string.adoverview_asin_adcost_top5)
            bindings.rbSort2.text = FilterRadioLabels.getLocalizedString(R.string.adoverview_marketplace_adcost_top5)
            bindings.rbSort3.text = FilterRadioLabels.getLocalizedString(R.string.adoverview_asin_revenue_top5)
            bindings.rbSort4.text = FilterRadioLabels.getLocalizedString(R.string.adoverview_marketplace_revenue_top5)
            bindings.rbSort5.visibility = View.VISIBLE
            bindings.rbSort6.visibility = View.VISIBLE
            bindings.rbSort5.text = FilterRadioLabels.getLocalizedString(R.string.adoverview_campaign_acos_top5)
            bindings.rbSort6.text = FilterRadioLabels.getLocalizedString(R.string.adoverview_campaign_acos_last5)
            mBottomSheet!!.setContentView(bindView)
            bindings.sortGroup.setOnCheckedChangeListener { group, checkId ->
                onSortSelected(bindings, group, checkId)
            }
        }
        mBottomSheet?.show()
    }

    private fun onSortSelected(bindings: LayoutProductSelectBinding, group: RadioGroup?, checkId: Int) {
        mBottomSheet?.dismiss()
        // The label and the option are both read from the group's checked id rather than checkId,
        // so tvIndex names the button left checked.
        binding.tvIndex.text = bindings.sortGroup.findViewById<RadioButton>(
            bindings.sortGroup.checkedRadioButtonId
        ).text
        applySortOption(bindings.sortGroup.checkedRadioButtonId)
    }

    private fun applySortOption(sortOption: Int) {
        // For example, rb_sort4 sets view type 0, column sales and order desc, while rb_sort5 and
        // rb_sort6 differ only in order on acos. Any other id keeps the previous settings but
        // still refreshes.
        when (sortOption) {
            R.id.rb_sort1 -> {
                this.viewType = 2
                this.sortColumn = "spend"
                this.sortOrder = "desc"
            }
            R.id.rb_sort2 -> {
                this.viewType = 0
                this.sortColumn = "spend"
                this.sortOrder = "desc"
            }
            R.id.rb_sort3 -> {
                this.viewType = 2
                this.sortColumn = "sales"
                this.sortOrder = "desc"
            }
            R.id.rb_sort4 -> {
                this.viewType = 0
                this.sortColumn = "sales"
                this.sortOrder = "desc"
            }
            R.id.rb_sort5 -> {
                this.viewType = 1
                this.sortColumn = "acos"
                this.sortOrder = "asc"
            }
            R.id.rb_sort6 -> {
                this.viewType = 1
                this.sortColumn = "acos"
                this.sortOrder = "desc"
            }
        }
        refresh()
    }

    override fun refresh() {
        if (isAdded) {
            // The cast requires the host to be MultiAdOverViewActivity, and the time range is read
            // again on every refresh.
            timeBean = (activity as MultiAdOverViewActivity).getOrCreateTimeBean()
            viewModel?.let {
                // Loading is shown only when a view model exists, and handleRankList or
                // handleErrorMessage hides it later.
                showActivityLoading()
                it.loadMultiAdRank(timeBean, viewType, sortColumn, sortOrder)
            }
        }
    }

    private fun showActivityLoading() {
        val activity = activity
        if (isAdded && activity is MultiAdOverViewActivity) {
            activity.showLoading()
        }
    }

    /**
     * Despite its name, this only hides the host activity's loading indicator.
     */
    private fun updateActivityTitle() {
        val activity = activity
        if (isAdded && activity is MultiAdOverViewActivity) {
            activity.hideLoading()
        }
    }
}
