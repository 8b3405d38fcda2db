/*
 * Builds a product's SKU picker with one row for each attribute level. Every row but the last
 * shows its options in a wrapping grid, and a tap there stores the chosen value in selectedValue.
 * The last row lists SKU lines filtered by that selection. A tap rebinds all rows, so the last row
 * refilters with the new pick.
 */
package app.source.sku

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutFindSourceProductDetailSkuItemBinding
import com.garrotec.app.module.source.detail.SkuAttribute
import com.garrotec.app.module.source.detail.SkuAttributeBean
import com.garrotec.app.util.Ama4sellerUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class SkuAttributeAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: ArrayList<SkuAttributeBean> = ArrayList()
    private var language: String = ""
    /**
     * Translated value of the chosen option, shared by all rows. Empty means nothing is chosen
     * yet, and the first selector row bound in that state seeds it.
     */
    private var selectedValue = ""


    /**
     * Replacing the items keeps the old selectedValue, so an earlier choice still filters the new
     * data.
     */
    fun updateItems(changes: ArrayList<SkuAttributeBean>, language: String) {
        this.items.clear()
        this.items.addAll(changes)
        this.language = language
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SkuAttributeHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_find_source_product_detail_sku_item, parent, false)
        return SkuAttributeHolder(itemView)
    }

    inner class SkuAttributeHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding: LayoutFindSourceProductDetailSkuItemBinding = LayoutFindSourceProductDetailSkuItemBinding.bind(containerView)

        fun bind(position: Int) {
            val bean = items[position]
            binding.tvSkuLabel.text = Ama4sellerUtils.joinWithColon(mContext, bean.label, "")
            // Only the final level gets the SKU line list, and every earlier level acts as a
            // selector.
            if (position == items.size - 1) {
                // 最后一行
                val manager = LinearLayoutManager(mContext)
                val skuLineAdapter = SkuLineAdapter(mContext)
                binding.rvSku.layoutManager = manager
                binding.rvSku.adapter = skuLineAdapter

                // With no selection, every SKU of the last level is shown unfiltered.
                if (selectedValue.isEmpty()) {
                    skuLineAdapter.updateItems(bean.skuAttributes.toList(), language)
                } else {
                    // With more than two levels, a SKU is kept when any earlier level has an entry
                    // with the same skuId whose translated value equals the selection. For
                    // example, with "Red" selected, sku 7 stays only if an earlier level lists sku
                    // 7 as "Red".
                    if (items.size > 2) {
                        // 当前规格选定的值，对其它规格皆有筛选作用
                        // Matched on each SKU's own values: the joined selectValue has no separator.
                        skuLineAdapter.updateItems(bean.skuAttributes.filter { sku -> items.dropLast(1).any { level -> level.skuAttributes.any { it.skuId == sku.skuId && it.getValueTrans(language) == selectedValue } } }, language)
                    } else {
                        // With one or two levels, the SKU's own selectValue must equal the
                        // selection exactly.
                        skuLineAdapter.updateItems(bean.skuAttributes.filter { it.selectValue == selectedValue }, language)
                    }
                }
            } else {
                val manager = FlexboxLayoutManager(mContext)
                manager.flexDirection = FlexDirection.ROW
                manager.flexWrap = FlexWrap.WRAP
                val picAdapter = SkuPicAdapter(mContext)
                binding.rvSku.layoutManager = manager
                binding.rvSku.adapter = picAdapter

                if (selectedValue.isEmpty()) {
                    // Seeds the selection from this level's first option, translated. An empty
                    // level leaves the selection empty.
                    selectedValue = bean.skuAttributes.firstOrNull()?.getValueTrans(language) ?: ""
                }

                picAdapter.setListener(object : SkuPicAdapter.SkuSelectListener {
                    override fun onSkuSelected(bean: SkuAttribute) {
                        selectedValue = bean.getValueTrans(language)
                        // Rebinds every row, including the last, so the SKU list is filtered by
                        // the new value.
                        notifyDataSetChanged()
                    }
                })

                // Options that share a valueTrans appear only once, and the current selection is
                // passed along with them.
                picAdapter.updateItems(bean.skuAttributes.distinctBy { it.valueTrans }, language, selectedValue)
            }
        }
    }

}
