/*
 * Shows seller sites as rows, each with a name and its own nested RegionShopAdapter list of shops.
 * updateData stores the sites and the checked shop ids. On each bind, a row passes the seller id,
 * the listener and the full checked-id list to its nested adapter, which copies them. Taps inside
 * a nested list reach the listener set here but do not change this adapter's checked list, so a
 * rebind shows the state last passed to updateData.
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
import app.shop.switcher.OnShopClickListener

class SiteSellerAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setListener is called; bindItem passes it down only when it is set.
     */
    private var selectListener: OnShopClickListener? = null
    private val sites = ArrayList<SiteAccount>()
    private val selectedShopList = ArrayList<Int>() //选中的店铺

    override fun getItemCount(): Int {
        return sites.size
    }

    inner class SellerViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val binding = LayoutRegionSiteSellerItemBinding.bind(containerView)

        /**
         * Each view holder gets one nested adapter, created once and rebound as the holder is
         * recycled for other sites.
         */
        private val shopAdapter = RegionShopAdapter(context, "")

        init {
            binding.rvShop.layoutManager = LinearLayoutManager(context)
            binding.rvShop.setHasFixedSize(true)
            binding.rvShop.adapter = shopAdapter
        }

        fun bindItem(position: Int) {
            val siteAccount = sites[position]
            // An empty name falls back to the seller id.
            if (!TextUtils.isEmpty(siteAccount.name)) {
                binding.tvSellerName.text = siteAccount.name
            } else {
                binding.tvSellerName.text = siteAccount.sellerId
            }
            // Set before updateData, so the nested adapter holds this site's seller id when it
            // redraws.
            shopAdapter.sellerId = siteAccount.sellerId
            selectListener?.let {
                shopAdapter.setListener(it)
            }
            // Every site receives the whole checked list; each nested row checks only the ids that
            // match its own shop.
            shopAdapter.updateData(selectedShopList, siteAccount.shops)
        }
    }

    fun setListener(listener: OnShopClickListener) {
        selectListener = listener
    }

    fun updateData(selectShopList:ArrayList<Int>,sites: ArrayList<SiteAccount>) {
        selectedShopList.clear()
        selectedShopList.addAll(selectShopList)
        this.sites.clear()
        this.sites.addAll(sites)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SellerViewHolder) {
            holder.bindItem(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_region_site_seller_item, parent, false)
        return SellerViewHolder(v)
    }
}
