/*
 * Shows a vertical list of row titles for a multi-cell table, with the row at position 0 styled as
 * a header. updateData copies the caller's list into the adapter's own items and redraws all rows.
 * onCreateViewHolder inflates the same layout for every view type. onBindViewHolder passes the
 * position to LeftHeadViewHolder.bind, which reads the item and sets background, divider line and
 * height from the position.
 */
package ad.performance2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiCellLeftHeadItemBinding
import com.garrotec.app.module.overview.MultiAdCellBean
import com.garrotec.app.util.DeviceUtils as ScreenUtils

class MultiCellLeftHeadAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<MultiAdCellBean>()
    private var topHighlight = false
    /**
     * The list is cleared before adding, so the adapter holds exactly the given elements. Later
     * changes to the caller's list are not shown until the next call, and notifyDataSetChanged
     * rebinds every visible row.
     */
    fun updateData(list: java.util.ArrayList<MultiAdCellBean>, topHighlight: Boolean) {
        items.clear()
        items.addAll(list)
        this.topHighlight = topHighlight
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LeftHeadViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_multi_cell_left_head_item, parent, false)
        return LeftHeadViewHolder(view)
    }

    inner class LeftHeadViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding: LayoutMultiCellLeftHeadItemBinding =
            LayoutMultiCellLeftHeadItemBinding.bind(containerView)

        fun bind(position: Int) {
            val bean = items[position]
            // Row 0 gets the head color, a visible top line and a height of 37 dp. Every other row
            // is white, hides the line and is 54 dp tall. Both branches set all three, so a
            // recycled holder never keeps the other row's style.
            if (position == 0) {
                binding.clItem.setBackgroundResource(R.color.cell_head)
                binding.topLine.visibility = View.VISIBLE
                // The float pixel size is cut down by toInt. For example, 37 dp at density 2.5
                // gives 92 px, not 92.5.
                binding.clItem.layoutParams.height = ScreenUtils.dp2pxFloat(37).toInt()
            } else {
                binding.topLine.visibility = View.GONE
                binding.clItem.setBackgroundResource(R.color.white)
                binding.clItem.layoutParams.height = ScreenUtils.dp2pxFloat(54).toInt()
            }
            binding.tvTitle.text = bean.title
        }
    }
}
