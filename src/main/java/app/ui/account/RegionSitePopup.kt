/*
 * Builds a full-width popup that lists the current account's seller sites and shows the account
 * name, an employee label and action buttons. The constructor inflates the layout, sizes the
 * window from the screen height, attaches a SellerSiteAdapter, fills it through refreshSellerList
 * and wires the buttons; each button closes the popup after it acts. refreshSellerList reads the
 * current account from UserAccountManager, feeds the adapter and calls bindAccount. bindAccount
 * posts adjustLayout, so the constraints change only after the views have been measured. showAt
 * opens the popup below an anchor view and does nothing if it is already showing.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutRegionSitePopupBinding
import com.garrotec.app.module.newpackage.mypackage.site.SiteInfoActivity
import com.garrotec.app.module.usercenter.bean.UserToken
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.ui.listener.RegionSwitchListener
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnCompleteListener
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.DeviceUtils as ScreenUtils

/**
 * heightOffset is subtracted from the real screen height to give the popup's height. listener goes
 * to the list adapter, and the switch button calls switchListener.
 */
class RegionSitePopup(ctx: Context, heightOffset: Int, private val listener: RegionSwitchListener, private val switchListener: OnCompleteListener) : PopupWindow(ctx) {
    private lateinit var binding: LayoutRegionSitePopupBinding
    private lateinit var sellerListAdapter: SellerSiteAdapter

    init {
        initViews(heightOffset,ctx)
    }

    private fun initViews(heightOffset:Int, context: Context) {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.layout_region_site_popup, null)
        contentView = view
        binding = LayoutRegionSitePopupBinding.bind(view)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // For example, a real screen height of 2400 px and an offset of 300 give a popup 2100 px
        // high.
        height = ScreenUtils.getRealScreenHeight(context) - heightOffset
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(-0x50000000))
        animationStyle = android.R.style.Animation_Dialog
        // 列表数据
        sellerListAdapter = SellerSiteAdapter(context)
        sellerListAdapter.setSwitchRegionListener(listener)
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.rvSeller.layoutManager = manager
        binding.rvSeller.adapter = sellerListAdapter
        refreshSellerList()

        // onComplete runs before dismiss, so the listener is called while the popup is still
        // showing.
        binding.tvSwitch.setOnClickListener{
            switchListener.onComplete()
            dismiss()
        }

        binding.tvAuth.setOnClickListener {
            // The tap is logged before leaving. This button and the site button both start an
            // activity with the popup's context and then close the popup.
            Ama4sellerUtils.logItemClick("授权", "30001", "点击功能提示进入")
            context.startActivity(Intent(context, AccountAuthActivity::class.java))
            dismiss()
        }

        binding.tvSite.setOnClickListener {
            context.startActivity(Intent(context, SiteInfoActivity::class.java))
            dismiss()
        }
    }

    private fun bindAccount(tokens: UserToken, showSwitchByIndex: Boolean) {
        // The login phone is shown when it is not empty; otherwise the user name is shown.
        binding.tvAccountName.text = if (!TextUtils.isEmpty(tokens.loginPhone)) tokens.loginPhone else tokens.userName
        binding.tvSecondary.visibility = if (tokens.isSecondary) View.VISIBLE else View.GONE

        binding.tvSecondary.text = FilterRadioLabels.getLocalizedString(R.string.employee_account_permissions)
        //切换子账号管，右侧提示。
        binding.tvSwitch.text = FilterRadioLabels.getLocalizedString(R.string.Employee_switch_title)
        // refreshSellerList passes true only when the account has more than one token.
        binding.tvSwitch.visibility = if (showSwitchByIndex) View.VISIBLE else View.GONE
        // Employee accounts show the label and hide the bottom actions.
        binding.flBottomActions.visibility = if (tokens.isSecondary) View.GONE else View.VISIBLE
        // 易变子账号UI 调整布局
        binding.root.post {
            adjustLayout(tokens)
        }
    }


    private fun adjustLayout(tokens: UserToken) {
        // This runs when the bottom actions overflow the root (for example, actions ending at 1700
        // px inside a 1600 px root) or for employee accounts. It pins the actions to the parent's
        // bottom and makes the list fill the space above them with MATCH_CONSTRAINT.
        if(binding.flBottomActions.bottom > binding.root.height || tokens.isSecondary){
            val cs = ConstraintSet()
            cs.clone(binding.root)
            cs.clear(binding.flBottomActions.id, ConstraintSet.TOP)
            cs.connect(
                binding.flBottomActions.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            cs.constrainHeight(binding.flBottomActions.id, ConstraintSet.WRAP_CONTENT)

            cs.connect(
                binding.rvSeller.id,
                ConstraintSet.BOTTOM,
                binding.flBottomActions.id,
                ConstraintSet.TOP
            )
            cs.constrainHeight(binding.rvSeller.id, ConstraintSet.MATCH_CONSTRAINT)

            // Nothing on screen changes until applyTo copies the edited constraints back to the
            // root.
            cs.applyTo(binding.root)
        }
    }

    fun refreshSellerList() {
        // Does nothing until initViews has created the adapter.
        if (::sellerListAdapter.isInitialized) {
            val tokens = UserAccountManager.findCurrentAccount()?.userTokens ?: ArrayList()
            // With no account, the tokens are empty and the default shop id is -1.
            val defaultShopId = UserAccountManager.findCurrentAccount()?.userInfo?.defaultShopId ?: -1
            // Matches against the current user id, or -1 when there is no account. If nothing
            // matches, an empty UserToken is used, so the header and the list still bind.
            val currentToken = tokens.find {
                it.isDefaultUserToken(UserAccountManager.findCurrentAccount()?.userId ?: -1)
            } ?: UserToken()
            val sortActiveAccount = currentToken.getSortActiveAccount()
            sellerListAdapter.updateSites(sortActiveAccount, defaultShopId)
            // Returns the list to its top after each refresh.
            binding.rvSeller.scrollToPosition(0)

            //用来判断是否可以点击切换子账号
            bindAccount(currentToken, tokens.size > 1)
        }
    }

    fun showAt(parentView: View) {
        if (!isShowing) {
            // On SDK 24 the popup is placed by hand at the anchor's window y plus the anchor's
            // height; for example, an anchor at y 200 with a height of 120 gives y 320. Other
            // versions use showAsDropDown with no offset.
            if (Build.VERSION.SDK_INT == 24) {
                val rect = IntArray(2)
                parentView.getLocationInWindow(rect)
                showAtLocation(parentView, Gravity.NO_GRAVITY, 0, rect[1] + parentView.height)
            } else {
                showAsDropDown(parentView, 0, 0)
            }
        }
    }
}
