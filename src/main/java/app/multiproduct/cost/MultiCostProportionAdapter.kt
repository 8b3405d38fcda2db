/*
 * Shows profit entries in a RecyclerView as rows with a name, a currency amount, a progress bar
 * and a signed percentage. replaceItems copies the list and rebinds all rows.
 * ProportionViewHolder.bind picks the bar's drawable from the sign and size of proportion and
 * reads marketplaceId at bind time.
 */
package app.multiproduct.cost

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiCostProportionItemBinding
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.util.Ama4sellerUtils

class MultiCostProportionAdapter (val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private val items = ArrayList<ProfitInfoBean>()
    private var marketplaceId: String = ""

    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
    }

    override fun getItemCount() = items.size

    /**
     * Copies the contents, so later edits to the caller's list show only after another call.
     */
    fun replaceItems(list: ArrayList<ProfitInfoBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProportionViewHolder) holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_multi_cost_proportion_item, parent, false)
        return ProportionViewHolder(view)
    }

    inner class ProportionViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView){

        private val binding = LayoutMultiCostProportionItemBinding.bind(itemView)

        fun bind(position: Int) {
            val bean = items[position]
            binding.tvName.text = bean.name
            binding.tvValue.text = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, bean.price)

            // The bar length is kept apart from proportion so the text below can still show the
            // signed value.
            var progress = bean.proportion

            when {
                // Negative values get the yellow bar drawn at their absolute size: -0.3 gives a
                // bar of 30 while the text shows -30.
                bean.proportion < 0 -> {
                    binding.syncProgress.progressDrawable = ContextCompat.getDrawable(mContext, R.drawable.yellowprogress)
                    progress = Math.abs(bean.proportion)
                }
                // Values above 1 get the red bar; 0 to 1 inclusive fall to green.
                bean.proportion > 1 ->
                    binding.syncProgress.progressDrawable = ContextCompat.getDrawable(mContext, R.drawable.redprogress)
                else ->
                    binding.syncProgress.progressDrawable = ContextCompat.getDrawable(mContext, R.drawable.greenprogress)
            }

            // Scales the fraction to hundredths and truncates: 0.456 gives 45.
            binding.syncProgress.progress = (progress * 100).toInt()
            binding.tvRemainingPercent.text = Ama4sellerUtils.formatPercentageFloat(bean.proportion.toFloat() * 100)
        }

        fun getItemView() = itemView

    }

}
