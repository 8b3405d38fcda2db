/*
 * Shows a full-screen popup that lists the user tokens of the current account so the user can
 * switch between them. Everything is built once in init, so the list is a snapshot taken when the
 * popup is constructed. The list is drawn by SellerAccountAdapter, which receives the
 * MasterSlaveListener, so selections are passed on through that listener rather than through the
 * popup.
 */
package app.ui.account

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.listener.MasterSlaveListener
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutSellerAccountPopupBinding
import com.garrotec.app.module.usercenter.bean.UserToken
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.FilterRadioLabels

class SellerAccountPopup(ctx: Context, private val listener: MasterSlaveListener) : PopupWindow(ctx) {

    private lateinit var binding: LayoutSellerAccountPopupBinding
    private lateinit var mAdapter: SellerAccountAdapter

    init {
        setupViews(ctx)
    }

    private fun setupViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with no parent because a popup window has none; the binding is
        // then bound to that same content view.
        contentView = inflater.inflate(R.layout.layout_seller_account_popup, null)
        binding = LayoutSellerAccountPopupBinding.bind(contentView)

        setWidth(WindowManager.LayoutParams.MATCH_PARENT)
        setHeight(WindowManager.LayoutParams.MATCH_PARENT)
        // Taps outside do not dismiss the popup; the close icon is the control the popup wires to
        // dismiss.
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(-0x50000000))
        animationStyle = android.R.style.Animation_Dialog
        // Turning clipping off lets the full-screen window extend past the normal screen bounds.
        isClippingEnabled = false

        mAdapter = SellerAccountAdapter(context)
        mAdapter.setMasterSlaveListener(listener)
        binding.rvSeller.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = mAdapter
        }

        binding.tvAccountName.text = FilterRadioLabels.getLocalizedString(R.string.Employee_switch_title)
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // The tokens are copied into a new list, and when there is no current account the list is
        // empty.
        val userTokens = ArrayList<UserToken>(UserAccountManager.findCurrentAccount()?.userTokens ?: ArrayList())
        // When there is no current account, -1 is passed as the user id.
        val defaultToken = userTokens.firstOrNull { it.isDefaultUserToken(UserAccountManager.findCurrentAccount()?.userId ?: -1) }
        // The default token is listed first
        val list = userTokens.sortedBy { it != defaultToken }
        // sortedBy is stable and puts false before true, so [A, B(default), C] becomes [B, A, C].
        // With no default token, every comparison is true and the order is unchanged.
        mAdapter.updateAccounts(list)
    }

    fun showAt(parent: View) {
        // This guard keeps a second call from showing the window again while it is already open.
        if (!isShowing) {
            showAtLocation(parent.rootView, Gravity.CENTER, 0, 0)
        }
    }
}
