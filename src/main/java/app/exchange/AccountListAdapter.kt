/*
 * Lists stored accounts in swipeable rows and lets the user switch to one or log one out.
 * updateAccounts replaces the backing list, and each bound row gets two handlers. Tapping a closed
 * row asks UserAccountManager to switch accounts, then either restarts MainActivity behind a
 * loading dialog or opens LoginActivity. The revealed delete button asks for confirmation and then
 * calls logoutAccount, which drops the account from the list and from UserAccountManager. context
 * and the exchange listener are late-initialized and must be set before a row is tapped, and
 * dismissLoading lets the host hide the loading dialog afterwards.
 */
package app.exchange

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.auth.AppConfig
import dialog.DialogBuilder
import reset.Resettable as ExchangeListener
import app.swipe.BaseSwipeAdapter
import app.userinfo.UserPreferences
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutUserExchangeBinding
import com.garrotec.app.module.main.MainActivity
import com.garrotec.app.module.usercenter.login.LoginActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import com.daimajia.swipe.SwipeLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AccountListAdapter() : BaseSwipeAdapter<AccountListAdapter.AccountViewHolder>() {

    /**
     * Sets the context used for dialogs and intents; the no-argument constructor leaves it unset,
     * so it must be assigned before any row handler runs.
     */
    constructor(context: Context) : this() {
        this.context = context
    }

    /**
     * Backing list read by getItemCount and bindAccount, replaced by updateAccounts and pruned by
     * logoutAccount.
     */
    private val accounts = ArrayList<AccountBean>()
    private var confirmDialog: AlertDialog? = null
    /**
     * Created on the first successful switch and reused on later switches, so dismissLoading
     * always has a single dialog to hide.
     */
    private var loadingDialog: AlertDialog? = null
    lateinit var context: Context
    /**
     * Its reset() runs just before a switch restarts MainActivity; reading it before
     * setOnExchangeListener throws UninitializedPropertyAccessException.
     */
    private lateinit var exchangeListener: ExchangeListener

    fun setOnExchangeListener(exchangeListener: ExchangeListener) {
        this.exchangeListener = exchangeListener
    }

    /**
     * Copies data into the adapter's own list, so later changes to the caller's list are not seen;
     * notifyDataSetChanged then rebinds every row.
     */
    fun updateAccounts(data: ArrayList<AccountBean>) {
        accounts.clear()
        accounts.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Every row uses the same swipe layout id from the row layout.
     */
    override fun getSwipeViewResourceId(position: Int): Int {
        return R.id.swipe
    }

    override fun getItemCount(): Int = accounts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_user_exchange, parent, false)
        return AccountViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        holder.bindAccount(position)
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Builds a client with the token stored for userName, not the current session's token, and
     * sends the common device info to expriedDeviceInfo. Both callbacks remove every list entry
     * with that name and the stored account, so the row disappears whether the request succeeds or
     * fails. The request runs on an io thread and the callbacks on the main thread, where the list
     * can be changed.
     */
    private fun logoutAccount(userName: String, position: Int) {
        val commonService = AuthApiClient.createWithToken(UserAccountManager.getTokenByUserName(userName))
            .createApi(CommonService::class.java)
        val params = ScreenUtils.buildCommonInformationNoPush()
        commonService.expriedDeviceInfo(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(result: String) {
                    accounts.removeAll { it.userName == userName }
                    UserAccountManager.removeAccount(userName)
                    notifyDataSetChanged()
                }

                override fun onError(e: Throwable) {
                    accounts.removeAll { it.userName == userName }
                    UserAccountManager.removeAccount(userName)
                    notifyDataSetChanged()
                }

            })
    }

    inner class AccountViewHolder(
        val containerView: View
    ) : RecyclerView.ViewHolder(containerView) {
        private val binding: LayoutUserExchangeBinding =
            LayoutUserExchangeBinding.bind(containerView)

        fun bindAccount(position: Int) {
            val account = accounts[position]
            binding.swipe.showMode = SwipeLayout.ShowMode.LayDown
            binding.userName.text = account.userName
            // The handler uses the account captured when the row was bound.
            binding.swipe.surfaceView.setOnClickListener { view ->
                val c = UserAccountManager.findCurrentAccount()
                val language = c?.displayLanguage ?: ""
                // A tap is ignored unless the row is fully closed, so a tap that closes a swiped
                // row does not trigger a switch.
                if (binding.swipe.openStatus == SwipeLayout.Status.Close) {
                    val userName = account.userName
                    // A true result leads to the main screen; otherwise the login screen opens
                    // with the account name in the "name" extra.
                    val exchange = UserAccountManager.switchAccount(userName)
                    if (exchange) {
                        if (loadingDialog == null) {
                            loadingDialog = DialogBuilder(context)
                                .setContentLayout(R.layout.layout_common_load)
                                .setContentText(context.getString(R.string.exchange_user_loading))
                                .show()
                        } else {
                            loadingDialog!!.show()
                        }
                        exchangeListener.reset()
                        UserPreferences.setLastUsedUser(userName)
                        Ama4sellerUtils.logItemClick("tab我", "14004", "切换账号")
                        val intent = Intent(context, MainActivity::class.java)
                        // AppConfig.label is written only when the current account's display
                        // language differs from the tapped account's.
                        if (!TextUtils.equals(language, account.displayLanguage)) {
                            AppConfig.label = language
                        }
                        intent.action = "com.garrotec.app.main.switch.account"
                        context.startActivity(intent)
                    } else {
                        val intent = Intent(context, LoginActivity::class.java)
                        intent.putExtra("name", account.userName)
                        context.startActivity(intent)
                    }
                }
            }
            binding.delete.setOnClickListener { view ->
                val builder = DialogBuilder(context)
                    .setTitle(R.string.change_account)
                // The account name fills the tip_change_account format string.
                confirmDialog = builder.setMessage(String.format(context.getString(R.string.tip_change_account), account.userName))
                    .setPositiveButton(R.string.common_comfirm
                    ) { dialog: DialogInterface, which: Int ->
                        itemManager.removeShownLayout(binding.swipe)
                        // Closes every row before the logout request, so no row is left swiped
                        // open while the list changes.
                        itemManager.closeAllItems()
                        // The position was captured at bind time and may be stale after earlier
                        // removals, so the request is skipped when it is past the end of the
                        // current list.
                        if (position < accounts.size) {
                            logoutAccount(account.userName, position)
                        }
                    }
                    .setNegativeButton(R.string.common_cancel
                    ) { dialog: DialogInterface, which: Int ->
                        dialog.dismiss()
                        itemManager.closeAllItems()
                    }.show()
            }
            // Registers the row and its position with the base adapter's item manager, the same
            // manager the delete handlers use to close rows.
            itemManager.bindView(itemView, position)
        }
    }
}
