/*
 * Shows a popup where the user picks shops, grouped by site account, for a feature identified by
 * an auth string, and reports the confirmed choice. At construction it loads the enabled
 * marketplaces, narrows them by mode and access, and fills two id lists. confirmedIds is the last
 * committed choice and selectedIds is the choice being edited in the list. Clicks on shops and on
 * the all-shop box change only selectedIds. Confirm copies it into confirmedIds, stores it through
 * UserAccountManager and calls the OnConfirmListener, while reset throws the edits away.
 */
package app.shop.select

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.TextClock
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import app.marketplace.MarketplaceUtils
import com.garrotec.app.module.settings.system.SystemSettingActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.shop.switcher.OnShopClickListener
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ListTextUtils as ListUtils
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.HeiMaxRecyclerView

class ShopSelectPopup : PopupWindow {
    private var contentView: View? = null
    private var recyclerView: HeiMaxRecyclerView? = null
    private var confirmView: TextView? = null
    private var allShopCheckBox: CheckBox? = null
    private var closeView: TextView? = null
    private var outsideView: View? = null
    private lateinit var sellerListAdapter: SellerAccountAdapter
    private var callback: OnConfirmListener? = null
    private var bottomLayout: ConstraintLayout? = null
    private var dropdownView: TextView? = null

    /**
     * Access key checked per seller in collectShopIds and passed to the adapter.
     */
    private var auth: String
    /**
     * Chooses the filtering rule. A value of 3 also requires adApiCheckInSiteAccount on each shop.
     * Any other value leaves the account list unchanged and counts only switchable shops as
     * selectable.
     */
    private var mode: Int
    /**
     * Comma-separated ids to preselect; when empty, every selectable shop is preselected.
     */
    private var shopIds: String

    //所有可选中 Shop id
    private val allShopIds = ArrayList<Int>()
    //confirm 后传进来的 shopId
    private val confirmedIds = ArrayList<Int>()
    //在列表中选中的 shopId
    private val selectedIds = ArrayList<Int>()
    /**
     * Accounts shown in the list, already narrowed by filterAccounts.
     */
    private var siteAccounts = ArrayList<SiteAccount>()

    private val context: Context

    /**
     * Uses mode 1, so the ad API check is never applied.
     */
    constructor(context: Context, auth: String, shopIds: String = ""): this(context, auth, 1, shopIds)

    constructor(
        context: Context, featureAuth: String, mode: Int, shopIds: String = ""
    ) : super(context) {
        // The fields are assigned before initView because it reads auth, mode and shopIds while
        // building the list.
        this.context = context
        this.auth = featureAuth
        this.mode = mode
        this.shopIds = shopIds

        initView(context)
    }


    /**
     * Fills allShopIds, the set that the all-shop box and the preselection are measured against.
     * Accounts that fail Ama4sellerUtils.hasAccess for auth add no ids, but filterAccounts still
     * keeps them in the visible list. Ids are appended and never cleared here.
     */
    private fun collectShopIds(list: List<SiteAccount>?) {
        list?.forEach {
            if (!Ama4sellerUtils.hasAccess(it.sellerId, auth)) {
                return@forEach
            }
            if(mode == 3) {
                it.shops.forEach { shop -> if (shop.isShopCanSwitch && shop.adApiCheckInSiteAccount()) allShopIds.add(shop.id) }
            } else {
                it.shops.forEach {shop -> if(shop.isShopCanSwitch) allShopIds.add(shop.id)}
            }
        }
    }

    /**
     * In mode 3 it returns new SiteAccount copies that hold only shops which are switchable and
     * pass adApiCheckInSiteAccount, and it drops accounts left with none. For example, an account
     * with shop A (switchable, passes) and shop B (not switchable) comes back with only A. In
     * other modes the same list object is returned untouched.
     */
    private fun filterAccounts(list: ArrayList<SiteAccount>): ArrayList<SiteAccount> {
        if (this.mode == 3) {
            val result = ArrayList<SiteAccount>()
            list.forEach {
                val accounts = it.shops
                val temp = ArrayList<Shop>()
                accounts.forEach {shop ->
                    if (shop.isShopCanSwitch && shop.adApiCheckInSiteAccount()) temp.add(shop)
                }
                if(temp.isNotEmpty()) {
                    val siteAccount = SiteAccount()
                    siteAccount.id = it.id
                    siteAccount.name = it.name
                    siteAccount.regionType = it.regionType
                    siteAccount.sellerId = it.sellerId
                    siteAccount.shops = temp
                    result.add(siteAccount)
                }
            }
            return result
        }

        return list
    }

    /**
     * Commits the edited choice. If nothing is selected while the popup is showing, it only shows
     * a toast and stays open. Otherwise it stores the ids, sets the dropdown label to the new
     * count, gives the listener the count as a string plus the joined ids, and closes the popup.
     */
    private fun confirmSelection(context: Context) {
        confirmedIds.clear()
        confirmedIds.addAll(selectedIds)
        if (confirmedIds.isEmpty() && isShowing) {
            Toast.makeText(context, context.getString(R.string.save_shop_error), Toast.LENGTH_SHORT).show()
            return
        }
        val idString: String = ListUtils.joinIntegers(confirmedIds, "")
        UserAccountManager.setSelectedShopIds(idString)
        dropdownView?.text = String.format(FilterRadioLabels.getLocalizedString(R.string.app_ifomanager_dropdown), (confirmedIds.size))
        callback?.onConfirm("" + confirmedIds.size, idString)
        dismiss()
    }

    @SuppressLint("WrongConstant")
    private fun initView(context: Context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_shop, null)
        contentView?.let { setContentView(it) }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isTouchable = true
        // The popup is neither focusable nor outside-touchable, so touches outside the content do
        // not close it. It closes through the outside view, the close button, confirm, or a direct
        // dismiss.
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(-0x50000000))
        animationStyle = android.R.style.Animation_Dialog
        recyclerView = contentView?.findViewById<HeiMaxRecyclerView>(R.id.list)
        confirmView = contentView?.findViewById<TextView>(R.id.tv_confirm)
        allShopCheckBox = contentView?.findViewById<CheckBox>(R.id.tv_all_shop)
        closeView = contentView?.findViewById<TextView>(R.id.tv_close)
        outsideView = contentView?.findViewById<View>(R.id.settled_type_outside)
        bottomLayout = contentView?.findViewById<ConstraintLayout>(R.id.ic_bottom)
        // Fills the bottom bar with the currency label, the current account's currency name and a
        // link to system settings, and hides the clock.
        bottomLayout!!.let { layout ->
            val text1 = layout.findViewById<TextView>(R.id.text1)
            text1.text = Ama4sellerUtils.joinWithColon(
                context,
                FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_CURRENCY2),
                ""
            )
            val text2 = layout.findViewById<TextView>(R.id.text2)
            val clock = layout.findViewById<TextClock>(R.id.textClock)
            val change = layout.findViewById<TextView>(R.id.text4)
            change.text = FilterRadioLabels.getLocalizedString(R.string.COMMON_ACTION_CHANGE_SETTINGS)
            val currencyCode = UserAccountManager.findCurrentAccount()?.userInfo?.currencyCode
            text2.text = MarketplaceUtils.getCurrencyName(context, currencyCode.toString().trim())
            clock.visibility = View.GONE
            change.setOnClickListener {
                context.startActivity(Intent(context, SystemSettingActivity::class.java))
            }
        }
        val list = UserAccountManager.getEnableMarketplaces()
        // A null marketplace list is treated as empty, which leaves no rows and no selectable
        // shops.
        siteAccounts = filterAccounts(list?: arrayListOf())

        sellerListAdapter = SellerAccountAdapter(context, auth, mode)
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView?.let { view ->
            view.setLayoutManager(mLayoutManager)
            view.setAdapter(sellerListAdapter)
        }
        // This must run after siteAccounts is set and before preselection, because preselection
        // intersects with allShopIds.
        collectShopIds(siteAccounts)
        if (this.shopIds.isNotEmpty()) {
            // Preselection keeps only selectable ids, in allShopIds order and without duplicates.
            // For example, shopIds 3,,7,9,7 with allShopIds [7,3,5] gives [7,3]. Each non-blank
            // piece must parse as an Int.
            this.shopIds.split(",")
                .filter { it.isNotBlank() } // 过滤空字符串
                .map { it.toInt() } // 转换为整数
                .let { allShopIds.intersect(it).toList() } // 取与 allShopIds 的交集
                .let { intersection ->
                    confirmedIds.addAll(intersection)
                    selectedIds.addAll(intersection)
                    UserAccountManager.setSelectedShopIds(
                        ListUtils.joinNumbers(
                            intersection,
                            ""
                        )
                    )
                    // Brings the all-shop box and the confirm button in line with the preselected
                    // count.
                    updateAllCheckState()
                }
        } else {
            // With no preselection, every selectable shop starts out both confirmed and selected.
            confirmedIds.addAll(allShopIds)
            selectedIds.addAll(allShopIds)
            UserAccountManager.setSelectedShopIds(
                ListUtils.joinIntegers(allShopIds, "")
            )
        }

        // Each click reported by the adapter toggles that value in selectedIds, then refreshes the
        // all-shop box and the button. confirmedIds is left alone until confirm.
        sellerListAdapter.back = (object : OnShopClickListener {
            override fun onShopClick(position: Int) {
                if (selectedIds.contains(position)) {
                    selectedIds.remove(position)
                } else {
                    selectedIds.add(position)
                }
                updateAllCheckState()
            }
        })
        // Gives the adapter the current selection so it can mark rows as checked.
        sellerListAdapter.setSellerData(selectedIds, siteAccounts)

        updateConfirmButton()

        confirmView?.setOnClickListener { confirmSelection(context) }

        outsideView?.setOnClickListener { dismiss() }

        // The branch depends on the box's current label, not its checked state. The all-shop label
        // selects every id in allShopIds, and any other label clears the selection.
        allShopCheckBox?.setOnClickListener { view: View? ->
            if (allShopCheckBox?.text == FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_ALL_SHOP)) {
                sellerListAdapter.setSellerData(allShopIds, siteAccounts)
                selectedIds.clear()
                selectedIds.addAll(allShopIds)
                allShopCheckBox?.text = FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_DESELECT_ALL)
            } else {
                selectedIds.clear()

                sellerListAdapter.setSellerData(arrayListOf(), siteAccounts)
                allShopCheckBox?.text = FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_ALL_SHOP)
            }
            updateConfirmButton()
        }

        closeView?.setOnClickListener { dismiss() }
    }

    /**
     * When something is selected, the button gets the primary style and a localized selected-count
     * text inside brackets. Otherwise it turns grey and unclickable and shows the bare count,
     * which is 0.
     */
    private fun updateConfirmButton() {
        if (selectedIds.isNotEmpty()) {
            confirmView?.isClickable = true
            confirmView?.setBackgroundResource(R.drawable.bg_color_primary)
            confirmView?.setTextColor(ContextCompat.getColor(context, R.color.white))
            val text = (FilterRadioLabels.getLocalizedString(R.string.global_confirm).toString() +
                    String.format(context.getString(R.string.brackets), String.format(FilterRadioLabels.getLocalizedString(R.string._GLOBAL_STATE_SELECTED_COUNT), selectedIds.size)))
            confirmView?.text = text
        } else {
            confirmView?.isClickable = false
            confirmView?.setBackgroundResource(R.drawable.bg_ededed_4)
            confirmView?.setTextColor(ContextCompat.getColor(context, R.color.common_9))
            val text = FilterRadioLabels.getLocalizedString(R.string.global_confirm) + String.format(
                context.getString(R.string.brackets), selectedIds.size.toString() + ""
            )
            confirmView?.text = text
        }
    }

    /**
     * Compares sizes only, so the box reads as all selected whenever selectedIds holds as many ids
     * as allShopIds. With no selectable shops both sizes are 0, so it shows the deselect-all
     * label.
     */
    private fun updateAllCheckState() {
        if (selectedIds.size != allShopIds.size) {
            allShopCheckBox?.text = FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_ALL_SHOP)
            allShopCheckBox?.isChecked = false
        } else {
            allShopCheckBox?.text = FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_DESELECT_ALL)
            allShopCheckBox?.isChecked = true
        }
        updateConfirmButton()
    }

    /**
     * Size of the last committed selection, used for the dropdown label.
     */
    val confirmedCount: Int
        get() = confirmedIds.size

    /**
     * Discards unconfirmed edits: the list scrolls to the top, and selectedIds and the adapter go
     * back to confirmedIds.
     */
    fun reset() {
        recyclerView?.scrollToPosition(0)
        selectedIds.clear()
        selectedIds.addAll(confirmedIds)
        updateConfirmButton()
        sellerListAdapter.setSellerData(confirmedIds, siteAccounts)
    }

    fun setCallback(callBack: OnConfirmListener) {
        this.callback = callBack
    }

    /**
     * Reads the current account's currency code again and redraws only the currency name in the
     * bottom bar.
     */
    fun refreshCurrency(context: Context) {
        bottomLayout?.let { layout ->
            val text2 = layout.findViewById<TextView>(R.id.text2)
            val currencyCode = UserAccountManager.findCurrentAccount()?.userInfo?.currencyCode
            text2.text = MarketplaceUtils.getCurrencyName(context, currencyCode.toString().trim())
        }
    }

    /**
     * Keeps the view so confirmSelection can update it later, and shows the confirmed count right
     * away.
     */
    fun setDropdownView(textView: TextView) {
        dropdownView = textView
        dropdownView?.text = String.format(FilterRadioLabels.getLocalizedString(R.string.app_ifomanager_dropdown), confirmedCount)
    }

    @SuppressLint("PrivateResource")
    fun showAt(parent: View) {
        // Does nothing if the popup is already showing.
        if (!this.isShowing) {
            // On API level 24 the popup is placed at the parent's window y plus its height, so a
            // top of 200 and a height of 48 give y 248. On other levels showAsDropDown anchors it
            // below the parent.
            if (Build.VERSION.SDK_INT == 24) {
                val location = IntArray(2)
                parent.getLocationInWindow(location)
                showAtLocation(parent, Gravity.NO_GRAVITY, 0, location[1] + parent.height)
            } else {
                showAsDropDown(parent, 0, 0)
            }
        }
    }

    /**
     * 确认选择店铺后的回调
     */
    interface OnConfirmListener {
        /**
         * count is the number of confirmed ids as a decimal string, and ids is the same joined
         * string stored in UserAccountManager.
         */
        fun onConfirm(count: String?, ids: String?)
    }
}
