/*
 * Shows a RecyclerView list of seller site accounts. Each row has a seller id, a region name, a
 * selected or unselected style, and up to six shop labels with marketplace flags. The secondary
 * constructor copies the list, finds the row whose sellerId matches the current account, and
 * stores that account in PackageState.siteAccount. Tapping a row moves the selection, writes the
 * tapped account to the same PackageState field and redraws every row, so the highlight and the
 * shared state stay in step.
 */
package app.seller.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.auth.PackageState
import app.marketplace2.Marketplace

import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutItemSellerBinding
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.util.DeviceUtils as ScreenUtils

/**
 * 店铺账号列表的Adapter
 */
class SellerAdapter() :
    RecyclerView.Adapter<SellerAdapter.SellerViewHolder>() {

    /**
     * Private copy of the caller's list, so later changes to the passed ArrayList do not reach the
     * adapter.
     */
    private val sellers = arrayListOf<SiteAccount>()
    /**
     * Position drawn as selected. It stays 0, the first row, when no account matches the current
     * one.
     */
    private var selectedIndex = 0
    /**
     * Only the secondary constructor sets this, so that constructor must be used before any view
     * holder is created or bound.
     */
    private lateinit var mContext: Context

    constructor(context: Context, sellers: ArrayList<SiteAccount>, current: SiteAccount) : this() {
        mContext = context
        this.sellers.clear()
        this.sellers.addAll(sellers)
        // The scan never stops early, so if several accounts share the current sellerId, the last
        // of them becomes selected.
        this.sellers.forEachIndexed { index, siteAccount ->
            if (siteAccount.sellerId == current.sellerId) {
                selectedIndex = index
            }
        }
        // Publishes the starting account even when it was not found in the list.
        PackageState.siteAccount = current
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sellers.size
    }

    fun bindItem(holder: SellerViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellerViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_seller, parent, false)
        return SellerViewHolder(view)
    }

    override fun onBindViewHolder(holder: SellerViewHolder, position: Int) {
        bindItem(holder, position)
    }

    inner class SellerViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * Created once per holder and reused each time the holder is rebound to another position.
         */
        private val binding = LayoutItemSellerBinding.bind(containerView)

        private fun bindShop(shop: Shop, textView: TextView) {
            val flagRes = Marketplace.getRegionImageByMarketplace(shop.marketplaceId)
            val marketplaceDrawable = ContextCompat.getDrawable(mContext, flagRes)
            // setCompoundDrawables uses the bounds exactly as set, so they run from (1,1) to the
            // 14dp size in pixels, truncated to Int. If the drawable cannot be loaded, the safe
            // call skips this and the label shows no flag.
            marketplaceDrawable?.setBounds(
                1, 1, ScreenUtils.dp2pxFloat(14).toInt(),
                ScreenUtils.dp2pxFloat(14).toInt()
            )
            // A recycled row may have had this label hidden by an earlier bind, so it is made
            // visible again each time.
            textView.visibility = View.VISIBLE
            textView.text = shop.name
            textView.setCompoundDrawables(marketplaceDrawable, null, null, null)
        }

        /**
         * The full refresh redraws both the old and the new selected row, because bind decides the
         * highlight only from selectedIndex.
         */
        private fun onSellerSelected(position: Int, sellerAccount: SiteAccount, v: View) {
            selectedIndex = position
            PackageState.siteAccount = sellerAccount
            notifyDataSetChanged()
        }

        fun bind(position: Int) {
            val item = sellers[position]
            binding.sellerId.text = "${mContext.getString(R.string.shop_sellerid)}:${item.sellerId}"
            binding.sellerType.text = item.getRegionName(mContext)
            // Only the row equal to selectedIndex gets the selected background and dot, so at most
            // one row is highlighted.
            if (selectedIndex == position) {
                binding.content.setBackgroundResource(R.drawable.bg_user_select)
                binding.checkDot.setImageResource(R.drawable.dot_check_site)
            } else {
                binding.content.setBackgroundResource(R.drawable.bg_user_unselect)
                binding.checkDot.setImageResource(R.drawable.dot_uncheck_site)
            }
            // The listener captures this bind's position and item. Every selection triggers a full
            // rebind, which replaces these listeners with fresh ones.
            containerView.setOnClickListener {
                onSellerSelected(position, item, it)
            }
            val shops = item.shops
            // With no shops all six shop views are hidden; with more than six only the first six
            // are shown.
            when (shops.size) {
                0 -> {
                    binding.shop1.visibility = View.GONE
                    binding.shop2.visibility = View.GONE
                    binding.shop3.visibility = View.GONE
                    binding.shop4.visibility = View.GONE
                    binding.shop5.visibility = View.GONE
                    binding.shop6.visibility = View.GONE
                }
                // Each case binds the first n shops in order and hides the remaining views, so a
                // recycled row never keeps shop labels from a previous seller; for example, 2
                // shops fill shop1 and shop2 and hide shop3 to shop6.
                1 -> {
                    bindShop(shops[0], binding.shop1)
                    binding.shop2.visibility = View.GONE
                    binding.shop3.visibility = View.GONE
                    binding.shop4.visibility = View.GONE
                    binding.shop5.visibility = View.GONE
                    binding.shop6.visibility = View.GONE
                }
                2 -> {
                    bindShop(shops[0], binding.shop1)
                    bindShop(shops[1], binding.shop2)
                    binding.shop3.visibility = View.GONE
                    binding.shop4.visibility = View.GONE
                    binding.shop5.visibility = View.GONE
                    binding.shop6.visibility = View.GONE
                }
                3 -> {
                    bindShop(shops[0], binding.shop1)
                    bindShop(shops[1], binding.shop2)
                    bindShop(shops[2], binding.shop3)
                    binding.shop4.visibility = View.GONE
                    binding.shop5.visibility = View.GONE
                    binding.shop6.visibility = View.GONE
                }
                4 -> {
                    bindShop(shops[0], binding.shop1)
                    bindShop(shops[1], binding.shop2)
                    bindShop(shops[2], binding.shop3)
                    bindShop(shops[3], binding.shop4)
                    binding.shop5.visibility = View.GONE
                    binding.shop6.visibility = View.GONE
                }
                5 -> {
                    bindShop(shops[0], binding.shop1)
                    bindShop(shops[1], binding.shop2)
                    bindShop(shops[2], binding.shop3)
                    bindShop(shops[3], binding.shop4)
                    bindShop(shops[4], binding.shop5)
                    binding.shop6.visibility = View.GONE
                }
                else -> {
                    bindShop(shops[0], binding.shop1)
                    bindShop(shops[1], binding.shop2)
                    bindShop(shops[2], binding.shop3)
                    bindShop(shops[3], binding.shop4)
                    bindShop(shops[4], binding.shop5)
                    bindShop(shops[5], binding.shop6)
                }
            }
        }
    }
}
