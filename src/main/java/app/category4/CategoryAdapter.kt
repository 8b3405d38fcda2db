/*
 * Shows a flat list of categories in which only the row whose categoryId equals selectedId is
 * drawn checked, with a highlighted background. Taps on a row or on its checkbox go through the
 * view holder. It stores the new id, tells the listener and rebinds every row so the old highlight
 * clears. The owner fills the list with setItems and must assign listener before the first tap.
 */
package app.category4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.CategoryPopupItemBinding
import com.garrotec.app.module.source.recommend.list.Category1688Bean

class CategoryAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context = mContext
    private val items = arrayListOf<Category1688Bean>()
    /**
     * Id of the checked row. The popup sets it to 0 when nothing is chosen, and bind matches rows
     * by plain equality against it.
     */
    var selectedId: Long = 0

    interface OnCategoryPickListener {
        fun onPick(bean: Category1688Bean)
    }

    /**
     * This is read on every tap that changes the selection, so it must be set before the list is
     * shown. Reading an unset lateinit throws.
     */
    lateinit var listener: OnCategoryPickListener

    override fun getItemCount() = items.size

    fun setItems(changes: List<Category1688Bean>) {
        items.clear()
        items.addAll(changes)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            holder.bind(position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.category_popup_item, parent, false)
        return CategoryViewHolder(view)
    }

    inner class CategoryViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = CategoryPopupItemBinding.bind(containerView)

        private fun onCheckBoxClick(item: Category1688Bean) {
            // The checkbox has already toggled itself when this runs. Unchecked here therefore
            // means it was checked, and it is ticked again so a selected row cannot be cleared by
            // tapping it. Otherwise the tap was on a row that was not selected.
            if (!binding.checkBox.isChecked) {
                binding.checkBox.isChecked = true
            } else {
                if (selectedId != item.categoryId) {
                    this@CategoryAdapter.selectedId = item.categoryId
                    listener.onPick(item)
                    // A full rebind is needed because the previously checked row lives in another
                    // holder and must repaint as unchecked.
                    this@CategoryAdapter.notifyDataSetChanged()
                }
            }
        }

        private fun onItemClick(item: Category1688Bean) {
            // Rows that are already checked ignore taps. For example, with selectedId 5, tapping
            // the row with id 5 does nothing, while tapping id 7 sets 7, calls onPick and
            // repaints.
            if (!binding.checkBox.isChecked) {
                if (this@CategoryAdapter.selectedId != item.categoryId) {
                    this@CategoryAdapter.selectedId = item.categoryId
                    listener.onPick(item)
                    this@CategoryAdapter.notifyDataSetChanged()
                }
            }
        }

        fun bind(i: Int) {
            val item = items[i]
            binding.checkBox.isChecked = this@CategoryAdapter.selectedId == item.categoryId
            if (binding.checkBox.isChecked) {
                binding.clItem.setBackgroundResource(R.drawable.bg_category_select)
                binding.tvValue.setTextColor(ContextCompat.getColor(context, R.color.common_text))
            } else {
                binding.clItem.setBackgroundResource(R.color.white)
                binding.tvValue.setTextColor(ContextCompat.getColor(context, R.color.common_3))
            }
            // Listeners are attached again on each bind because holders are recycled and the
            // captured item changes with the position.
            binding.checkBox.setOnClickListener { onCheckBoxClick(item) }
            binding.clItem.setOnClickListener { onItemClick(item) }
            binding.tvValue.text = item.name
            binding.progress.visibility = View.GONE
        }
    }
}
