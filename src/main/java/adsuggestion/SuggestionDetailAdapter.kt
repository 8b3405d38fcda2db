/*
 * Shows a list of daily ad-metric records, one card per Day, each with labelled metric cells and a
 * date-range line. The owner passes new data through updateItems, which replaces the whole list
 * and redraws every row. There is a single row type: onCreateViewHolder always inflates the same
 * layout, and DataViewHolder fills it from items at the bound position. Money is formatted using
 * the adapter's marketplaceId. Labels come from FilterRadioLabels, while the bracket, day and
 * range patterns come from context resources.
 */
package adsuggestion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdSuggestionDetailDataItemBinding
import com.garrotec.app.module.analysis.ad.suggestion.list.Day
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class SuggestionDetailAdapter(val context: Context, val marketplaceId: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list read by position in bindData; change it only through updateItems so the adapter
     * is notified.
     */
    val items: ArrayList<Day> = ArrayList()
    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(list: ArrayList<Day>) {
        items.clear()
        // Elements are copied into items, so later edits to the caller's list don't reach the
        // adapter until updateItems runs again.
        items.addAll(list)
        // Full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Always true here, since onCreateViewHolder only creates DataViewHolder; the check just
        // narrows the type for the call.
        if (holder is DataViewHolder) {
            holder.bindData(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.layout_ad_suggestion_detail_data_item, parent, false)
        return DataViewHolder(root)
    }

    inner class DataViewHolder(val containerView: View)
        : RecyclerView.ViewHolder(containerView) {

        fun bindData(index: Int) {
            val item = items[index]
            val labels = FilterRadioLabels
            // The titles are the same for every row but are set on each bind, together with that
            // row's values.
            binding.sheet1.title1.text = labels.getLocalizedString(R.string._COMMON_TH_AD_ROAS)
            binding.sheet1.title2.text = labels.getLocalizedString(R.string._COMMON_TH_AD_ACOS)
            binding.sheet1.title3.text = labels.getLocalizedString(R.string.global_ad_order)
            binding.sheet2.title1.text = labels.getLocalizedString(R.string._COMMON_TH_CLICKS)
            binding.sheet2.title2.text = labels.getLocalizedString(R.string._SALES_ANALYSIS_AD_COST)
            binding.sheet2.title3.text = labels.getLocalizedString(R.string._COMMON_TH_AD_CPC)
            binding.sheet3.title1.text = labels.getLocalizedString(R.string._COMMON_TH_AD_SALES)
            binding.sheet3.title2.text = labels.getLocalizedString(R.string.global_ad_impression)

            binding.sheet1.value1.text = Ama4sellerUtils.formatFloat(item.roas)
            // acos is scaled by 100 before percentage formatting, so for example 0.25 becomes
            // 25.0.
            binding.sheet1.value2.text = Ama4sellerUtils.formatPercentageDouble(item.acos * 100.0)
            binding.sheet1.value3.text = Ama4sellerUtils.formatIntString(item.orders)
            binding.sheet2.value1.text = Ama4sellerUtils.formatIntString(item.clicks)
            // Spend, CPC and sales use marketplaceId to choose currency formatting, while counts
            // go through formatIntString.
            binding.sheet2.value2.text = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, item.spend)
            binding.sheet2.value3.text = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, item.cpc)
            binding.sheet3.value1.text = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, item.sales)
            binding.sheet3.value2.text = Ama4sellerUtils.formatIntString(item.impressions)

            val timeTitle = labels.getLocalizedString(R.string.ad_manage_budgetCap_DateRange)
            val sign = context.getString(R.string.brackets)
            val dayTxt = context.getString(R.string.sale_day)
            // The day count is placed into the sale_day pattern, and that result into the brackets
            // pattern, which is then appended after the start-to-end range.
            val daySign = String.format(sign, String.format(dayTxt, item.day))
            val time = String.format(context.getString(R.string.start_to_end), item.getStartDateText(), item.getEndDateText())
            binding.tvTime.text = Ama4sellerUtils.buildColoredText(context, timeTitle, time + daySign, R.color.black, true)
        }

        /**
         * The property initializer runs in the constructor, so binding is ready before any
         * bindData call even though it is declared after it.
         */
        private val binding: LayoutAdSuggestionDetailDataItemBinding = LayoutAdSuggestionDetailDataItemBinding.bind(containerView)
    }
}
