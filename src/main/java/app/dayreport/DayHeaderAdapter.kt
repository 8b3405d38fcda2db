/*
 * Shows date strings in a RecyclerView, one header cell per string. setItems copies the given
 * strings into the adapter's own list and redraws all rows. Each view holder, being an inner
 * class, reads that list at its bound position and writes the string into itemDate.
 */
package app.dayreport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutDayHeaderItemBinding
import kotlinx.android.extensions.LayoutContainer

class DayHeaderAdapter(
    private val context: Context
) : RecyclerView.Adapter<DayHeaderAdapter.DayHeaderViewHolder>() {
    val items = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHeaderViewHolder {
        return DayHeaderViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.layout_day_header_item, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the strings rather than keeping the caller's list, so later changes to days do not
     * reach the adapter.
     */
    fun setItems(days: ArrayList<String>) {
        items.clear()
        items.addAll(days)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DayHeaderViewHolder, position: Int) {
        holder.bindData(position)
    }

    inner class DayHeaderViewHolder constructor(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        private val binding: LayoutDayHeaderItemBinding = LayoutDayHeaderItemBinding.bind(containerView)
        fun bindData(position: Int) {
            binding.itemDate.text = items[position]
        }
    }
}
