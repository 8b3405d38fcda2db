/*
 * Shows the user's authorized seller accounts and their shops, and lets the user open or stop
 * shops, rename shops or accounts, revoke an authorization or start a new one. The adapter reports
 * user actions through SiteAccountCallback, and those handlers show confirm or rename dialogs and
 * call ShopViewModel. ViewModel results come back through LiveData observers registered in
 * initData. Those observers refresh the list, close the rename dialog, update the usage title and
 * keep the local margin counter in step. When any shop was opened or stopped, leaving the screen
 * restarts MainActivity in a new task.
 */
package com.garrotec.app.module.newpackage.mypackage.site

import app.account.ShopViewModel
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAddSiteNameBinding
import com.garrotec.app.databinding.LayoutSiteInfoBinding
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.bean.Shop
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.register.auth.unauth.UnAuthDeepActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener
import com.garrotec.app.util.FilterRadioLabels
import dialog.DialogBuilder
import app.pay.PackageNavigator

class SiteInfoActivity : BaseCoreActivity<LayoutSiteInfoBinding>() {

    private lateinit var viewModel: ShopViewModel
    /**
     * Created only when UserAccountManager has an account list, so the observers below use safe
     * calls on it.
     */
    private var adapter: SiteAccountAdapter? = null
    /**
     * Holds the view inflated from the empty-state stub, and stays uninitialized until the empty
     * state is first needed.
     */
    lateinit var mEmpty: View

    /**
     * A single dialog and binding serve both shop and account renaming. They are built lazily by
     * whichever show method runs first.
     */
    private var setSiteNameDialog: AlertDialog? = null
    private lateinit var setSiteNameBinding: LayoutAddSiteNameBinding

    // Set once a shop was opened or stopped; the main screen is restarted on leaving
    private var accountChanged = false

    // Shops that can still be opened in the current package
    private var margin = -1
    /**
     * Package quota from the first usage entry, or -1 while unknown. The title derives the used
     * count as quota minus margin.
     */
    private var quota = -1

    /**
     * The null check also guards setSiteNameBinding, which is lateinit and would throw if no
     * rename dialog had ever been created. Clearing the text and hiding the keyboard keeps the
     * reused dialog blank for the next item.
     */
    private fun dismissSiteNameDialog() {
        if (setSiteNameDialog != null) {
            setSiteNameDialog?.dismiss()
            setSiteNameBinding.siteNameContent.setText("")

            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(setSiteNameBinding.siteNameContent.windowToken, 0)
        }
    }

    private fun showEmptyState() {
        // A stub can be inflated only once, so later calls just make the already inflated view
        // visible again.
        if (!this::mEmpty.isInitialized) mEmpty = binding.empty.inflate() else mEmpty.visibility = View.VISIBLE
        binding.rvList.visibility = View.GONE
    }

    private fun showList() {
        if (this::mEmpty.isInitialized) mEmpty.visibility = View.GONE
        binding.rvList.visibility = View.VISIBLE
    }

    private fun showShopNameDialog(shop: Shop) {
        // The listener is replaced on every call, so confirm always submits for the shop most
        // recently passed in.
        if (setSiteNameDialog == null) {
            setSiteNameBinding = LayoutAddSiteNameBinding.inflate(LayoutInflater.from(this))
            setSiteNameDialog = DialogBuilder(this).setView(setSiteNameBinding.root).create()
            setSiteNameDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        setSiteNameBinding.siteNameContent.setText(shop.name)
        setSiteNameBinding.siteNameContent.setSelection(shop.name.length)
        setSiteNameBinding.confirmAction.setOnClickListener {
            submitShopName(shop, it)
        }
        setSiteNameDialog?.show()
    }

    private fun showAccountNameDialog(account: SiteAccount) {
        if (setSiteNameDialog == null) {
            setSiteNameBinding = LayoutAddSiteNameBinding.inflate(LayoutInflater.from(this))
            setSiteNameDialog = DialogBuilder(this).setView(setSiteNameBinding.root).create()
            setSiteNameDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        setSiteNameBinding.siteNameContent.setText(account.name)
        val name = account.name
        // Account names may be null, so the cursor is placed at the end only when a name exists.
        if (name != null) setSiteNameBinding.siteNameContent.setSelection(name.length)
        setSiteNameBinding.confirmAction.setOnClickListener {
            submitAccountName(account, it)
        }
        setSiteNameDialog?.show()
    }

    private fun submitAccountName(account: SiteAccount, view: View) {
        val name = setSiteNameBinding.siteNameContent.text.toString().trim()
        val params = HashMap<String, Any>()
        params["accountName"] = name
        // A blank or whitespace-only name sends nothing and leaves the dialog open. The dialog
        // closes only when a ViewModel result or load state arrives.
        if (!TextUtils.isEmpty(name)) {
            viewModel.updateSiteName(account.id, params)
        }
    }

    private fun submitShopName(shop: Shop, view: View) {
        val name = setSiteNameBinding.siteNameContent.text.toString().trim()
        val params = HashMap<String, Any>()
        params["name"] = name
        if (!TextUtils.isEmpty(name)) {
            viewModel.updateShopName(shop.id, params)
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        this.titleView.text = FilterRadioLabels.getLocalizedString(R.string._PROFILE_AUTH_MANAGEMENT_TAB)
    }


    /**
     * The restart uses NEW_TASK with CLEAR_TASK and the relogin action, so the main screen is
     * rebuilt after shop changes made here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (accountChanged) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.action = "com.garrotec.app.main.relogin"
            startActivity(intent)
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(ShopViewModel::class.java)
        viewModel.fetchUserPackageUsages()
        viewModel.getMarketplacesData().observe(this) {
            // Only the first usage entry counts. An empty list gives usage 0 and quota -1, and the
            // title then reads 0 over -1.
            val usage = it.firstOrNull()?.usage ?: 0
            quota = it.firstOrNull()?.quota ?: -1
            binding.tvTitle.text = "${FilterRadioLabels.getLocalizedString(R.string._COMMON_ADD_ITEM_PANEL_ADDED)}${
                String.format(getString(R.string.slash), "$usage", "$quota")
            }"

            margin = it.firstOrNull()?.margin ?: -1
        }
        // When this returns null, no list, empty state or adapter callbacks are set up at all.
        val accounts = UserAccountManager.getTokenAccounts()
        if (accounts != null) {
            var isEmpty = true
            // Returning from the forEach lambda acts only as a continue, but the flag never goes
            // back to true, so the result is the same.
            accounts.forEach {
                if (it.shops.size > 0) {
                    isEmpty = false
                    return@forEach
                }
            }

            if (!isEmpty) showList() else showEmptyState()

            adapter = SiteAccountAdapter(this)
            val manager = LinearLayoutManager(this)
            manager.orientation = RecyclerView.VERTICAL
            binding.rvList?.apply {
                layoutManager = manager
                // The qualified name picks the activity's adapter field rather than RecyclerView's
                // own adapter property inside apply.
                adapter = this@SiteInfoActivity.adapter
            }
            adapter?.updateAccounts(UserAccountManager.getTokenAccounts()!!)
            adapter?.attachCallback(object : SiteAccountAdapter.SiteAccountCallback {
                override fun onShopChecked(shop: Shop, sellerId: String, open: Boolean) {
                    var title = ""
                    var subTitle = ""
                    if (open) {
                        // The shop can be opened only when at least one slot remains. For example,
                        // margin 1 allows it while 0 does not, and an unknown -1 leads to the plan
                        // upgrade prompt.
                        if (margin - 1 >= 0) {
                            title = String.format(FilterRadioLabels.getLocalizedString(R.string.AuthManage_switch_box3_text_app), margin)
                            subTitle = FilterRadioLabels.getLocalizedString(R.string.global_confirm)
                        } else {
                            title = FilterRadioLabels.getLocalizedString(R.string.AuthManage_switch_box4_text)
                            subTitle = FilterRadioLabels.getLocalizedString(R.string._PROFILE_MY_PACKAGE_CONTACT_CM_BP)
                        }
                    } else {
                        title = FilterRadioLabels.getLocalizedString(R.string.AuthManage_switch_box1)
                        subTitle = FilterRadioLabels.getLocalizedString(R.string.global_confirm)
                    }
                    Ama4sellerUtils.showConfirmDialog(this@SiteInfoActivity,
                        subTitle,
                        FilterRadioLabels.getLocalizedString(R.string.global_button_cancel),
                        "",
                        title,
                        object : OnIndexChangedListener {
                            override fun onIndexChanged(index: Int) {
                                // Only index 1 acts; any other index leaves everything unchanged.
                                // The margin check is repeated because margin may change while the
                                // dialog is showing.
                                if (index == 1) {
                                    if (open) {
                                        if (margin - 1 >= 0) {
                                            // The loading overlay stays visible until the user
                                            // switch result hides it.
                                            binding.llLoad.visibility = View.VISIBLE
                                            viewModel.openShop(sellerId, shop.marketplaceId)
                                        } else {
                                            PackageNavigator.openPlanSelection(this@SiteInfoActivity)
                                        }
                                    } else {
                                        binding.llLoad.visibility = View.VISIBLE
                                        viewModel.stopShop(sellerId, shop.marketplaceId)
                                    }
                                }
                            }
                        })

                }

                override fun onShopDetail(shop: Shop) {
                    showShopNameDialog(shop)
                }

                override fun onAccountAction(
                    type: Int,
                    account: SiteAccount
                ) {
                    // Type 0 asks before revoking the account, 1 starts a new authorization, 2
                    // renames the account, and any other value is ignored.
                    when (type) {
                        0 -> {
                            Ama4sellerUtils.showConfirmDialog(this@SiteInfoActivity,
                                FilterRadioLabels.getLocalizedString(R.string.global_confirm),
                                FilterRadioLabels.getLocalizedString(R.string.global_button_cancel),
                                "",
                                FilterRadioLabels.getLocalizedString(R.string._PROFILE_CANCEL_AUTH_TIP),
                                object : OnIndexChangedListener {
                                    override fun onIndexChanged(index: Int) {
                                        if (index == 1) {
                                            viewModel.unAuth2(account.id)
                                        }
                                    }
                                })
                        }

                        1 -> {
                            startActivity(Intent(this@SiteInfoActivity, AccountAuthActivity::class.java))
                        }

                        2 -> {
                            showAccountNameDialog(account)
                        }
                    }
                }
            })
        }
        // A successful revoke moves on to UnAuthDeepActivity. The list here is not refreshed.
        viewModel.getUnAuthData().observe(this) {
            val intent = Intent(this, UnAuthDeepActivity::class.java)
            startActivity(intent)
        }
        viewModel.getShopNameData().observe(this) {
            // After a rename the user data is refreshed, and the dialog closes once the request
            // has answered.
            viewModel.refreshUserData()
            dismissSiteNameDialog()
        }

        viewModel.getSiteNameData().observe(this) {
            viewModel.refreshUserData()
            dismissSiteNameDialog()
        }

        // Reads accounts again from UserAccountManager, since open, stop and refresh results are
        // expected to have updated it.
        viewModel.getUserSwitchData().observe(this) {
            binding.llLoad.visibility = View.GONE
            val accounts = UserAccountManager.getTokenAccounts()
            if (accounts != null) adapter?.updateAccounts(accounts)
        }

        // Any load state emitted by the ViewModel also closes the rename dialog, so it goes away
        // even when no name result arrives.
        viewModel.loadStateHolder.observe(this) {
            dismissSiteNameDialog()
        }

        viewModel.getOpenShopData().observe(this) {
            accountChanged = true
            // The counter is adjusted locally before the marketplace refresh. For example, quota 5
            // and margin 3 become margin 2, and the title shows 3 over 5.
            margin--

            binding.tvTitle.text = "${FilterRadioLabels.getLocalizedString(R.string._COMMON_ADD_ITEM_PANEL_ADDED)}${
                String.format(getString(R.string.slash), "${quota - margin}", "$quota")
            }"
            viewModel.refreshMarketplaces()
        }

        viewModel.getStopShopData().observe(this) {
            accountChanged = true
            // Stopping frees a slot. With quota 5 and margin 2, margin becomes 3 and the title
            // shows 2 over 5.
            margin++
            binding.tvTitle.text = "${FilterRadioLabels.getLocalizedString(R.string._COMMON_ADD_ITEM_PANEL_ADDED)}${
                String.format(getString(R.string.slash), "${quota - margin}", "$quota")
            }"
            viewModel.refreshMarketplaces()
        }

        binding.tvAdd.setOnClickListener {
            // Logs the click for analytics before opening the same authorization screen as account
            // action 1.
            Ama4sellerUtils.logItemClick("授权", "30013", "授权引导页进入")
            startActivity(Intent(this, AccountAuthActivity::class.java))
        }
    }
}
