/*
 * A RecyclerView adapter that lists notices and turns a tap on a row into navigation chosen by the
 * notice's externalButton value. Binding colours each row by its read flag and renders the
 * introduction plus an appended string as HTML. Some taps target another shop, so they first set
 * the current account's localShopId and then call switchUser. switchUser chains three requests:
 * tokens, then marketplaces, then user info. Only after the last one answers do the nested
 * callbacks open the plan selection or listing screen. Detail screens get their notice through the
 * shared PackageState.notice field rather than an intent extra, so it must be set before
 * startActivity.
 */
package app.notice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.auth.PackageState
import app.base.BaseRecyclerAdapter
import app.base.RxEventBus
import app.event.MarketplaceRequest
import app.home.FeatureManager
import app.pay.PackageNavigator
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutNoticeItemBinding
import com.garrotec.app.module.mailplan.MailPlanActivity
import com.garrotec.app.module.notification.notice.NoticeBean
import com.garrotec.app.module.notification.notice.detail.InnerLinkActivity
import com.garrotec.app.module.notification.notice.detail.NoticeDetailActivity
import com.garrotec.app.module.product.management.smart.ListingSmartActivity
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.bean.SiteAccount
import com.garrotec.app.module.usercenter.bean.UserToken
import com.garrotec.app.module.usercenter.register.auth.AccountAuthActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.UserService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.DateFormatUtils as DateUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NoticeListAdapter() : BaseRecyclerAdapter<NoticeBean>() {
    /**
     * Set only by the secondary constructor, and used for inflation, colours, toasts and every
     * startActivity, so an adapter built with the no-argument constructor fails on first use.
     */
    lateinit var mContext: Context
    private val userService: UserService
    /**
     * Receives adapter positions from onItemClick but notice ids from the row tap in bindNotice,
     * so one callback carries two kinds of value.
     */
    private var clickListener: OnPositionChangedListener? = null
    fun setOnClick(listener: OnPositionChangedListener) {
        clickListener = listener
    }

    init {
        // One service instance per adapter, shared by switchUser and both nested callbacks.
        userService = AuthApiClient.getInstance().createApi(UserService::class.java)
    }

    /**
     * Gives the adapter its context and starts it with an empty list for later loads to fill.
     */
    constructor(context: Context) : this() {
        this.mContext = context
        items = ArrayList()
    }

    /**
     * Second stage of the account switch, run when the marketplace list arrives; mode and
     * searchKey are only carried through to the final stage.
     */
    inner class UserSwitchCallback(private val mode: Int, private val searchKey: String) :
        BaseObserver<ArrayList<SiteAccount>?>() {
        override fun onSuccess(list: ArrayList<SiteAccount>?) {
            onUserListLoaded(list)
        }

        private fun onUserListLoaded(data: ArrayList<SiteAccount>?) {
            // Stores the marketplaces before asking for user info, so the account manager holds
            // both before any screen opens.
            UserAccountManager.refreshEnableMarketplaces(data!!)
            userService.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserInfoCallback(mode, searchKey))
        }

        /**
         * Final stage of the switch chain; it decides where to go once the fresh user info is
         * stored.
         */
        inner class UserInfoCallback(private val mode: Int, private val searchKey: String) :
            BaseObserver<UserInfo>() {
            override fun onSuccess(userInfo: UserInfo) {
                onUserInfoLoaded(userInfo)
            }

            private fun onUserInfoLoaded(data: UserInfo) {
                // Clears FeatureManager's loaded flag whenever it is set, so it reads false after
                // a switch.
                if (FeatureManager.isLoaded()) {
                    FeatureManager.setLoaded(false)
                }
                UserAccountManager.updateUserInfo(data)
                // Mode 0 comes from the Renew/Upgrade branch and mode 1 from the Pricing branch,
                // which also supplies the sku; any other mode stores the info and opens nothing.
                when (mode) {
                    0 -> {
                        PackageNavigator.openPlanSelection(mContext)
                    }

                    1 -> {
                        val intent =
                            Intent(mContext, ListingSmartActivity::class.java)
                        intent.putExtra("searchKey", searchKey)
                        mContext.startActivity(intent)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Starts the chain switchUser → UserSwitchCallback → UserInfoCallback; callers change
     * localShopId before calling it, so the requests run for the new shop.
     */
    private fun switchUser(mode: Int, searchKey: String) {
        userService.getUserSwitcher()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ArrayList<UserToken>?>() {
                override fun onSuccess(list: ArrayList<UserToken>?) {
                    onSwitcherLoaded(list)
                }

                private fun onSwitcherLoaded(data: ArrayList<UserToken>?) {
                    // Tokens are stored before marketplaces are requested, so the second request
                    // runs after the token update.
                    UserAccountManager.updateUserTokens(data!!, true)
                    userService.getAllEnableMarketplaces("all")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UserSwitchCallback(mode, searchKey))
                }
            })
    }

    /**
     * Forwards the position only when a listener was registered.
     */
    override fun onItemClick(position: Int) {
        if (clickListener != null) {
            clickListener!!.onPositionChanged(position)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders always come from onCreateItemViewHolder, so the cast to NoticeViewHolder
        // matches.
        val bean = items[position]
        (holder as NoticeViewHolder).bindNotice(bean!!)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_notice_item, parent, false)
        return NoticeViewHolder(view)
    }

    inner class NoticeViewHolder( val containerView: View) :
        RecyclerView.ViewHolder(
            containerView
        ) {

        /**
         * The binding is built once per holder and reused on every rebind.
         */
        private val binding = LayoutNoticeItemBinding.bind(containerView)

        fun bindNotice(bean: NoticeBean) {
            // Read notices show title and content in the same muted colour; any other read value
            // gets a darker title and a lighter content colour.
            if (bean.read == 1) {
                binding.title.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.common_9
                    )
                )
                binding.content.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.common_9
                    )
                )
            } else {
                binding.title.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.common_3
                    )
                )
                binding.content.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.common_6
                    )
                )
            }
            binding.title.text = bean.title
            // The appended string passes through the HTML parser along with the introduction, so
            // markup in either one is rendered.
            binding.content.text = HtmlCompat.fromHtml(
                bean.introduction + mContext.getString(R.string.notice_view),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            binding.time.text = DateUtils.formatDateTime(bean.createTime)
            // The listener is replaced on each bind, so a recycled row always acts on the notice
            // it currently shows.
            containerView.setOnClickListener { view ->
                if (bean.read == 0) {
                    // Only unread notices (read == 0) notify the listener, and they pass the
                    // notice id, not the row position.
                    clickListener!!.onPositionChanged(bean.id)
                }
                when (bean.externalButton) {
                    "ExternalLink" -> Ama4sellerUtils.openUrl(
                        mContext as Activity,
                        bean.externalProtocol
                    )

                    "Authorization" -> mContext.startActivity(
                        Intent(
                            mContext,
                            AccountAuthActivity::class.java
                        )
                    )

                    "Renew",
                    "Upgrade",
                    -> {
                        // In permission mode the user only gets a toast. When isChecked() is true,
                        // neither branch runs and the tap does nothing beyond the read
                        // notification.
                        if (FeatureManager.permissionMode) {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.contact_main_account_to_buy),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (!FeatureManager.isChecked()) {
                            if (!TextUtils.isEmpty(bean.externalProtocol)) {
                                // An empty accountId parameter becomes null, which leads to plain
                                // plan selection below.
                                val accountID: String? = Ama4sellerUtils.getUrlParameter(bean.externalProtocol, "accountId").ifEmpty { null }
                                if (accountID != null) {
                                    val mid =
                                        Ama4sellerUtils.findFirstSwitchableShopId(accountID.toInt())
                                    // A result of -1 opens the notice detail screen instead of
                                    // switching shops.
                                    if (mid == -1) {
                                        val intent =
                                            Intent(mContext, NoticeDetailActivity::class.java)
                                        PackageState.notice = bean
                                        mContext.startActivity(intent)
                                        return@setOnClickListener
                                    }
                                    // For example, if mid is 7 and the current localShopId is 7,
                                    // plan selection opens at once. If the current id is 3, it
                                    // becomes 7, the switch chain runs in mode 0, and a
                                    // MarketplaceRequest for 7 is posted.
                                    if (UserAccountManager.getCurrentAccount()!!.localShopId == mid) {
                                        PackageNavigator.openPlanSelection(mContext)
                                    } else {
                                        // The account's shop is changed before the requests start,
                                        // and plan selection opens only when UserInfoCallback
                                        // finishes.
                                        UserAccountManager.getCurrentAccount()!!.localShopId = mid
                                        switchUser(0, "")
                                        RxEventBus.postEvent(
                                            MarketplaceRequest(
                                                mid,
                                                2
                                            )
                                        )
                                    }
                                } else {
                                    // Without an accountId there is no shop to switch to, so plan
                                    // selection opens for the current account.
                                    PackageNavigator.openPlanSelection(mContext)
                                }
                            } else {
                                PackageNavigator.openPlanSelection(mContext)
                            }
                        }
                    }

                    "InternalPage" -> {
                        // The notice reaches the inner link screen through PackageState.notice,
                        // which must be set before the activity starts.
                        val intent = Intent(mContext, InnerLinkActivity::class.java)
                        PackageState.notice = bean
                        mContext.startActivity(intent)
                    }

                    "EmailAutomation" -> {
                        val intent = Intent(mContext, MailPlanActivity::class.java)
                        // Flags the mail plan screen as opened from a notice.
                        intent.putExtra("is_notice", true)
                        mContext.startActivity(intent)
                    }

                    "Pricing" -> {
                        // The shop comes from the "shopId" URL parameter and the listing search
                        // term from "sku"; empty values count as missing.
                        val accountId: String? =
                            Ama4sellerUtils.getUrlParameter(bean.externalProtocol, "shopId").ifEmpty { null }
                        val sku: String? = Ama4sellerUtils.getUrlParameter(bean.externalProtocol, "sku").ifEmpty { null }
                        // If either parameter is missing, the tap does nothing beyond the read
                        // notification.
                        if (accountId == null || sku == null) return@setOnClickListener
                        // A shopId of -1 shows the notice detail instead of a listing.
                        if (accountId.toInt() == -1) {
                            val intent =
                                Intent(mContext, NoticeDetailActivity::class.java)
                            PackageState.notice = bean
                            mContext.startActivity(intent)
                        } else {
                            // Same shop: the listing screen opens directly, searched by sku.
                            // Another shop: it switches first and opens the listing in mode 1
                            // after user info loads.
                            if (UserAccountManager.getCurrentAccount()!!.localShopId == accountId.toInt()
                            ) {
                                val intent = Intent(
                                    mContext,
                                    ListingSmartActivity::class.java
                                )
                                intent.putExtra("searchKey", sku)
                                mContext.startActivity(intent)
                            } else {
                                UserAccountManager.getCurrentAccount()!!.localShopId =
                                    accountId.toInt()
                                switchUser(1, sku)
                                RxEventBus.postEvent(
                                    MarketplaceRequest(
                                        accountId.toInt(),
                                        2
                                    )
                                )
                            }
                        }
                    }

                    else -> {
                        // Any unlisted or null button type falls back to the plain notice detail.
                        val intent = Intent(mContext, NoticeDetailActivity::class.java)
                        PackageState.notice = bean
                        mContext.startActivity(intent)
                    }
                }
            }
        }
    }
}
