/*
 * Shows a list of sku attributes as rows, each with the value text, a two-color price span, and a
 * formatted stock count followed by a localized label. updateItems replaces the whole list and
 * stores the language that every later bind uses for translated text, then redraws all rows.
 */
package app.source.sku

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutFindSourceProductDetailSkuLineItemBinding
import com.garrotec.app.module.source.detail.SkuAttribute
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels as LocaleStringUtils

class SkuLineAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context = mContext
    private val items = ArrayList<SkuAttribute>()
    private var language = ""

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(changes: List<SkuAttribute>, language: String) {
        items.clear()
        items.addAll(changes)
        this.language = language
        // Redraws every row because the list is replaced wholesale, with no per-item diff.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        (holder as? LineViewHolder)?.bind(i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_find_source_product_detail_sku_line_item, parent, false)
        return LineViewHolder(rootView)
    }

    inner class LineViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutFindSourceProductDetailSkuLineItemBinding.bind(containerView)

        fun bind(i: Int) {
            val data = items.get(i);
            binding.tvOne.text = data.getValueTrans(language)
            // Three-part span with an empty leading part: the yuan price in frequency_high color,
            // then the language-specific price in common_3.
            binding.tvTwo.text = Ama4sellerUtils.buildThreePartSpan(
                context,
                "",
                data.getYuanPriceByLang(language),
                R.color.frequency_high,
                data.getPriceByLang(language),
                R.color.common_3

            )
            // The stock count is formatted and joined to the localized label with a single space.
            binding.tvThree.text =
                Ama4sellerUtils.formatIntString(data.amountOnSale) + " " + LocaleStringUtils.getLocalizedString(
                    R.string.global_apppush_type_offShelf_on
                )
        }
    }

}
