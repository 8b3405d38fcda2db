/*
 * Shows a dimmed popup where the user picks one or more of their shops from a list. It also shows
 * the current account and shortcuts to other screens. Construction inflates the layout, wires the
 * adapter and buttons, then calls refreshData. refreshData loads every shop id, restores the saved
 * selection under "setting_multi_shop_item", and falls back to all shops when nothing valid is
 * saved. Adapter clicks and the select-all button change allShopIds and selectedShopIds, and each
 * change is followed by updateConfirmButton to re-render the controls. Confirm writes the
 * selection back under the same key and notifies the callback.
 */
package app.ui.account

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutRegionSitePopupBinding
import com.garrotec.app.module.newpackage.mypackage.site.SiteInfoActivity
import com.garrotec.app.module.settings.system.SystemSettingActivity
import com.garrotec.app.module.usercenter.bean.UserToken
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.shop.switcher.OnShopClickListener
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnCompleteListener
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.garrotec.app.util.settings.SettingProvider
import app.ui.listener.RegionSwitchListener
import java.util.LinkedList

/**
 * 店铺选择弹窗
 */
class SellerSelectPopup(
    private val context: Context,
    offset: Int,
    private val callback: RegionSwitchListener,
    private val actionListener: OnCompleteListener
) : PopupWindow(context) {

    /**
     * Set in initView before refreshData runs, so refreshData's null guard only matters if this is
     * ever cleared.
     */
    private var sellerAdapter: SiteSellerAdapter? = null
    private lateinit var binding: LayoutRegionSitePopupBinding

    /**
     * Both lists must be declared above the init block: Kotlin runs initializers in order, and
     * initView already uses them.
     */
    private var allShopIds: ArrayList<Int> = ArrayList()
    private var selectedShopIds: ArrayList<Int> = ArrayList()

    init {
        initView(offset, context)
    }

    private fun initView(offset: Int, context: Context) {
        val inflater = LayoutInflater.from(context)
        contentView = inflater.inflate(R.layout.layout_region_site_popup, null)
        binding = LayoutRegionSitePopupBinding.bind(contentView)

        width = ViewGroup.LayoutParams.MATCH_PARENT
        // The popup fills the screen below the offset, e.g. a 2400 px real screen height with
        // offset 300 gives 2100 px.
        height = ScreenUtils.getRealScreenHeight(context) - offset
        isOutsideTouchable = false
        // Translucent black fill dims whatever lies under the popup outside the content.
        setBackgroundDrawable(ColorDrawable(0xB0000000.toInt()))
        animationStyle = android.R.style.Animation_Dialog

        // 初始化店铺适配器
        sellerAdapter = SiteSellerAdapter(context).apply {
            setListener(object : OnShopClickListener {
                override fun onShopClick(shopId: Int) {
                    // Toggles membership, so a shop id is never added twice by repeated clicks.
                    if (shopId in selectedShopIds) {
                        selectedShopIds.remove(shopId)
                    } else {
                        selectedShopIds.add(shopId)
                    }
                    updateConfirmButton()
                }
            })
        }

        binding.rvSeller.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvSeller.adapter = sellerAdapter

        // Every listener is set before updateConfirmButton runs below. The clickable state that
        // method sets on tvConfirm therefore replaces the one setOnClickListener enables.
        binding.tvSwitch.setOnClickListener { onSwitchClick(it) }
        binding.tvAuth.setOnClickListener { onAuthClick(context, it) }
        binding.tvSite.setOnClickListener { onSiteClick(context, it) }
        binding.tvSymbol.setOnClickListener { onSymbolClick(context, it) }
        binding.tvClose.setOnClickListener { onCloseClick(it) }
        binding.tvConfirm.setOnClickListener { onConfirmClick(it) }
        binding.tvAllShop.setOnClickListener { onAllShopClick(it) }

        refreshData()
        updateConfirmButton()
    }

    private fun onSwitchClick(view: View) {
        // Switching accounts is left to actionListener; the popup only closes itself.
        actionListener.onComplete()
        dismiss()
    }

    private fun onAuthClick(context: Context, view: View) {
        // 点击埋点
        Ama4sellerUtils.logItemClick("授权", "30001", "点击功能提示进入")
        // The tracking event is logged before the auth screen starts, then the popup closes.
        context.startActivity(Intent(context, AccountAuthActivity::class.java))
        dismiss()
    }

    private fun onSiteClick(context: Context, view: View) {
        context.startActivity(Intent(context, SiteInfoActivity::class.java))
        dismiss()
    }

    private fun onSymbolClick(context: Context, view: View) {
        context.startActivity(Intent(context, SystemSettingActivity::class.java))
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // A new list is built from the selection, so later toggles here do not change the list
        // passed to storage.
        val shopIds = LinkedList<Int>().apply {
            addAll(selectedShopIds)
        }
        SettingProvider.saveShowItems(shopIds, "setting_multi_shop_item")
        callback.onConfirm()
        dismiss()
    }

    private fun onAllShopClick(view: View) {
        // The result depends on tvAllShop's checked state at click time. If it is checked the
        // selection becomes every shop, otherwise it becomes empty. updateConfirmButton then syncs
        // the label and checked state to match.
        selectedShopIds.clear()
        if (binding.tvAllShop.isChecked) {
            selectedShopIds.addAll(allShopIds)
        }
        // The adapter is rebuilt with the new selection and the current enabled marketplaces, or
        // an empty list if there are none.
        sellerAdapter?.updateData(selectedShopIds, UserAccountManager.getEnableMarketplaces() ?: arrayListOf())
        updateConfirmButton()
    }

    /**
     * 加载已保存的选中店铺
     */
    private fun loadSelectedShops() {
        // Saved ids that are no longer in allShopIds are dropped. For example, saved [3, 7, 9]
        // with all shops [3, 9] selects [3, 9]. An empty saved list leaves selectedShopIds
        // unchanged.
        val savedShopIds = SettingProvider.getSettingShowItems("setting_multi_shop_item")
        if (savedShopIds.isNotEmpty()) {
            val validIds = allShopIds.toHashSet()
            val filteredIds = savedShopIds.filter { it in validIds }
            selectedShopIds.clear()
            selectedShopIds.addAll(filteredIds)

            // List equality compares elements in order, so storage is rewritten only when at least
            // one stale id was removed.
            if (filteredIds != savedShopIds) {
                val arrayList = LinkedList<Int>().apply {
                    addAll(filteredIds)
                }
                SettingProvider.saveShowItems(arrayList, "setting_multi_shop_item")
            }
        }
    }

    private fun bindAccount(defaultUser: UserToken, showSwitch: Boolean) {
        // The login phone is shown when present; otherwise the user name is shown.
        binding.tvAccountName.text = if (!TextUtils.isEmpty(defaultUser.loginPhone)) {
            defaultUser.loginPhone
        } else {
            defaultUser.userName
        }
        // Secondary users get the permissions tag, while the auth and site entries are hidden for
        // them.
        binding.tvSecondary.visibility = if (defaultUser.isSecondary) View.VISIBLE else View.GONE
        binding.tvSecondary.text = FilterRadioLabels.getLocalizedString(R.string.employee_account_permissions)
        binding.tvSwitch.text = FilterRadioLabels.getLocalizedString(R.string.Employee_switch_title)
        binding.tvSwitch.visibility = if (showSwitch) View.VISIBLE else View.GONE
        binding.tvAuth.visibility = if (defaultUser.isSecondary) View.GONE else View.VISIBLE
        binding.tvSite.visibility = if (defaultUser.isSecondary) View.GONE else View.VISIBLE
        binding.tvSymbol.visibility = View.VISIBLE
        // The shop-selection bar is hidden when there are no enabled marketplaces.
        binding.flSelect.visibility =
            if (UserAccountManager.getEnableMarketplaces().isNullOrEmpty()) View.GONE else View.VISIBLE

        // 底部按钮超出弹窗高度时，改为底部按钮贴底、列表在其上方
        binding.root.post {
            // Runs after layout so the measured bottom and height are real. For example, with root
            // height 2100 and actions bottom 2300, the actions are pinned to the parent's bottom
            // and flSelect sits above them. The list then stretches to flSelect's top.
            val bottomBottom = binding.flBottomActions.bottom
            if (bottomBottom > binding.root.height) {
                val set = ConstraintSet()
                set.clone(binding.root)
                set.constrainHeight(binding.rvSeller.id, ConstraintSet.MATCH_CONSTRAINT)
                set.connect(binding.rvSeller.id, ConstraintSet.BOTTOM, binding.flSelect.id, ConstraintSet.TOP)
                set.clear(binding.flBottomActions.id, ConstraintSet.TOP)
                set.connect(binding.flBottomActions.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                set.clear(binding.flSelect.id, ConstraintSet.TOP)
                set.connect(binding.flSelect.id, ConstraintSet.BOTTOM, binding.flBottomActions.id, ConstraintSet.TOP)
                set.applyTo(binding.root)
            }
        }
    }

    private fun updateConfirmButton() {
        val allSize = allShopIds.size
        // Only counts are compared. With no shops and an empty selection the sizes match, so the
        // label reads deselect-all and the button is checked.
        if (selectedShopIds.size != allSize) {
            binding.tvAllShop.text = FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_ALL_SHOP)
            binding.tvAllShop.isChecked = false
        } else {
            binding.tvAllShop.text = FilterRadioLabels.getLocalizedString(R.string._MULTI_SHOP_DESELECT_ALL)
            binding.tvAllShop.isChecked = true
        }
        // Confirm is enabled only with at least one shop selected. Its text is the confirm word
        // followed by the bracketed selected-count string, e.g. the count 3.
        if (selectedShopIds.isNotEmpty()) {
            binding.tvConfirm.isClickable = true
            binding.tvConfirm.setBackgroundResource(R.drawable.bg_color_primary)
            binding.tvConfirm.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.tvConfirm.text =
                "${FilterRadioLabels.getLocalizedString(R.string.global_confirm)}${
                    String.format(
                        context.getString(R.string.brackets),
                        String.format(
                            FilterRadioLabels.getLocalizedString(R.string._GLOBAL_STATE_SELECTED_COUNT),
                            selectedShopIds.size
                        )
                    )
                }"
        } else {
            // With nothing selected the button is greyed and unclickable, and the brackets show
            // the raw size 0.
            binding.tvConfirm.isClickable = false
            binding.tvConfirm.setBackgroundResource(R.drawable.bg_ededed_4)
            binding.tvConfirm.setTextColor(ContextCompat.getColor(context, R.color.common_9))
            binding.tvConfirm.text =
                FilterRadioLabels.getLocalizedString(R.string.global_confirm) + String.format(
                    context.getString(R.string.brackets),
                    selectedShopIds.size.toString()
                )
        }
    }

    fun refreshData() {
        // Returns early if the adapter was never created.
        val adapter = sellerAdapter ?: return

        // 获取所有店铺 ID
        allShopIds = UserAccountManager.getAllShopIdList()

        // 加载已保存的选中店铺
        loadSelectedShops()

        // 如果没有选中的店铺，默认选中所有
        if (selectedShopIds.isEmpty()) {
            selectedShopIds.clear()
            selectedShopIds.addAll(allShopIds)
        }

        val account = UserAccountManager.findCurrentAccount()
        val userTokens = account?.userTokens ?: ArrayList()
        // The default token is matched against the current account's userId, using -1 when there
        // is no account. An empty UserToken is used when no token matches.
        val currentUser = userTokens.firstOrNull {
            it.isDefaultUserToken(UserAccountManager.findCurrentAccount()?.userId ?: -1)
        } ?: UserToken()

        val shops = UserAccountManager.getEnableMarketplaces() ?: arrayListOf()
        adapter.updateData(selectedShopIds, shops)

        // Jumps back to the top after the data is replaced.
        binding.rvSeller.scrollToPosition(0)
        // The switch entry appears only when the account has more than one token.
        bindAccount(currentUser, userTokens.size > 1)
        updateConfirmButton()
    }

    fun showAt(parentView: View) {
        // Calling this while the popup is already showing does nothing.
        if (!isShowing) {
            // On API 24 the popup is placed at an absolute window position just under parentView.
            // Other versions anchor it as a drop-down at zero offset.
            if (Build.VERSION.SDK_INT == 24) {
                val location = IntArray(2)
                parentView.getLocationInWindow(location)
                showAtLocation(parentView, Gravity.NO_GRAVITY, 0, location[1] + parentView.height)
            } else {
                showAsDropDown(parentView, 0, 0)
            }
        }
    }
}
