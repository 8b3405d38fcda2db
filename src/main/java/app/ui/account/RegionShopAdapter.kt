/*
 * Shows one seller's shops as checkable rows, each with a name, a region icon and a status
 * message, and keeps the ids of the checked shops. updateData replaces both the shop list and the
 * checked ids, then redraws every row. A tap on a row or on its checkbox goes through toggleShop,
 * which flips the shop's id in the checked list, reports it to the listener and redraws that row.
 * bindItem rebuilds each checkbox from the checked ids, so the id list holds the selection, not
 * the views.
 */
package app.ui.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutRegionSiteShopItemBinding
import app.marketplace2.Marketplace
import com.garrotec.app.module.usercenter.bean.Shop
import app.shop.switcher.OnShopClickListener
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils

/**
 * 店铺列表
 */
class RegionShopAdapter(val context: Context, var sellerId:String): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val sites = ArrayList<Shop>()
    /**
     * Filled by updateData and flipped by toggleShop; bindItem reads it to set each checkbox.
     */
    private val selectedShopIds = ArrayList<Int>()//选中的店铺
    /**
     * toggleShop checks isInitialized before using it, since setListener may not have been called
     * yet.
     */
    private lateinit var switchRegionListener: OnShopClickListener

    override fun getItemCount(): Int {
        return sites.size
    }

    inner class ShopViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutRegionSiteShopItemBinding.bind(containerView)

        fun bindItem(position: Int) {
            val shop = sites[position]
            // These three are set on every bind, so a recycled row never keeps the visibility it
            // had for an earlier shop.
            binding.tvCurrent.visibility = View.GONE
            binding.tvSwitchShop.visibility = View.GONE
            binding.cbShop.visibility = View.VISIBLE
            val selected = selectedShopIds.contains(shop.id)
            binding.cbShop.isChecked = selected
            // An empty or null name falls back to the marketplace name for the shop's
            // marketplaceId.
            if (TextUtils.isEmpty(shop.name)) {
                binding.tvShopName.text = Marketplace.getMarketplaceName(shop.marketplaceId, context)
            } else {
                binding.tvShopName.text= shop.name
            }
            // Statuses -100, -9 and 0 show a message, and -8, -7, -6, -1 and 1 hide it. Any other
            // status hides tvError too.
            when (shop.status) {
                -100 -> {
                    binding.tvError.visibility = View.VISIBLE
                    binding.tvError.text = FilterRadioLabels.getLocalizedString(R.string._SIDEBAR_TEXT_UNAUTHORIZED)
                }
                -9 -> {
                    binding.tvError.visibility = View.VISIBLE
                    binding.tvError.text = FilterRadioLabels.getLocalizedString(R.string._PROFILE_AUTH_MANAGEMENT_AUTH_EXPIRED)
                }
                -8, -7, -6, -1 -> {
                    binding.tvError.visibility = View.GONE
                }
                0 -> {
                    binding.tvError.visibility = View.VISIBLE
                    binding.tvError.text = context.getString(R.string.tip_forbiden)
                }
                1 -> {
                    // 恢复了
                    binding.tvError.visibility = View.GONE
                }
                else -> {
                    binding.tvError.visibility = View.GONE
                }
            }
            // The icon is chosen by marketplaceId. setBounds is needed because
            // setCompoundDrawables draws nothing for a drawable without bounds; here the bounds
            // are a 14dp square.
            val drawable = ContextCompat.getDrawable(context, Marketplace.getRegionImageByMarketplace(shop.marketplaceId))
            // 需要设置下大小
            drawable?.setBounds(0, 0, ScreenUtils.dp2pxFloat(14).toInt(), ScreenUtils.dp2pxFloat(14).toInt())
            binding.tvShopName.setCompoundDrawables(drawable, null, null, null) //设置左图标
            // Both listeners capture this shop and its position at bind time and perform the same
            // toggle.
            itemView.setOnClickListener { toggleShop(shop, position) }
            binding.cbShop.setOnClickListener { toggleShop(shop, position) }
        }
    }

    /**
     * Removes the id if present and adds it otherwise, so two taps restore the first state. The
     * listener is called after the list has changed, and notifyItemChanged rebinds the row so its
     * checkbox matches the list.
     */
    private fun toggleShop(shop: Shop, position: Int) {
        if (selectedShopIds.contains(shop.id)) {
            selectedShopIds.remove(shop.id)
        } else {
            selectedShopIds.add(shop.id)
        }
        if (::switchRegionListener.isInitialized) {
            switchRegionListener.onShopClick(shop.id)
            notifyItemChanged(position)
        }
    }

    fun setListener(listener: OnShopClickListener) {
        switchRegionListener = listener
    }

    /**
     * Copies both arguments into the adapter's own lists, so later changes to the caller's lists
     * do not show here until the next call.
     */
    fun updateData(selectShopList:ArrayList<Int>,sites: ArrayList<Shop>) {
        selectedShopIds.clear()
        selectedShopIds.addAll(selectShopList)
        this.sites.clear()
        this.sites.addAll(sites)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ShopViewHolder, so this check passes for every holder
        // this adapter creates.
        if (holder is ShopViewHolder) {
            holder.bindItem(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_region_site_shop_item, parent, false)
        return ShopViewHolder(v)
    }
}
