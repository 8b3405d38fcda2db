/*
 * Binds one row per seller account, showing its name (or its seller id when the name is empty) and
 * its id, and nests a three-column grid of that account's shops. Each bind builds a fresh
 * ShopAdapter that receives the shared selectedShopId. Picking a shop reports it, with the row's
 * account id, to the callback. The adapter then stores the picked id and rebinds every row, so all
 * grids redraw against the new selection.
 */
package app.shop.switcher

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrotec.app.databinding.ItemSellerAccountBinding
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.util.Ama4sellerUtils

internal class SellerAccountAdapter(
    private val mContext: Context,
    private var mSellerList: ArrayList<SiteAccount>,
    private val callBack: AccountShopCallback,
    private val auth: String,
    private val judgingPk: String,
    private val pk: String,
    private val switchable: Boolean,
    private val highlighted: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigned on every bind, so it refers to the shop adapter of whichever row was bound last,
     * not to any particular row.
     */
    lateinit var sellerShopFlagsAdapter: ShopAdapter

    /**
     * Shared by all rows; callers set it and then call notifyDataSetChanged so that each rebuilt
     * ShopAdapter receives the same value.
     */
    var selectedShopId: Int = 0

    override fun getItemCount(): Int = mSellerList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SellerAccountViewHolder) {
            holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemSellerAccountBinding =
            ItemSellerAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SellerAccountViewHolder(binding)
    }

    inner class SellerAccountViewHolder constructor(private val itemBinding: ItemSellerAccountBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {
            val item: SiteAccount = mSellerList[position]
            if (TextUtils.isEmpty(item.name)) {
                itemBinding.tvTitle.text = item.sellerId
            } else {
                itemBinding.tvTitle.text = item.name
            }
            itemBinding.tvId.text = item.sellerId
            // Built anew on each bind, so a rebind after a selection change is what pushes the new
            // selectedShopId into this grid; access is decided per account from its sellerId and
            // the auth string.
            sellerShopFlagsAdapter = ShopAdapter(
                mContext,
                item.shops,
                Ama4sellerUtils.hasAccess(item.sellerId, auth),
                selectedShopId,
                true,
                switchable,
                highlighted,
                object : ShopSelectListener {
                    override fun onShopSelected(shop: Shop) {
                        // The account id comes from the position captured when this row was bound.
                        callBack.onAccountShopSelected(shop, mSellerList[position].id)
                        selectedShopId = shop.id
                        notifyDataSetChanged()
                    }
                }
            )
            itemBinding.rvShop.layoutManager = GridLayoutManager(mContext, 3)
            itemBinding.rvShop.adapter = sellerShopFlagsAdapter
        }

    }

}
