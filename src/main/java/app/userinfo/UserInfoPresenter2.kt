/*
 * Decides what the user screen shows and handles the expired-device check. checkUserInfo reads the
 * current account and sends the view to login, to shop binding, or to plain user details.
 * checkExpiredDevice posts the device's common information, and the callback logs the current
 * account out and clears the stored user data whether the request succeeds or fails.
 */
package app.userinfo

import com.garrotec.app.module.common.CommonInformation
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import app.util.CacheStore
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import io.reactivex.schedulers.Schedulers

class UserInfoPresenter2 internal constructor(private val mView: UserInfoView) : UserInfoPresenter {
    private fun requestExpiredDevice() {
        val service: CommonService = AuthApiClient.getInstance().createService(CommonService::class.java)
        val com: CommonInformation = ScreenUtils.buildCommonInformationNoPush()
        // There is no observeOn, so ExpiredDeviceCallback runs on an IO thread.
        service.expriedDeviceInfo(com).subscribeOn(Schedulers.io()).subscribe(ExpiredDeviceCallback())
    }

    override fun checkUserInfo() {
        var user: UserInfo? = null
        try {
            // The !! throws when there is no account or no userInfo. The exception is swallowed,
            // which leaves user null and routes to the login screen.
            user = UserAccountManager.findCurrentAccount()?.userInfo!!
        } catch (e: Exception) {
        }
        if (user == null) {
            mView.toLogin()
        } else {
            val currentShop = user.currentShop
            // A current shop takes priority. Without one, the view shows the name, login phone and
            // customer id.
            if (currentShop != null) {
                mView.bindShop(currentShop)
            } else {
                mView.showUserInfo(user.userName, user.loginPhone, user.customerId)
            }
        }
    }

    override fun checkExpiredDevice() {
        requestExpiredDevice()
    }

    /**
     * Both paths need a current account, because userName!! throws without one. After logout they
     * reset the cached value, drop the current account and remove the last-used user name.
     */
    internal class ExpiredDeviceCallback : BaseObserver<String>() {
        override fun onSuccess(result: String) {
            val userName = UserAccountManager.findCurrentAccount()?.userName
            UserAccountManager.logoutAccount(userName!!)
            CacheStore.setCachedValue("");
            UserAccountManager.clearCurrentAccount()
            UserPreferences.clearLastUsedUser()

        }

        override fun onError(e: Throwable) {
            val userName = UserAccountManager.findCurrentAccount()?.userName
            UserAccountManager.logoutAccount(userName!!)
            CacheStore.setCachedValue("");
            UserAccountManager.clearCurrentAccount()
            UserPreferences.clearLastUsedUser()

        }
    }
}
