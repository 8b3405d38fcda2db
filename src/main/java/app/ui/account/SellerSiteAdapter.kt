/*
 * RecyclerView adapter for a region's seller accounts, one row per seller with a nested list of
 * that seller's shops. updateSites stores the sellers and the current shop id. Each bind builds a
 * fresh ShopAdapter for the row's nested list, hands it the region-switch listener and the shop
 * list, and passes the same currentShopId down so every seller's list marks the current shop.
 */
package app.ui.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutRegionSiteSellerItemBinding
import com.garrotec.app.module.usercenter.bean.SiteAccount
import app.ui.listener.RegionSwitchListener

/**
 * Seller accounts of a region, each listing its shops.
 */
class SellerSiteAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val sites = ArrayList<SiteAccount>()
    /**
     * Must be set before any row is bound, because bind passes it to each new ShopAdapter.
     */
    private lateinit var mSwitchRegionListener: RegionSwitchListener

    /**
     * Id of the shop in use, passed unchanged to every nested list; -1 until updateSites supplies
     * one.
     */
    private var currentShopId: Int = -1

    override fun getItemCount() = sites.size

    fun getContext() = context

    fun setSwitchRegionListener(listener: RegionSwitchListener) {
        this.mSwitchRegionListener = listener
    }

    /**
     * Replaces the sellers and the current shop id together, then redraws all rows so each nested
     * list picks up the new id.
     */
    fun updateSites(sites: ArrayList<SiteAccount>, currentShopId: Int) {
        this.sites.clear()
        this.sites.addAll(sites)
        this.currentShopId = currentShopId
        notifyDataSetChanged()
    }

    inner class SellerViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = LayoutRegionSiteSellerItemBinding.bind(containerView)

        fun bind(position: Int) {
            val item = sites[position]
            // Falls back to the seller id when the seller has no name.
            if (!TextUtils.isEmpty(item.name)) {
                binding.tvSellerName.text = item.name
            } else {
                binding.tvSellerName.text = item.sellerId
            }

            // A new layout manager and a new ShopAdapter are made on every bind, so a recycled row
            // never shows the shops of the seller it held before.
            binding.rvShop.layoutManager = LinearLayoutManager(getContext())
            val shopAdapter = ShopAdapter(getContext(), item.sellerId)
            shopAdapter.setRegionSwitchListener(mSwitchRegionListener)
            binding.rvShop.setHasFixedSize(true)
            binding.rvShop.adapter = shopAdapter
            // Loaded after the listener is set, so every shop row is bound with a listener in
            // place.
            shopAdapter.updateShops(item.shops, currentShopId)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SellerViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_region_site_seller_item, parent, false)
        return SellerViewHolder(view)
    }
}
