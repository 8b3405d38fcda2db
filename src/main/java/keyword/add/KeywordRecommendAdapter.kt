/*
 * Shows recommended keywords as checkable rows that carry four formatted metrics, and keeps the
 * chosen entries in selectedItems. Each tap on a checkbox or a row changes that list and passes it
 * to the SelectionListener. Rows get their checked state again from selectedItems whenever they
 * are bound, so recycled views stay correct. Replacing the items with updateItems does not clear
 * the selection.
 */
package keyword.add

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAddAmazonKeywordItemBinding
import com.garrotec.app.module.analysis.keywordrank.detail.manager.KeywordAmazonRecommendationBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class KeywordRecommendAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<KeywordAmazonRecommendationBean>()
    /**
     * Public and shared with the listener: the listener gets this same list, not a copy, and
     * checked state is tested with contains, so it depends on the bean's equals.
     */
    val selectedItems = ArrayList<KeywordAmazonRecommendationBean>()
    private var listener: SelectionListener? = null

    override fun getItemCount(): Int {
       return items.size
    }

    fun setSelectionListener(back: SelectionListener) {
        listener = back
    }

    /**
     * Replaces all rows at once and leaves the selection unchanged.
     */
    fun updateItems(values: List<KeywordAmazonRecommendationBean>) {
        items.clear()
        items.addAll(values)
        notifyDataSetChanged()
    }

    /**
     * Holders of any other type are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is KeywordViewHolder -> {
                holder.bindData(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_add_amazon_keyword_item, parent, false)
        return KeywordViewHolder(itemView)
    }

    inner class KeywordViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutAddAmazonKeywordItemBinding.bind(containerView)

        fun bindData(position: Int) {
            val item = items[position]
           // Checked state is set from selectedItems before the click listeners are attached, so
           // rebinding a recycled row never records a selection.
           binding.checkBox.isChecked = selectedItems.contains(item)

            binding.tvName.text = item.keyword

            // Each metric cell joins a localized label, a colon and a line break with the
            // formatted value, passing colorPrimary and 14 to buildSizedSpan; a missing
            // searchTermReport passes null as the value.
            binding.tvValue1.text = Ama4sellerUtils.buildSizedSpan(
               context,
                "${FilterRadioLabels.getLocalizedString(R.string._KEYWORD_POPULARITY_KEYWORD_POPULARITY_ROW_TITLE)}${context.getString(R.string.colon)}\n",
                Ama4sellerUtils.formatIntegerNullable(item.searchTermReport?.searchVolume),
                R.color.colorPrimary,
                14
            )
            binding.tvValue2.text = Ama4sellerUtils.buildSizedSpan(
               context,
                "${FilterRadioLabels.getLocalizedString(R.string.aba_rank)}${context.getString(R.string.colon)}\n",
                Ama4sellerUtils.formatIntegerNullable(item.searchTermReport?.searchFrequencyRank),
                R.color.colorPrimary, 14
            )
            binding.tvValue3.text = Ama4sellerUtils.buildSizedSpan(
               context,
                "${FilterRadioLabels.getLocalizedString(R.string.ad_manange_addTarget_is)}${context.getString(R.string.colon)}\n",
                Ama4sellerUtils.formatPercentageFloat(item.searchTermImpressionShare),
                R.color.colorPrimary, 14
            )
            binding.tvValue4.text = Ama4sellerUtils.buildSizedSpan(
                context,
                "${FilterRadioLabels.getLocalizedString(R.string.ad_manage_addTarget_ir)}${context.getString(R.string.colon)}\n",
                Ama4sellerUtils.formatIntegerNullable(item.searchTermImpressionRank),
                R.color.colorPrimary,
                14
            )
            binding.checkBox.setOnClickListener {
                onCheckBoxClick(item)
            }

            binding.clItem.setOnClickListener {
                onItemClick(item)
            }
        }

        private fun onCheckBoxClick(item: KeywordAmazonRecommendationBean) {
            // The checkbox has already toggled when this runs, so isChecked is the new state:
            // checked adds the item and unchecked removes it.
            if (binding.checkBox.isChecked) {
                selectedItems.add(item)
            } else {
                selectedItems.remove(item)
            }
            listener?.onSelectionChanged(selectedItems)
        }

        /**
         * A row tap flips the checkbox by hand and updates selectedItems to match, so row and
         * checkbox clicks leave the same state.
         */
        private fun onItemClick(item: KeywordAmazonRecommendationBean) {
            if (binding.checkBox.isChecked) {
                binding.checkBox.isChecked = false
                selectedItems.remove(item)
            }else{
                binding.checkBox.isChecked = true
                selectedItems.add(item)
            }
            listener?.onSelectionChanged(selectedItems)
        }
    }

    /**
     * Gets the whole selection after every change, not just the item that changed.
     */
    interface SelectionListener {
        fun onSelectionChanged(selected: ArrayList<KeywordAmazonRecommendationBean>)
    }


}
