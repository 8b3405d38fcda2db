/*
 * Keeps the sheet's select-all box in step with the adapter: after each selection change the box
 * is checked only when the adapter's selected count equals the fragment's full category count.
 */
package app.competitor.track2

import android.widget.CompoundButton
import app.competitor.detail.ChartSelectAdapter
import com.garrotec.app.databinding.LayoutBsrSelectBinding
import com.garrotec.app.module.competitor.detail.chart.ChartBean

class BsrSelectListener(
    private val binding: LayoutBsrSelectBinding,
    private val fragment: ExploreTrendFragment
) : ChartSelectAdapter.SelectCallback {
    override fun onSelectionChanged(mList: ArrayList<ChartBean>) {
        val cbAllSelect: CompoundButton = binding.cbAllSelect
        cbAllSelect.isChecked = fragment.bsrAdapter.selectedList.size == fragment.bsrCategories.size
    }
}
