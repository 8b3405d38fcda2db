/*
 * Binds report plan items to rows. setItems replaces the adapter's own list and redraws every row.
 * onBindViewHolder fills one row from its plan info, current and previous metrics and AI text,
 * using bindIndex for each of the four metric blocks.
 */
package app.adreport

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutAdAiReportIndexBinding
import com.garrotec.app.databinding.LayoutAdAiReportItemBinding
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

/**
 * Rows of the weekly AI-ads report: one plan with its metrics against the previous week and the
 * AI's comment (and, for attention plans, its recommendation).
 */
class ReportPlanAdapter(private val context: Context) : RecyclerView.Adapter<ReportPlanAdapter.Holder>() {

    private val items = ArrayList<AdAiReportPlanItem>()

    /**
     * Copies the given list, so later changes to the caller's list don't reach the adapter until
     * setItems is called again.
     */
    fun setItems(list: List<AdAiReportPlanItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutAdAiReportItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val b = holder.binding
        val info = item.planInfo
        b.tvPlan.text = info.planName
        b.tvShopName.text = info.shopName
        b.tvStrategy.text = info.strategy
        // Only the first product is shown, and a plan with no products gets empty ASIN and SKU
        // text.
        val product = info.products.firstOrNull()
        b.tvAsin.text = product?.asin ?: ""
        b.tvSku.text = product?.sku ?: ""
        val now = item.currentMetrics
        val last = item.previousMetrics
        // growthRate receives the previous value first, then the current one, and the same pair
        // drives each block's change label.
        bindIndex(b.llSales, R.string.global_ad_revenue, Ama4sellerUtils.formatDoubleDefault(now.baseSales), Ama4sellerUtils.growthRate(last.baseSales, now.baseSales))
        bindIndex(b.llSpend, R.string._COMMON_TH_AD_COSTS, Ama4sellerUtils.formatDoubleDefault(now.baseSpend), Ama4sellerUtils.growthRate(last.baseSpend, now.baseSpend))
        // ACoS is multiplied by 100 only for display, while its growth rate is computed from the
        // unscaled values.
        bindIndex(b.llAcos, R.string.global_Ad_ACoS, Ama4sellerUtils.formatPercentageDouble(now.acos * 100.0), Ama4sellerUtils.growthRate(last.acos, now.acos))
        bindIndex(b.llOrder, R.string.global_ad_order, Ama4sellerUtils.formatInteger(now.orders), Ama4sellerUtils.growthRate(last.orders.toDouble(), now.orders.toDouble()))
        b.tvAiContent.text = item.aiContent
        // Both blocks have their visibility set on every bind, so a recycled row never keeps
        // another plan's state.
        b.llAi.isVisible = item.aiContent.isNotEmpty()
        b.tvSuggestionContent.text = item.suggestionContent
        b.llSuggestion.isVisible = item.isAttention && item.suggestionContent.isNotEmpty()
    }

    private fun bindIndex(index: LayoutAdAiReportIndexBinding, key: Int, value: String, rate: Double?) {
        index.tvKey.text = FilterRadioLabels.getLocalizedString(key)
        index.tvValue.text = value
        // A null rate hides the change label. Otherwise the rate is scaled by 100, so 0.25 is
        // formatted from 25.0.
        index.tvPop.isVisible = rate != null
        if (rate != null) index.tvPop.text = Ama4sellerUtils.formatPercentageDouble(rate * 100.0)
    }

    class Holder(val binding: LayoutAdAiReportItemBinding) : RecyclerView.ViewHolder(binding.root)
}
