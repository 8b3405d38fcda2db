/*
 * Shows a list of inventory rows in a RecyclerView, inflating one item layout per row and filling
 * it from a bean at that position. Each row has a product header plus two label/value grids: the
 * first holds three quantities, the second two. The context passed to the second constructor is
 * used for inflating, images and the header name texts, so it must be set before any row is
 * created or bound.
 */
package app.awdinventory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseRecyclerAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutInventoryItemBinding
import com.garrotec.app.module.inventory.AwdInventoryBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import java.util.ArrayList

class AwdInventoryAdapter:BaseRecyclerAdapter<AwdInventoryBean> {
    constructor():super()
    /**
     * Starts with an empty list; the no-argument constructor leaves both context and the list to
     * the caller.
     */
    constructor(context: Context):super() {
        this.context = context
        items = ArrayList<AwdInventoryBean>()
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onBindItemViewHolder(viewholder: RecyclerView.ViewHolder, i: Int) {
        // The cast assumes every element in items is an AwdInventoryBean.
        var errorBean: AwdInventoryBean = items[i] as AwdInventoryBean
        var holder: AwdInventoryViewHolder = viewholder as AwdInventoryViewHolder
        holder.bindInventory(errorBean, context)
    }

    override fun onCreateItemViewHolder(viewGroup: ViewGroup, i: Int): AwdInventoryViewHolder {
        // Passing the parent with attachToRoot false gives correct layout params but leaves
        // attaching to the RecyclerView.
        val itemView: View =
            LayoutInflater.from(context).inflate(R.layout.layout_inventory_item, viewGroup, false)
        return AwdInventoryViewHolder(itemView)
    }

    /**
     * Declared inner so binding can reach the adapter's context field.
     */
    inner class AwdInventoryViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding: LayoutInventoryItemBinding =
            LayoutInventoryItemBinding.bind(containerView)

        fun bindInventory(inventory: AwdInventoryBean, context: Context) {
            inventory.setImage(this@AwdInventoryAdapter.context, binding.commonHeader.ivProduct)
            binding.commonHeader.tvProductName.setText(inventory.title)
            binding.commonHeader.tvText1.setText(inventory.skuName)
            binding.commonHeader.tvText2.setText( inventory.getAsinName(this@AwdInventoryAdapter.context))
            // Rows are recycled, so the else branch must set VISIBLE again after an earlier row
            // hid this line for an empty parentAsin.
            if (inventory.parentAsin.length == 0) {
                binding.commonHeader.tvText3.visibility = View.GONE

            } else {
                binding.commonHeader.tvText3.setText(inventory.getFasinName(this@AwdInventoryAdapter.context))
                binding.commonHeader.tvText3.visibility = View.VISIBLE
            }
            binding.commonHeader.tvProductRank.visibility = View.GONE
            //基础信息

            var title = FilterRadioLabels.getLocalizedString(R.string.AWD_totalOnhandQuantity)
            // Each label sits in the same slot as the quantity filled below, e.g. icTwo slot 2
            // pairs replenishment label and value.
            binding.icOne.tvTitle1.setText(title)
            title = FilterRadioLabels.getLocalizedString(R.string.AWD_totalInboundQuantity)
            binding.icOne.tvTitle2.setText(title)
            title = FilterRadioLabels.getLocalizedString(R.string.AWD_reservedDistributableQuantity)
            binding.icOne.tvTitle3.setText(title)
            title = FilterRadioLabels.getLocalizedString(R.string.AWD_availableDistributableQuantity)
            binding.icTwo.tvTitle1.setText(title)

            title= FilterRadioLabels.getLocalizedString(R.string.AWD_replenishmentQuantity)
            binding.icTwo.tvTitle2.setText(title)

            binding.icOne.tvValue1.setText(Ama4sellerUtils.formatIntString(inventory.totalOnhandQuantity))
            binding.icOne.tvValue2.setText(Ama4sellerUtils.formatIntString(inventory.totalInboundQuantity))
            binding.icOne.tvValue3.setText(Ama4sellerUtils.formatIntString(inventory.reservedDistributableQuantity))

            binding.icTwo.tvValue1.setText(Ama4sellerUtils.formatIntString(inventory.availableDistributableQuantity))
            binding.icTwo.tvValue2.setText(Ama4sellerUtils.formatIntString(inventory.replenishmentQuantity))
            // Set on every bind so a recycled row never keeps a different spacer or action state.
            binding.space.visibility = View.VISIBLE
            binding.actionLayout.visibility = View.GONE
        }

    }
}
