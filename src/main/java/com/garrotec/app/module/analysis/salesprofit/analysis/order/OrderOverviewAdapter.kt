/*
 * Shows a list of order transaction records, one card per OrderOverviewBean, with date, type,
 * status, amount, cost and a summed total, and opens a detail page when a card is tapped. The
 * owner sets the marketplace id first and then passes rows through updateItems. Each bind reads
 * its row by position from the adapter's own list and formats every money value with that id.
 */
package com.garrotec.app.module.analysis.salesprofit.analysis.order

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSaleProfitOrderItemBinding
import com.garrotec.app.module.analysis.salesprofit.orderoverview.OrderOverviewBean
import com.garrotec.app.module.analysis.salesprofit.orderoverview.detail.OrderOverviewDetailActivity
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

/**
 * @Description 交易列表适配器
 */
class OrderOverviewAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Private copy of the rows; updateItems replaces its contents, so later changes to the
     * caller's list do not reach the adapter.
     */
    private val items = ArrayList<OrderOverviewBean>()
    /**
     * Empty until setMarketplaceId is called; currency formatting and the detail page both use
     * whatever value is held when a card is bound or tapped.
     */
    private var marketplaceId = ""

    override fun getItemCount() = items.size

    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
    }

    fun updateItems(list: List<OrderOverviewBean>) {
        this.items.clear()
        this.items.addAll(list)
        // The whole list is replaced, so every visible card is redrawn rather than animating
        // per-row changes.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder always returns this holder type and ignores viewType, so this check
        // passes for every row.
        if (holder is OrderOverviewViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_sale_profit_order_item, parent, false)
        return OrderOverviewViewHolder(view)
    }


    inner class OrderOverviewViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutSaleProfitOrderItemBinding.bind(containerView)
        fun bind(position: Int) {
            // Indexes the list as it stood at the last updateItems call.
            val item = items[position]
            containerView.apply {
                binding.tvTime.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TRANSACTION_DATE),
                    if (item.postTime.isEmpty()) "-" else item.postTime,
                    R.color.black,
                    true
                )
                binding.tvType.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_TRANSACTION_TYPE),
                    item.getOrderStatusValue(mContext),
                    R.color.black,
                    true
                )
                binding.tvStatus.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string.finance_transaction_status),
                    item.getPayStatusValue(mContext),
                    R.color.black,
                    true
                )
                binding.tvAmount.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_ORDER_AMOUNT),
                    Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, item.income),
                    if (item.income < 0) R.color.proportion_down else R.color.black,
                    true
                )
                binding.tvCost.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    FilterRadioLabels.getLocalizedString(R.string._SALES_ANALYSIS_COST),
                    Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, item.cost),
                    if (item.cost < 0) R.color.proportion_down else R.color.black,
                    true
                )
                binding.tvSummary.text = Ama4sellerUtils.buildColoredText(
                    mContext,
                    mContext.getString(R.string.report_review_all),
                    Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, item.income + item.cost),
                    if (item.income + item.cost < 0) R.color.proportion_down else R.color.black,
                    true
                )
                // The listener captures this row's item, so a recycled view gets a new listener on
                // each bind and always opens the row it currently shows.
                setOnClickListener { openDetail(item) }
            }
        }

        private fun openDetail(item: OrderOverviewBean) {
            // Sends the whole bean and the current marketplace id as extras, keyed by these exact
            // strings.
            val intent = Intent(mContext, OrderOverviewDetailActivity::class.java)
            intent.putExtra("intent_order_overview", item)
            intent.putExtra("marketplaceId", marketplaceId)
            mContext.startActivity(intent)
        }
    }
}
