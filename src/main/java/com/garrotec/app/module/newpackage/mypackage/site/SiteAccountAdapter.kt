/*
 * Shows seller accounts in a RecyclerView, each row holding the seller name, an overflow menu and
 * a nested list of that account's shops. Data comes in through updateAccounts, and every click
 * result goes to the lateinit callback, so attachCallback must run before rows can be tapped.
 * Account actions reach onAccountAction as codes: 0 revoke, 1 reauthorize, 2 seller name tapped.
 * Shop rows pass each SiteItem index change on as either a detail request or a checked toggle.
 */
package com.garrotec.app.module.newpackage.mypackage.site

import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.recyclerview.widget.RecyclerView

import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSiteItemBinding
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.SiteItem

class SiteAccountAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list: updateAccounts copies entries in, so later edits to the caller's
     * list do not show until the next update.
     */
    private val accounts = ArrayList<SiteAccount>()

    /**
     * Reading this before attachCallback throws UninitializedPropertyAccessException, which is
     * what any click on a bound row would do.
     */
    lateinit var callback: SiteAccountCallback

    fun attachCallback(callback: SiteAccountCallback) {
        this.callback = callback
    }

    override fun getItemCount(): Int = accounts.size

    /**
     * Replaces every row and redraws the whole list; an empty list clears the adapter.
     */
    fun updateAccounts(list: ArrayList<SiteAccount>) {
        accounts.clear()
        accounts.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        (holder as? SiteViewHolder)?.bind(i)
    }

    /**
     * There is only one row layout, so the view type argument is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_site_item, parent, false)
        return SiteViewHolder(view)
    }


    inner class SiteViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * Binding is done once per holder and reused each time the holder is recycled for another
         * position.
         */
        private val binding = LayoutSiteItemBinding.bind(containerView)

        /**
         * The menu is rebuilt on every tap; the reauthorize entry is hidden for accounts that are
         * already authed, so an authed account sees revoke but not reauthorize.
         */
        private fun showMenu(view: View, account: SiteAccount) {
            val popupMenu = PopupMenu(this@SiteAccountAdapter.mContext, view)
            popupMenu.menuInflater.inflate(R.menu.seller_options_menu, popupMenu.menu)
            popupMenu.menu.findItem(R.id.action_reauthorize).apply {
                isVisible = !account.isAuthed()
                title = FilterRadioLabels.getLocalizedString(R.string.AWD_reconnect_Store)
            }
            popupMenu.menu.findItem(R.id.action_revoke_auth).apply {
                title = FilterRadioLabels.getLocalizedString(R.string._PROFILE_CANCEL_AUTH)
            }
            popupMenu.setOnMenuItemClickListener { menuItem -> handleMenuItem(account, menuItem) }
            popupMenu.show()
        }

        /**
         * Returning false for any other item id lets PopupMenu treat that click as unhandled.
         */
        private fun handleMenuItem(account: SiteAccount, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_revoke_auth -> {
                    callback.onAccountAction(0, account)
                    true
                }
                R.id.action_reauthorize -> {
                    callback.onAccountAction(1, account)
                    true
                }
                else -> {
                    false
                }
            }
        }

        /**
         * Holders are recycled, so every listener is reassigned and llSite is emptied before shops
         * are added; otherwise a reused row would still show the previous account's shops.
         */
        fun bind(i: Int) {
            val account = accounts[i]
            // 设置卖家ID
            val sellerName = account.name ?: ""
            val sellerStr = Ama4sellerUtils.buildColoredText(mContext, FilterRadioLabels.getLocalizedString(R.string._PROFILE_SELLER_ID), sellerName, R.color.black, true)
            binding.tvSeller.text = sellerStr
            binding.tvSeller.setOnClickListener {
                callback.onAccountAction(2, account)
            }
            binding.ivMenu.setOnClickListener {
                showMenu(it, account)
            }
            binding.llSite.removeAllViews()
            for (shop in account.shops) {
                val siteItem = SiteItem(mContext)
                // Index 4 asks for shop details; any other index is a check change where only 5
                // means active, e.g. 5 gives true and 3 gives false.
                siteItem.setContentValue(shop.name, shop.marketplaceId, shop.active, shop.status, object : OnIndexChangedListener {
                    override fun onIndexChanged(index: Int) {
                        when (index) {
                            4 -> {
                                callback.onShopDetail(shop)
                            }
                            else -> {
                                callback.onShopChecked(shop, account.sellerId, index == 5)
                            }
                        }
                    }

                })
                binding.llSite.addView(siteItem)
            }
        }
    }

    interface SiteAccountCallback {
        fun onAccountAction(type: Int, account: SiteAccount)

        fun onShopChecked(shop: Shop, sellerId: String, active: Boolean)

        fun onShopDetail(shop: Shop)
    }


}
