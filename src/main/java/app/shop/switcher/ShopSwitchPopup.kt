/*
 * Shows a full-width drop-down of seller accounts and their shops and applies the shop the user
 * taps. Every constructor stores its arguments before calling init, which reads them to choose and
 * filter the account list and to build a SellerAccountAdapter. A selection dismisses the popup and
 * records the shop as the current account's local shop. It then optionally saves the shop as the
 * default and posts a MarketplaceRequest, and finally notifies the listener. refreshSelection and
 * selectShop later push a selected id into the adapter, and they do nothing if init returned
 * early.
 */
package app.shop.switcher

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrotec.app.R
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.widget.HeiMaxRecyclerView

import app.base.RxEventBus
import app.event.MarketplaceRequest

/**
 * @Description Popup listing seller accounts and their shops for switching the current shop.
 */
class ShopSwitchPopup : PopupWindow {
    private var popupView: View? = null
    private var listView: HeiMaxRecyclerView? = null
    private var outsideView: View? = null
    private var sellerListAdapter: SellerAccountAdapter? = null
    private var listener: ShopSelectListener? = null
    private var auth = ""
    private var judgingPk = ""
    private var pk = ""
    /**
     * Read when a shop is picked, so setType applies to any selection made after it is called.
     */
    private var type = 3
    /**
     * When false, a selection only changes localShopId: the default shop and account are not saved
     * and no event is posted.
     */
    private var enabled = true
    private var siteAccountList: ArrayList<SiteAccount>? = null
    private var autoShopEnableList = false
    private var filterEnableShop = false
    private var hasShowAdtatis = false

    constructor(ctx: Context) : super(ctx) {
        init(ctx)
    }

    constructor(context: Context, auth: String) : super(context) {
        this.auth = auth
        init(context)
    }

    /**
     * Fields are assigned before init because init reads auth, the filter flags and
     * siteAccountList while building the adapter.
     */
    constructor(
        context: Context,
        auth: String,
        enable: Boolean,
        shopEnable: Boolean = false,
        showAdtatis: Boolean = false
    ) : super(context) {
        this.auth = auth
        autoShopEnableList = enable
        filterEnableShop = shopEnable
        hasShowAdtatis = showAdtatis
        init(context)
    }

    constructor(context: Context, auth: String, siteAccount: ArrayList<SiteAccount>) : super(
        context
    ) {
        this.auth = auth
        siteAccountList = siteAccount
        init(context)
    }

    constructor(context: Context, auth: String, judgingPk: String, pk: String) : super(context) {
        this.auth = auth
        this.judgingPk = judgingPk
        this.pk = pk
        init(context)
    }

    /**
     * Keeps only switchable shops with ad API access and drops accounts left without shops.
     */
    private fun filterAccounts(list: ArrayList<SiteAccount>): ArrayList<SiteAccount> {
        // Filtering happens only when autoShopEnableList is true and both other flags are false;
        // otherwise the given list is returned unchanged.
        if (!autoShopEnableList || filterEnableShop || hasShowAdtatis) {
            return list
        }

        // Accounts are copied rather than edited, so the source list keeps all its shops. For
        // example, an account with three shops of which one passes becomes a copy holding that one
        // shop, and an account where none pass is dropped.
        return list
            .map { account ->
                val enableShops = ArrayList(account.shops.filter { shop ->
                    shop.isShopCanSwitch && shop.adApiCheckInSiteAccount()
                })
                if (enableShops.isNotEmpty()) {
                    SiteAccount().apply {
                        id = account.id
                        name = account.name
                        regionType = account.regionType
                        sellerId = account.sellerId
                        shops = enableShops
                    }
                } else {
                    null
                }
            }
            .filterNotNull() as ArrayList<SiteAccount>
    }

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        popupView = inflater.inflate(R.layout.popup_window_single_shop, null)
        contentView = popupView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isTouchable = true
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(-0x50000000))
        animationStyle = android.R.style.Animation_Dialog

        listView = popupView?.findViewById(R.id.list)
        outsideView = popupView?.findViewById(R.id.settled_type_outside)

        val manager = UserAccountManager
        // With no enabled marketplaces the adapter is never created, so the list stays empty and
        // refreshSelection and selectShop return at once.
        if (manager.getEnableMarketplaces() == null) {
            return
        }

        // A non-empty siteAccountList from the constructor is used first; a null or empty one
        // falls back to the manager's marketplaces.
        val accountList = siteAccountList
            ?.takeIf { it.isNotEmpty() }
            ?: manager.getEnableMarketplaces()!!
        val sellerSource = filterAccounts(accountList)

        // autoShopEnableList is passed as the adapter's switchable flag and hasShowAdtatis as its
        // highlighted flag.
        sellerListAdapter = SellerAccountAdapter(
            context,
            sellerSource,
            object : AccountShopCallback {
                override fun onAccountShopSelected(shop: Shop, accountId: Int) {
                    dismiss()
                    // localShopId is set on every selection regardless of enabled; if there is no
                    // current account, the assignment is skipped without error.
                    UserAccountManager.getCurrentAccount()?.localShopId = shop.id

                    if (enabled) {
                        UserAccountManager.getCurrentAccount()?.userInfo
                            ?.defaultShopId = shop.id
                        UserAccountManager.getCurrentAccount()?.userInfo
                            ?.defaultAccountId = accountId
                        // The event carries the picked shop id and the current type, which is 3
                        // unless setType changed it.
                        RxEventBus.postEvent(
                            MarketplaceRequest(shop.id, type)
                        )
                    }
                    if (listener != null) {
                        listener!!.onShopSelected(shop)
                    }
                }
            },
            auth,
            judgingPk,
            pk,
            autoShopEnableList,
            hasShowAdtatis
        )

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        listView?.layoutManager = layoutManager
        listView?.setAdapter(sellerListAdapter)

        outsideView?.setOnClickListener { dismiss() }
    }

    fun refreshSelection() {
        val adapter = sellerListAdapter ?: return
        // Falls back to -1 when there is no current account or its localShopId is null.
        adapter.selectedShopId = UserAccountManager.getCurrentAccount()?.localShopId ?: -1
        adapter.notifyDataSetChanged()
        listView?.scrollToPosition(0)
    }

    fun selectShop(shopId: Int) {
        val adapter = sellerListAdapter ?: return
        adapter.selectedShopId = shopId
        adapter.notifyDataSetChanged()
        listView?.scrollToPosition(0)
    }

    fun setListener(listener: ShopSelectListener) {
        this.listener = listener
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun showAt(parent: View) {
        // Repeated calls while the popup is already showing are ignored.
        if (isShowing) {
            return
        }
        // On API 24 the popup is shown at the anchor's window location
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val location: IntArray = IntArray(2)
            parent.getLocationInWindow(location)
            // The y offset is the anchor's bottom edge in window coordinates: an anchor at y 200
            // with height 48 puts the popup at 248.
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, location[1] + parent.height)
            return
        }
        showAsDropDown(parent, 0, 0)
    }
}
