/*
 * Shows a list of fee rows in a RecyclerView, each with a tip, a name and an amount formatted for
 * the current marketplace. updateItems replaces the whole list, and setMarketplaceId supplies the
 * marketplace that the formatting reads each time a row binds. A non-negative amount fills one
 * value view and a negative one fills the other as its absolute value.
 */
package app.profit.fee

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutOtherApartFeeItemBinding
import com.garrotec.app.module.product.multi.detail.cost.fee.ProductCostDetailBean
import com.garrotec.app.util.Ama4sellerUtils
import kotlin.math.abs

class OtherApartFeeAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<ProductCostDetailBean>()
    /**
     * Starts empty and is read at bind time, so a change does not redraw rows that are already
     * bound; only rows bound later use the new value.
     */
    private var marketplaceId = ""

    fun setMarketplaceId(marketplaceId: String) {
        this.marketplaceId = marketplaceId
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the entries instead of keeping the caller's list, then redraws every row.
     */
    fun updateItems(list: ArrayList<ProductCostDetailBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only this holder type, so the check always passes here.
        if (holder is OtherApartFeeViewHolder) {
            holder.bindItem(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OtherApartFeeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_other_apart_fee_item, parent, false))
    }

    inner class OtherApartFeeViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutOtherApartFeeItemBinding.bind(containerView)

        fun bindItem(position: Int) {
            val data = items[position]
            binding.tvTitle1.text = data.tip
            binding.tvTitle2.text = data.name
            //给不同的区域赋不同的值
            if (data.price >= .0) {
                binding.tvValue1.text = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, data.price)
                binding.tvValue.text = ""
            }else {
                binding.tvValue.text = Ama4sellerUtils.formatMarketplaceCurrency(marketplaceId, abs(data.price))
                binding.tvValue1.text = ""
            }
        }
    }
}
