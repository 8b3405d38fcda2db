/*
 * Shows a list of chart series as checkboxes, each tinted with its series colour, and keeps track
 * of which ones the user has ticked. updateData replaces the rows and seeds selectedList from the
 * caller's selection. Each bind marks a row ticked when any selected entry shares its categoryId.
 * A click adds or removes the row's bean and hands the adapter's own selectedList to the
 * SelectCallback, so setCallback has to run before the first click.
 */
package app.competitor.detail

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutTrackBsrItemBinding
import com.garrotec.app.module.competitor.detail.chart.ChartBean

class ChartSelectAdapter(private val mContext: Context) : RecyclerView.Adapter<ChartSelectAdapter.ChartViewHolder>() {
    inner class ChartViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutTrackBsrItemBinding.bind(containerView)
        fun bindData(bean: ChartBean) {
            binding.cbBsr.text = bean.label
            // Rows are recycled, so any state from a previous bean is cleared to unticked first;
            // without this, a reused row could show a stale tick.
            binding.cbBsr.isChecked = false
            binding.cbBsr.setButtonDrawable(R.drawable.icon_competitor_unselect)
            binding.cbBsr.buttonTintList = ColorStateList.valueOf(bean.color)
            // Matching is by categoryId rather than by object, so a bean from a fresh list still
            // shows ticked when an entry with the same id was selected.
            for (b in selectedList) {
                if (b.categoryId == bean.categoryId) {
                    binding.cbBsr.isChecked = true
                    binding.cbBsr.setButtonDrawable(R.drawable.icon_competitor_select)
                }
            }
            binding.cbBsr.setOnClickListener {
                // By the time this listener runs the checkbox has already toggled, so isChecked
                // holds the new state.
                if (binding.cbBsr.isChecked) {
                    binding.cbBsr.setButtonDrawable(R.drawable.icon_competitor_select)
                    selectedList.add(bean)
                } else {
                    binding.cbBsr.setButtonDrawable(R.drawable.icon_competitor_unselect)
                    selectedList.remove(bean)
                }
                mCallback.onSelectionChanged(selectedList)
            }
        }

    }

    private var chartList = ArrayList<ChartBean>()
    /**
     * lateinit: a click before setCallback has run throws, because this field is read on every
     * click.
     */
    private lateinit var mCallback: SelectCallback
    val selectedList = ArrayList<ChartBean>()
    override fun getItemCount(): Int {
        return chartList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_track_bsr_item, parent, false)
        return ChartViewHolder(view)
    }

    fun setCallback(callback: SelectCallback) {
        mCallback = callback
    }

    fun updateData(list: ArrayList<ChartBean>, selectList: ArrayList<ChartBean>) {
        // The caller's list is kept as the same reference. The selection is copied into
        // selectedList, which the adapter owns and passes out to the callback.
        chartList = list
        selectedList.clear()
        selectedList.addAll(selectList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ChartViewHolder, position: Int) {
        holder.bindData(chartList[position])
    }

    interface SelectCallback {
        fun onSelectionChanged(list: ArrayList<ChartBean>)
    }

}
