package app.userinfo

import com.garrotec.app.module.usercenter.bean.Shop

/**
 * What UserInfoPresenter2 tells the account-info screen.
 */
interface UserInfoView {
    fun showUserInfo(userName: String, phone: String?, customId: String)

    fun toLogin()

    fun bindShop(shop: Shop)
}
