/*
 * Loads the accounts returned by UserAccountManager.getOtherAccounts and passes them straight to
 * the view.
 */
package app.exchange

import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

class AccountPresenter(mView: ExchangeView) : ExchangePresenter {

    private val view:ExchangeView = mView

    override fun loadAccountInfo() {
        val accounts = UserAccountManager.getOtherAccounts()
        view.showUsers(accounts)
    }
}
