package app.exchange

import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.AccountBean

/**
 * What AccountPresenter tells the account-switch screen.
 */
interface ExchangeView {
    fun showUsers(users: ArrayList<AccountBean>)
}
