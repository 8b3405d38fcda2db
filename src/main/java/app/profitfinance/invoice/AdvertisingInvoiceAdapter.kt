/*
 * Binds advertising invoice rows for a RecyclerView, with items taken from the base adapter's
 * list. Each row shows three localized label/value pairs built through buildColoredText, plus the
 * amount formatted in the currency of the marketplaceId given to the adapter. That marketplace
 * stays fixed for the adapter's lifetime.
 */
package app.profitfinance.invoice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutProfitFinanceStoreDetaiAdvertisingInvoiceItemBinding
import com.garrotec.app.module.analysis.salesprofit.finance.detail.store.income.invoice.AdvertisingInvoiceBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class AdvertisingInvoiceAdapter(
    private val mContext: Context,
    private val marketplaceId: String
) : BaseRecyclerAdapter<AdvertisingInvoiceBean>() {
    /**
     * The cast assumes every holder came from onCreateViewHolder below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItem(position)
    }

    /**
     * Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.layout_sales_finance_store_detai_advertising_invoice_item,
                parent, false
            )
        )
    }

    /**
     * Inner so the holder can read the adapter's mContext, marketplaceId and items.
     */
    inner class ViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding: LayoutProfitFinanceStoreDetaiAdvertisingInvoiceItemBinding =
            LayoutProfitFinanceStoreDetaiAdvertisingInvoiceItemBinding.bind(containerView)
        fun bindItem(position: Int) {
            // A null item returns early, leaving a recycled row showing the texts it had before.
            val bean = items[position] as AdvertisingInvoiceBean? ?: return
            binding.tvNumber.text = Ama4sellerUtils.buildColoredText(
                mContext, FilterRadioLabels.getLocalizedString(R.string.global_id),
                bean.invoiceId, R.color.common_3, true
            )
            binding.tvDate.text = Ama4sellerUtils.buildColoredText(
                mContext, FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_DATE),
                bean.invoiceIssuedDate, R.color.common_3, true
            )
            binding.tvType.text = Ama4sellerUtils.buildColoredText(
                mContext, FilterRadioLabels.getLocalizedString(R.string.myorder_orderPayType),
                bean.paymentMethodValue, R.color.common_3, true
            )

            // The sign is flipped before formatting; e.g. an amount of 12.5 is formatted as -12.5
            // for the adapter's marketplace.
            binding.tvPrice.text = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, -bean.amount)
        }
    }
}
