/*
 * Shows one row per seller account with its id and name, and nests a vertical list of that
 * seller's shops through InventoryWarningShopAdapter. The same detailList goes unchanged to every
 * child adapter, which matches details to shops by shop id. For each seller the child adapter gets
 * two flags: whether the notification_inventory feature is open for that seller, and whether the
 * seller has business-inventory access.
 */
package inventorywarning

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiInventoryParentItemBinding
import com.garrotec.app.module.notification.inventory.multi.Detail
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.util.Ama4sellerUtils

class InventoryWarningParentAdapter(
    private val mContext: Context,
    private var mSellerList: ArrayList<SiteAccount>,
    private var detailList: ArrayList<Detail>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned on every bind, so it refers only to the child adapter of the row bound most
     * recently.
     */
    lateinit var multiSettingChildAdapter: InventoryWarningShopAdapter

    inner class ParentViewHolder(itemBinding: LayoutMultiInventoryParentItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        private val binding = itemBinding

        fun bind(position: Int) {
            val item = mSellerList[position]
            // The localized label is followed directly by the raw seller id, with nothing in
            // between.
            binding.tvSellerId.text = mContext.getString(R.string.merchant_token) + item.sellerId
            binding.tvShopName.text = item.name
            // A new child adapter is built on each bind, so a recycled row never keeps another
            // seller's shops or flags.
            multiSettingChildAdapter = InventoryWarningShopAdapter(
                mContext = mContext,
                shopList = item.shops,
                detailList = detailList,
                hasPackage = PackageState.isFeatureOpenForSeller(item.sellerId, "notification_inventory", "business"),
                canViewStock = Ama4sellerUtils.hasAccess(item.sellerId, "business-inventory")
            )
            binding.rvShop.layoutManager = LinearLayoutManager(mContext)
            binding.rvShop.adapter = multiSettingChildAdapter
        }
    }

    override fun getItemCount(): Int {
        return mSellerList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutMultiInventoryParentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates ParentViewHolder, so this check always passes.
        if (holder is ParentViewHolder) {
            holder.bind(position)
        }
    }
}
