/*
 * Shows a product's tiered price ranges as a list, one row for each range. updateItems replaces
 * the whole list and the display language, then rebinds every row. Each holder reads those shared
 * fields when it is bound, so the text follows the latest language.
 */
package app.source.sku

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutFindSourceProductDetailPriceItemBinding
import com.garrotec.app.module.source.detail.PriceRange

class PriceRangeAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: ArrayList<PriceRange> = ArrayList()
    /**
     * Passed to each range's price getters, and empty until updateItems is first called.
     */
    private var language: String = ""

    fun updateItems(changes: List<PriceRange>, language: String) {
        this.items.clear()
        this.items.addAll(changes)
        this.language = language
        // Refreshes everything, because the old and new lists are never compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PriceRangeHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_find_source_product_detail_price_item, parent, false)
        return PriceRangeHolder(itemView)
    }

    /**
     * An inner class, so bind reads the adapter's items and language directly.
     */
    inner class PriceRangeHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding: LayoutFindSourceProductDetailPriceItemBinding = LayoutFindSourceProductDetailPriceItemBinding.bind(containerView)

        fun bind(position: Int) {
            val bean = items[position]
            // Each row shows two price strings in the chosen language and the start quantity text,
            // all taken from the same range.
            binding.tvYuan.text = bean.getYuanPriceByLang(language)
            binding.tvYuan1.text = bean.getPriceByLang(language)
            binding.tvNum.text = bean.startQuantityText
        }
    }
}
