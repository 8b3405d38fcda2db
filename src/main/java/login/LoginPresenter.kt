/*
 * Drives the login screen: it validates input, calls UserService for password, SMS-code or token
 * login, records the account in UserAccountManager and reports progress to LoginView. Password and
 * code logins first use the public client to obtain an AuthToken, then loadUserInfo builds a
 * client bound to that token to fetch UserInfo. The view gets onLoginFinished only after that
 * second step succeeds. The addAccount flag decides whether the result becomes the active account
 * through loginAccount or is stored alongside it through upsertAccount. All callbacks are observed
 * on the main thread, so they call the view directly.
 */
package login

import android.text.TextUtils
import android.util.Patterns
import com.garrotec.app.module.usercenter.bean.AuthToken
import com.garrotec.app.module.usercenter.bean.CodeUser
import com.garrotec.app.module.usercenter.bean.User
import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.PublicApiClient
import com.garrotec.app.network.api.UserService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.AppState
import app.userinfo.UserPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern

/**
 * Holds no state besides the view, and each request builds its own service instance, so calls do
 * not share anything here.
 */
class LoginPresenter(private val view: LoginView) : LoginContract {

    override fun sendSmsCode(phone: String) {
        // An empty phone is ignored without feedback, and showSendingCode is shown only once a
        // request is actually sent.
        if (TextUtils.isEmpty(phone)) return
        val userService = PublicApiClient.getInstance().createService(UserService::class.java)
        view.showSendingCode()
        userService.sms(phone, "login_phone")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>(){
                    // Errors are forwarded to the view after the base handling runs.
                    override fun showError(msg: String) {
                        super.showError(msg)
                        view.showError(msg)
                    }

                    override fun onSuccess(result: String){
                        handleSmsResult(result)
                    }

                    private fun handleSmsResult(result: String) {

                    }
                })
    }

    /**
     * If either field is empty the call does nothing and the view gets no message.
     */
    override fun loginWithCode2(phone: String, code: String, addAccount: Boolean) {
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            view.showLoading()
            val user = CodeUser(phone, code, "android_tecent")
            val userService = PublicApiClient.getInstance().createService(UserService::class.java)
            userService.loginWithCode(user)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<AuthToken>(){
                        // A generic failure only clears the loading indicator, while message
                        // errors and timeouts reach the view through showError and
                        // onRequestTimeout.
                        override fun onGenericError() {
                            super.onGenericError()
                            view.hideLoading()
                        }

                        override fun showError(msg: String) {
                            super.showError(msg)
                            view.showError(msg)
                        }

                        override fun onTimeout() {
                            super.onTimeout()
                            view.onRequestTimeout()
                        }

                        override fun onSuccess(result: AuthToken){
                            handleAuthToken(result)
                        }

                        private fun handleAuthToken(result: AuthToken){
                            // isReady is true only when isNewRegistered equals 1, so 0 or any
                            // other value makes it false.
                            AppState.isReady = result.isNewRegistered == 1
                            // When adding an account, the active session is left as is, and
                            // loadUserInfo later stores the new account with upsertAccount.
                            if (!addAccount) UserAccountManager.loginAccount(phone, result.token, result.language)
                            loadUserInfo(addAccount, phone, result.token)
                        }
                    })
        }
    }

    /**
     * Second step of every password or code login: it fetches the profile with a client bound to
     * the new token, so it works even when addAccount left the active account unchanged.
     */
    fun loadUserInfo(addAccount: Boolean, userName: String, token : String) {
        val userService = AuthApiClient.createWithToken(token).createService(UserService::class.java)
        userService.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<UserInfo>(){
                    override fun onGenericError() {
                        super.onGenericError()
                        // A generic failure shows an empty message and never reaches
                        // onLoginFinished, so the flow stops here.
                        view.showError("")
                    }

                    override fun onSuccess(result: UserInfo){
                        handleUserInfo(result)
                    }

                    private fun handleUserInfo(result: UserInfo){
                        if (addAccount) {
                            // The added account is built after the profile arrives so it can carry
                            // userInfo, display language and default shop; for password logins
                            // this is a second upsert for the same user name.
                            val accountBean = AccountBean(userName, token, false)
                            accountBean.userInfo = result
                            accountBean.displayLanguage = result.displayLanguage
                            accountBean.localShopId = result.defaultShopId
                            UserAccountManager.upsertAccount(accountBean)
                        } else UserAccountManager.updateUserInfo(result)

                        // Log the login / authorization state of the current shop
                        if (result.currentShop != null) {
                            // Statuses not listed, such as 2, log nothing, and 1 logs the same
                            // event and code as -1. The !! relies on the null check above.
                            when (result.currentShop!!.status) {
                                -9 // Login but unauthorized
                                -> Ama4sellerUtils.logItemClick("登录授权状态", "11002", "已登录未授权")
                                -1 // Login and Authorized
                                -> Ama4sellerUtils.logItemClick("登录授权状态", "11003", "已登录已授权")
                                -100 // Logged in but no store
                                -> Ama4sellerUtils.logItemClick("登录授权状态", "11004", "已登录未开店铺")
                                0 // The shop has been banned after login
                                -> Ama4sellerUtils.logItemClick("登录授权状态", "11005", "已登店铺被禁")
                                1
                                -> Ama4sellerUtils.logItemClick("登录授权状态", "11003", "已登录已授权")
                            }
                        }
                        // Reached on every successful profile load, whether or not a current shop
                        // is present.
                        view.onLoginFinished()
                    }
                })
    }

    override fun login(userName: String, passWord: String, addAccount : Boolean) {
        // Checks run in order (empty user name, empty password, format, existing account) and each
        // stops with its own view message before any request.
        if (TextUtils.isEmpty(userName)) {
            view.showEmptyUserName()
            return
        } else if (TextUtils.isEmpty(passWord)) {
            view.showEmptyPassword()
            return
        }
        // A phone number here is exactly 11 digits starting with 1: 12345678901 matches, while
        // 1234567890 (10 digits) and 22345678901 do not.
        val phonePattern = Pattern.compile("^(1)\\d{10}$")
        val isEmail = Patterns.EMAIL_ADDRESS.matcher(userName).matches()
        val isPhone = phonePattern.matcher(userName).matches()
        if (!isEmail && !isPhone) {
            view.showInvalidAccount()
            return
        }
        // Adding a user that already has a stored token is refused before any network call.
        if (addAccount && UserAccountManager.hasTokenForUser(userName)) {
            view.showAccountExists()
            return
        }
        view.showLoading()
        val userService = PublicApiClient.getInstance().createService(UserService::class.java)
        val user = User(passWord)
        // The input fills exactly one of userName or loginPhone, chosen by which pattern matched.
        if (isEmail) user.userName = userName else user.loginPhone = userName
        userService.login(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<AuthToken>(){
                    override fun onGenericError() {
                        super.onGenericError()
                        view.hideLoading()
                    }

                    override fun showError(msg: String) {
                        super.showError(msg)
                        view.showError(msg)
                    }

                    override fun onTimeout() {
                        super.onTimeout()
                        view.onRequestTimeout()
                    }

                    override fun onSuccess(result: AuthToken){
                        handleAuthToken(result)
                    }

                    private fun handleAuthToken(result: AuthToken){
                        // When adding, the user is saved to UserPreferences and upserted without
                        // switching; otherwise the account becomes the active one.
                        if (addAccount) {
                            UserPreferences.addUser(userName)
                            val account = AccountBean(userName, result.token, result.language,  false)
                            UserAccountManager.upsertAccount(account)
                        }
                        else UserAccountManager.loginAccount(userName, result.token, result.language)
                        // Unlike the code login, isReady is set here after the account is stored.
                        AppState.isReady = result.isNewRegistered == 1
                        loadUserInfo(addAccount, userName, result.token)
                    }
                })
    }

    /**
     * Restores a session from a saved token by fetching the profile directly; empty tokens are
     * ignored.
     */
    override fun loginWithToken(token: String, addAccount: Boolean) {
        if (TextUtils.isEmpty(token)) return

        val userService = AuthApiClient.createWithToken(token).createService(UserService::class.java)
        userService.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<UserInfo>(){
                    override fun onGenericError() {
                        super.onGenericError()
                        // The view gets onLoginFinished on a generic failure as well as on
                        // success, but the account manager is updated only on success.
                        view.onLoginFinished()
                    }

                    override fun onSuccess(result: UserInfo) {
                        handleUserInfo(result)
                    }

                    private fun handleUserInfo(result: UserInfo){
                        // The user name comes from the returned profile rather than from input,
                        // and addAccount is not consulted on this path.
                        UserAccountManager.loginAccount(result.userName, token, result.displayLanguage)
                        UserAccountManager.updateUserInfo(result)
                        view.onLoginFinished()
                    }
                })
    }
}
