/*
 * Shows a single-select list of category rows, each with a check box, a score progress bar, text
 * and an optional translation line. Each bound row compares its item id with selectedId to pick
 * its checked state, background and text color. A click stores the new id in selectedId, reports
 * the item to the listener and rebinds every row, which moves the highlight. setListener must be
 * called before any click because back is lateinit. The setters for max value, selection and
 * translation do not refresh rows themselves, so a later replaceItems or notify call is needed to
 * show them.
 */
package app.category2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.CategoryPopupItemBinding
import com.garrotec.app.module.category.CategoryListBean

class CategoryAdapter(val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<CategoryListBean>()
    private lateinit var back: SelectListener
    private var selectedId = ""
    /**
     * Scale passed to each item's getScorePercent for the progress bar.
     */
    private var maxValue = 0F
    private var showTranslation = false

    override fun getItemCount(): Int = items.size


    fun setListener(back: SelectListener) {
        this.back = back
    }

    fun setMaxValue(maxValue: Float) {
        this.maxValue = maxValue
    }

    fun setSelectedId(selectId: String) {
        this.selectedId = selectId
    }

    fun setShowTranslation(show: Boolean) {
        this.showTranslation = show
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            holder.bind80(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.category_popup_item, parent, false)
        return CategoryViewHolder(view)
    }


    fun replaceItems(changes: List<CategoryListBean>) {
        items.clear()
        items.addAll(changes)
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = CategoryPopupItemBinding.bind(containerView)

        /**
         * Every view and both click listeners are set again on each bind, so a recycled row holds
         * no state from its previous item.
         */
        fun bind80(position: Int) {
            val item = items[position]
            binding.run {
                checkBox.isChecked = selectedId == item.id
                if (checkBox.isChecked) {
                    clItem.setBackgroundResource(R.drawable.bg_category_select)
                    tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.common_text))
                } else {
                    clItem.setBackgroundResource(R.color.white)
                    tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.common_3))
                }
                tvTranslation.text = item.translationText
                // The translation line is hidden when the flag is off or the item has no
                // translation text.
                tvTranslation.isVisible = showTranslation && item.translationText.isNotEmpty()
                checkBox.setOnClickListener {
                    onCheckBoxClick(item)
                }
                clItem.setOnClickListener {
                    onItemClick(item)
                }
                tvValue.text = item.locateText
                // toInt truncates the percent, so 42.9 shows as 42.
                progress.progress = item.getScorePercent(maxValue).toInt()
            }
        }

        /**
         * By the time this runs, the click has already toggled the box. If the box is now
         * unchecked, the user tapped the selected row, so it is checked again and nothing else
         * happens, and one row always stays selected. Otherwise the new id is stored, the listener
         * is told, and all rows are rebound so the old row unchecks.
         */
        private fun onCheckBoxClick(item: CategoryListBean) {
            if (!binding.checkBox.isChecked) {
                binding.checkBox.isChecked = true
                return
            }
            if (selectedId != item.id) {
                selectedId = item.id
                back.onSelect(item)
                notifyDataSetChanged()
            }
        }

        private fun onItemClick(item: CategoryListBean) {
            // Taps on the row that is already checked or selected do nothing, so the listener is
            // not called twice for the same item.
            if (binding.checkBox.isChecked || selectedId == item.id) {
                return
            }
            selectedId = item.id
            back.onSelect(item)
            notifyDataSetChanged()
        }
    }

    interface SelectListener {
        fun onSelect(item: CategoryListBean)
    }
}
