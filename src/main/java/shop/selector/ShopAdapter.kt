/*
 * Lists shop ids as rows with a site icon and label, and highlights the row matching selectedId
 * with the primary colour and a selected background. A row click stores the new id, reports it
 * through the callback given to setCallback, and redraws all rows so the highlight moves. The
 * click handler reads the selected state back from the row's background drawable, so the two
 * backgrounds set in bindData must stay distinct.
 */
package shop.selector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.marketplace2.Marketplace
import switcher.ShopSwitchCallback
import com.garrotec.app.R
import com.garrotec.app.databinding.ItemShopBinding

class ShopAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<String>()
    /**
     * Compared with each shop id in bindData. setSelectedId alone does not redraw, so callers must
     * notify the adapter afterwards.
     */
    private var selectedId = ""
    /**
     * Must be set through setCallback before any row is clicked; otherwise the click throws
     * because the lateinit is uninitialised.
     */
    private lateinit var mBack: ShopSwitchCallback

    override fun getItemCount() = items.size

    fun setCallback(back: ShopSwitchCallback) {
        mBack = back
    }

    fun setSelectedId(selectId: String) {
        selectedId = selectId
    }

    fun setItems(changes: ArrayList<String>) {
        items.clear()
        items.addAll(changes)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShopViewHolder) {
            holder.bindData(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_shop, parent, false)
        return ShopViewHolder(itemView)
    }

    inner class ShopViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = ItemShopBinding.bind(containerView)

        fun bindData(position: Int) {
            val shopId = items[position]
            binding.siteIcon.setImageResource(Marketplace.getRegionImageOrDefault(shopId, R.drawable.icon_all_site))
            binding.shopName.text = Marketplace.getFeedbackLabel(shopId, mContext)
            if (shopId == selectedId) {
                binding.shopName.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                binding.rlShop.setBackgroundResource(R.drawable.bg_shop_select)
            } else {
                binding.shopName.setTextColor(ContextCompat.getColor(mContext, R.color.common_6))
                binding.rlShop.setBackgroundResource(R.drawable.bg_shop_unselect)
            }
            // The listener captures this bind's shopId and is replaced when the row is bound
            // again.
            itemView.setOnClickListener {
                // Clicking the already selected shop does nothing
                if (binding.rlShop.background.constantState == mContext.resources.getDrawable(R.drawable.bg_shop_select).constantState) return@setOnClickListener
                selectedId = shopId
                mBack.onSelected(selectedId)
                // Redraws every row so the old selection loses its highlight and the new one gains
                // it.
                notifyDataSetChanged()
            }
        }
    }
}
