/*
 * Shows a list of product summary metrics, one row per item, each with a label, a formatted
 * current value and a colored change against the last period. replaceItems swaps the whole backing
 * list and redraws every row. The holder reads its item by position from the adapter's own list,
 * so rows always reflect the latest list passed to replaceItems.
 */
package ad.overview.multi

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiProductSummaryItemBinding
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class ProductSummaryAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<ProductSummaryItemBean>()

    override fun getItemCount() = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(list: ArrayList<ProductSummaryItemBean>) {
        // Clearing and then adding copies the elements, so later changes to the caller's list are
        // not seen until replaceItems is called again.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates SummaryViewHolder, so this check only guards the cast.
        if (holder is SummaryViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_multi_product_summary_item, parent, false)
        return SummaryViewHolder(view)
    }

    inner class SummaryViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutMultiProductSummaryItemBinding.bind(containerView)

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            val itemBean = items[position]
            // Falls back to "$" when there is no current account or no symbol on it.
            val currencySymbol = UserAccountManager.getCurrentAccount()?.userInfo?.currencySymbolValue ?: "$"
            if (itemBean.showCurrency) {
                binding.tvLabel.text = itemBean.name + String.format(mContext.getString(R.string.brackets), currencySymbol)
            } else {
                binding.tvLabel.text = itemBean.name
            }
            // The percentage flag wins over showCurrency, so an item with both flags shows a
            // percentage value while its label still carries the currency brackets.
            if(itemBean.percentage){
                binding.tvValue.text = Ama4sellerUtils.formatPercentageFloat(itemBean.now.toFloat())
            }else if(itemBean.showCurrency) {
                binding.tvValue.text = Ama4sellerUtils.formatCurrencyByAccount(itemBean.now)
            }else{
                binding.tvValue.text = Ama4sellerUtils.formatNumberNullable(itemBean.now)
            }
            binding.clItem.setBackgroundResource(R.drawable.bg_multi_home_ad)
            binding.tvYoy.isVisible = false
            // Inverse-indicator items take their color from getChangeColor and all other items
            // from getDownColor, both based on pop.
            val localValue = if (itemBean.isInverseIndicator()) Ama4sellerUtils.getChangeColor(itemBean.pop.toFloat()) else  Ama4sellerUtils.getDownColor(itemBean.pop.toFloat())
            // The trailing space separates this prefix from the colored percentage appended by
            // buildColoredText.
            var text = FilterRadioLabels.getLocalizedString(R.string._PRODUCT_ANALYSIS_COMPARE_LAST_PERIOD) + " "
            binding.tvPop.text = Ama4sellerUtils.buildColoredText(mContext,  text, formatPercent(itemBean.pop.toFloat()), localValue, false)
        }
    }

    @SuppressLint("DefaultLocale")
    private fun formatPercent(double: Float): String {
        val value = Ama4sellerUtils.formatSignedPercent(double)
        // 如果最终显示的是 0.00%，则使用 -
        return if (value == "0.00%") "-" else value
    }
}
