/*
 * Shows detail rows in a RecyclerView. updateData replaces the list, the refund flag and the shop
 * in one step and redraws all rows. Each bind then reads those shared fields, so every row's
 * labels and shop name follow the last call.
 */
package app.orderregion2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutOrderRegionDetailItemBinding
import com.garrotec.app.module.region.detail.OrderRegionDetailBean
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

/**
 * Ranked product rows of one region: sales (or refund) count and its share of the region.
 */
class OrderRegionDetailAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * updateData copies the caller's elements in, so later changes to that list show only after
     * the next call.
     */
    private val items = ArrayList<OrderRegionDetailBean>()
    private var showRefund = false
    private var shop: Shop? = null

    override fun getItemCount(): Int = items.size

    fun updateData(list: List<OrderRegionDetailBean>, showRefund: Boolean, shop: Shop?) {
        items.clear()
        items.addAll(list)
        this.showRefund = showRefund
        this.shop = shop
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_order_region_detail_item, parent, false)
        return DetailViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates DetailViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DetailViewHolder).bind(position)
    }

    inner class DetailViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutOrderRegionDetailItemBinding.bind(containerView)

        fun bind(position: Int) {
            val item = items[position]
            // The rank is the position plus one, so the first row shows 1. It follows the order
            // the list was passed in.
            binding.tvRank.text = (position + 1).toString()
            binding.tvProductName.text = item.titleValue
            binding.tvAsin.text = item.getAsinName(mContext)
            binding.tvSku.text = item.skuName
            binding.tvChannel.text = item.getShipType(mContext)
            // With no shop the name is left blank.
            binding.tvProductShop.text = shop?.name ?: ""
            item.setImage(mContext, binding.ivProduct)
            // The flag changes only the two labels. Both modes show salesNum and percent, e.g. a
            // refund row still reads salesNum.
            if (showRefund) {
                binding.tvTarget1.text = FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY)
                binding.tvTarget2.text = FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_proportionofreturnsorder)
            } else {
                binding.tvTarget1.text = FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_sales)
                binding.tvTarget2.text = FilterRadioLabels.getLocalizedString(R.string.orderdistrmap_proportionoforders)
            }
            binding.tvPrice1.text = Ama4sellerUtils.formatIntString(item.salesNum)
            binding.tvPrice2.text = Ama4sellerUtils.formatPercentage(item.percent)
        }
    }
}
