/*
 * Shows one seller's shops as selectable tiles and tracks which shop ids are selected. setShopData
 * replaces the shops and the selected ids, and bind styles each tile and decides whether it
 * toggles selection or only explains why it is blocked. A tile is selectable when the shop can
 * switch and the adapter was built with permitted and hasPackage true. With type 3, a shop without
 * sponsored auth must also pass adApiCheckInSiteAccount. Toggles update this adapter's own copy of
 * the ids and are reported through back, which must be set before any tile is clicked.
 */
package app.shop.select

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.marketplace2.Marketplace
import app.shop.switcher.OnShopClickListener
import com.garrotec.app.R
import com.garrotec.app.databinding.ItemShopBinding
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.util.FilterRadioLabels

class ShopSelectAdapter(
    private val context: Context,
    private val permitted: Boolean,
    private val type: Int,
    private val hasPackage: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val shops = ArrayList<Shop>()
    /**
     * A private copy filled by setShopData; click toggles change it directly.
     */
    private val selectedShops = ArrayList<Int>()
    lateinit var back: OnShopClickListener
    override fun getItemCount(): Int {
        return shops.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShopViewHolder)
            holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemShopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShopViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setShopData(selectShopList: ArrayList<Int>, shopList: ArrayList<Shop>) {
        shops.clear()
        shops.addAll(shopList)
        selectedShops.clear()
        selectedShops.addAll(selectShopList)
        notifyDataSetChanged()
    }

    inner class ShopViewHolder(itemBinding: ItemShopBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        private val binding = itemBinding

        fun bind(position: Int) {
            val shop = shops[position]
            binding.siteIcon.setImageResource(Marketplace.getRegionImageByMarketplace(shop.marketplaceId))
            binding.shopName.setText(shop.name)
            // Selection style is applied first, and alpha and tag visibility are reset, because
            // recycled views may carry the dimmed state set by bindUnauthorized.
            applySelectionStyle(binding, selectedShops.contains(shop.id))
            binding.siteIcon.setAlpha(1f)
            binding.ivTag.setVisibility(View.VISIBLE)
            // Status -9 shows the expired label in brackets; other statuses hide the status line.
            if (shop.status == -9) {
                binding.shopStatus.setText(
                    String.format(
                        context.getString(R.string.brackets), FilterRadioLabels.getLocalizedString(
                            R.string._PROFILE_AUTH_MANAGEMENT_AUTH_EXPIRED
                        )
                    )
                )
                binding.shopStatus.setVisibility(View.VISIBLE)
            } else {
                binding.shopStatus.setVisibility(View.GONE)
            }
            if (shop.isShopCanSwitch && permitted && hasPackage) {
                // For type 3 the status line is reused for the ad authorization state, replacing
                // any expired label set above.
                if (type == 3 && !shop.isSponsoredAuth) {
                    binding.shopStatus.setVisibility(View.VISIBLE)
                    if (!shop.adApiCheckInSiteAccount()) {
                        binding.shopStatus.setText(
                            String.format(
                                context.getString(R.string.brackets),
                                FilterRadioLabels.getLocalizedString(R.string._COMMON_NOT_AUTH_AD)
                            )
                        )
                        // The return skips the click wiring below, so the toast listener from
                        // bindUnauthorized stays in place.
                        bindUnauthorized(binding)
                        return
                    } else {
                        binding.shopStatus.setText(
                            String.format(
                                context.getString(R.string.brackets),
                                FilterRadioLabels.getLocalizedString(R.string._DROPDOWN_GARROLOR_PROFILE_AUTH_ADF)
                            )
                        )
                    }
                }
                // Toggles by id value, reports the id through back and restyles only this tile
                // without notifying the adapter.
                binding.rlShop.setOnClickListener {
                    if (selectedShops.contains(shop.id)) {
                        selectedShops.remove(shop.id)
                    } else {
                        selectedShops.add(shop.id)
                    }
                    back.onShopClick(shop.id)
                    applySelectionStyle(binding, selectedShops.contains(shop.id))
                }
            } else {
                bindUnauthorized(binding)
            }
        }
    }

    private fun applySelectionStyle(binding: ItemShopBinding, selected: Boolean) {
        if (selected) {
            binding.shopName.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary))
            binding.rlShop.setBackgroundResource(R.drawable.bg_shop_select)
            binding.ivTag.setImageResource(R.drawable.icon_site_select)
        } else {
            binding.shopName.setTextColor(ContextCompat.getColor(context,R.color.common_6))
            binding.rlShop.setBackgroundResource(R.drawable.bg_shop_unselect)
            binding.ivTag.setImageResource(R.drawable.icon_site_unselect)
        }
    }

    private fun bindUnauthorized(binding: ItemShopBinding) {
        // For types 2 and 3 later checks override earlier ones, so a missing permission wins over
        // a missing package: permitted=false with hasPackage=false yields no_permission.
        val message = when (type) {
            0 -> context.getString(R.string.no_auth_trend)
            2, 3 -> {
                var tip: String? = context.getString(R.string.no_auth_trend)
                if (!hasPackage) {
                    tip = context.getString(R.string.need_buy_package_use)
                }
                if (!permitted) {
                    tip = context.getString(R.string.no_permission)
                }
                tip!!
            }

            1 -> if (permitted) context.getString(R.string.no_auth_trend) else context.getString(
                R.string.no_permission
            )

            else -> context.getString(R.string.no_auth_trend)
        } as String?
        binding.ivTag.setVisibility(View.GONE)
        binding.shopName.setTextColor(ContextCompat.getColor(context,R.color.common_9))
        binding.siteIcon.setAlpha(0.2f)
        binding.rlShop.setBackgroundResource(R.drawable.bg_shop_unauth)
        binding.rlShop.setOnClickListener(View.OnClickListener {
            Toast.makeText(
                context,
                message,
                Toast.LENGTH_SHORT
            ).show()
        })
    }
}
