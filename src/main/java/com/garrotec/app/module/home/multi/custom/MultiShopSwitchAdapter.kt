/*
 * Shows the current user's shop ids as a draggable list and stores the order chosen by dragging.
 * onItemMove reorders shopIds step by step so that it matches the move on screen. When the drag
 * ends, the held row's onItemClear turns on the custom-order setting, saves the first five ids and
 * posts ShopOrderChangedEvent. bindShopInfo reads names and icons from the account's user info,
 * which is captured once when the adapter is built. The adapter swaps entries inside the
 * LinkedList the caller passed in, so the caller sees the new order too.
 */
package com.garrotec.app.module.home.multi.custom

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.RxEventBus
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemMultilSwitchBinding
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.settings.SettingProvider
import events.ShopOrderChangedEvent
import app.dashboard.features.DraggableViewHolder
import app.dashboard.features.FeatureMoveListener
import app.marketplace2.Marketplace
import java.util.Collections
import java.util.LinkedList

class MultiShopSwitchAdapter(var mContext: Context, var shopIds: LinkedList<Int>) : RecyclerView.Adapter<MultiShopSwitchAdapter.ShopViewHolder>(),
        FeatureMoveListener {

    /**
     * Moves an item through a chain of adjacent swaps, so every item between the two positions
     * shifts by one. For example, moving from 0 to 2 turns [a,b,c,d] into [b,a,c,d] and then into
     * [b,c,a,d].
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(shopIds, i, i + 1)
            }
        } else {
            // Moving towards the top works the same way: going from 3 to 1 swaps (3,2) and then
            // (2,1), so d lands at index 1 and b and c shift down one place.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(shopIds, i, i - 1)
            }
        }
        // Only the move is announced, so row backgrounds that cross the five-item boundary keep
        // their old colour until onItemClear rebinds every row.
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Read when the adapter is built; with no current account, userInfo is null and bindShopInfo
     * leaves the name and icon unset.
     */
    private val accountBean = UserAccountManager.findCurrentAccount()
    val userInfo = accountBean?.userInfo

    override fun getItemCount() = shopIds.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopViewHolder {
        return ShopViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_multil_switch, parent, false))
    }

    override fun onBindViewHolder(holder: ShopViewHolder, position: Int) {
        holder.bindShopInfo(position)
    }

    inner class ShopViewHolder(val containerView: View) :
            RecyclerView.ViewHolder(containerView), DraggableViewHolder {

        private val binding = LayoutItemMultilSwitchBinding.bind(containerView)
        override fun onItemSelected() {
            // Marks the dragged row; bindShopInfo sets the row's background again when onItemClear
            // rebinds everything.
            binding.item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.drag))
        }

        override fun onItemClear() {
            // The full rebind recomputes the white and shop_no_view backgrounds for the rows' new
            // positions.
            notifyDataSetChanged()
            SettingProvider.enableSetting("_custom_multil_shopids_switch")
            // only the first five shops are kept as the custom selection
            val list = LinkedList<Int>()
            // With fewer than five ids, every id is saved.
            for ((index, value) in shopIds.withIndex()) {
                if (index < 5) {
                    list.add(value)
                }
            }
            SettingProvider.saveShowItems(list, "_custom_multil_shopids")
            // Posted only after saveShowItems, so any subscriber that reads the saved ids gets the
            // new order.
            RxEventBus.instance.postEvent(ShopOrderChangedEvent())
        }

        @SuppressLint("SetTextI18n")
        fun bindShopInfo(position: Int) {
            userInfo?.let {
                val sellerId = shopIds[position]
                // The same id is used for the seller lookup and for the shop lookup; a missing
                // shop shows "-" as its name and passes an empty marketplace id to the icon
                // lookup.
                val seller = it.getSellerByShopId(sellerId)
                val currentShop = it.getShopById(sellerId)
                val shopName = currentShop?.name ?: "-"
                binding.shopName.text = String.format(mContext.getString(R.string.shop_conect), seller.getSellerName(), shopName)
                binding.siteIcon.setImageResource(Marketplace.getRegionImageByMarketplace(currentShop?.marketplaceId
                        ?: ""))
            }
            // The first five positions match the five ids that onItemClear saves; every later row
            // gets the shop_no_view colour.
            if (position < 5) {
                containerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            } else {
                containerView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.shop_no_view))
            }
        }
    }
}
