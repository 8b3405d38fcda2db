/*
 * Lists the items of one price group and shows either their monthly or their yearly values,
 * depending on PackagePlanHelper.tier. It also highlights any value that differs from the item at
 * the same position in a lower plan's list. updateItems replaces both lists together.
 * previousItems is read by position, so it must be either empty or at least as long as items.
 */
package pricing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutPackageChildItemBinding
import com.garrotec.app.module.newpackage.PriceItem
import com.garrotec.app.util.FilterRadioLabels
import packageplan.PackagePlanHelper

internal class PriceChildAdapter(
    private val mContext: Context,
    private val type: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = arrayListOf<PriceItem>()
    private val previousItems = arrayListOf<PriceItem>()

    /**
     * Both lists are replaced in one call so that positions in items and previousItems stay
     * aligned.
     */
    fun updateItems(changes: List<PriceItem>, previousList: List<PriceItem>) {
        items.clear()
        items.addAll(changes)
        previousItems.clear()
        previousItems.addAll(previousList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PriceChildViewHolder -> {
                holder.bindItem(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_package_child_item, parent, false)
        return PriceChildViewHolder(view)
    }

    inner class PriceChildViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutPackageChildItemBinding.bind(containerView)

        fun bindItem(position: Int) {
            val currentItem = items[position]
            binding.itemPk.setTitle(
                FilterRadioLabels.getLocalizedStringByKey(currentItem.lk_key),
                currentItem.lk_key
            )
            // The last row hides its underline, so no divider is drawn below the final item.
            if (items.size == position + 1) {
                binding.itemPk.showUnderLine(false)
            } else {
                binding.itemPk.showUnderLine(true)
            }
            // Tier 1 uses the monthly fields; any other tier uses the yearly fields with the same
            // logic.
            if (PackagePlanHelper.tier == 1) {
                // Items typed "Available" get the raw value, lk_enable and the formatted value.
                // Other items get only the formatted value and setColor(-1).
                if (currentItem.type == "Available") {
                    binding.itemPk.setValue(
                        currentItem.monthly_value,
                        currentItem.lk_enable,
                        currentItem.getMonthValue()
                    )
                } else {
                    binding.itemPk.setValue(currentItem.getMonthValue())
                    binding.itemPk.setColor(-1)
                }
                // With no lower plan to compare against, the row keeps whatever colour was set
                // above, because return leaves bindItem.
                if (previousItems.isEmpty()) {
                    return
                }
                val previousItem = previousItems[position]
                // Values are compared position by position. If the lower plan has 5 and this plan
                // has 10 at the same index, setColor(1) marks the row; if they are equal, no
                // highlight is applied.
                if (previousItem.monthly_value == currentItem.monthly_value) {
                    return
                }
                binding.itemPk.setColor(1)
            } else {
                if (currentItem.type == "Available") {
                    binding.itemPk.setValue(
                        currentItem.yearly_value,
                        currentItem.lk_enable,
                        currentItem.getYearValue()
                    )
                } else {
                    binding.itemPk.setValue(currentItem.getYearValue())
                    binding.itemPk.setColor(-1)
                }
                if (previousItems.isEmpty()) {
                    return
                }
                val previousItem = previousItems[position]
                if (previousItem.yearly_value == currentItem.yearly_value) {
                    return
                }
                binding.itemPk.setColor(1)
            }
        }
    }
}
