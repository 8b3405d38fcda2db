/*
 * Lists seller accounts, each row hosting a three-column grid of that seller's shops through a
 * nested ShopSelectAdapter. setSellerData replaces the sellers and selected shop ids and redraws.
 * Each bind copies the ids into the nested adapter and wires back into it, so back must be
 * assigned before rows bind. Shop toggles are reported through back rather than written into this
 * adapter's list.
 */
package app.shop.select

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.switcher.OnShopClickListener
import com.garrotec.app.databinding.ItemSellerAccountBinding
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.util.Ama4sellerUtils

class SellerAccountAdapter(private val context: Context, private val auth: String, private val type: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val sellers = ArrayList<SiteAccount>()
    private val selectedShops = ArrayList<Int>()
    override fun getItemCount(): Int {
        return sellers.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSellerData(selectShopList: ArrayList<Int>, sellerList: ArrayList<SiteAccount>) {
        sellers.clear()
        sellers.addAll(sellerList)
        selectedShops.clear()
        selectedShops.addAll(selectShopList)
        notifyDataSetChanged()
    }

    /**
     * Reassigned on every bind, so it refers to the adapter of the row bound most recently.
     */
    lateinit var sellerShopFlagsAdapter: ShopSelectAdapter
    lateinit var back: OnShopClickListener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SellerAccountViewHolder)
            holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSellerAccountBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return SellerAccountViewHolder(binding)
    }

    inner class SellerAccountViewHolder(itemBinding: ItemSellerAccountBinding) : RecyclerView.ViewHolder(itemBinding.root)  {
        private val binding = itemBinding
        fun bind(position: Int) {
            val item = sellers[position]
            // Rows without a name show the seller id as the title.
            if (TextUtils.isEmpty(item.name)) {
                binding.tvTitle.setText(item.sellerId);
            } else {
                binding.tvTitle.setText(item.name);
            }
            binding.tvId.setText(item.sellerId)
            var permitted = true
            // Type 0 grants access to every seller; types 1, 2 and 3 ask Ama4sellerUtils.hasAccess
            // with auth; any other type keeps the default true.
            when (type) {
                0 -> permitted = true
                1 -> permitted = Ama4sellerUtils.hasAccess(item.sellerId, auth)
                2,
                3 -> permitted = Ama4sellerUtils.hasAccess(item.sellerId, auth)
            }
            // hasPackage is passed as true here, so the package check never blocks shops listed
            // through this adapter.
            sellerShopFlagsAdapter =  ShopSelectAdapter(context, permitted, type, true);
            binding.rvShop.setLayoutManager(GridLayoutManager(context, 3))
            binding.rvShop.setAdapter(sellerShopFlagsAdapter);
            sellerShopFlagsAdapter.back = back;
            // The nested adapter copies selectedShops, so its toggles do not change this list;
            // only setSellerData does.
            sellerShopFlagsAdapter.setShopData(selectedShops, item.shops);
        }
    }
}
