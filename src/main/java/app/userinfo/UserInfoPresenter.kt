package app.userinfo

import app.base.BasePresenter

/**
 * Account-info screen actions; UserInfoPresenter2 carries them out.
 */
interface UserInfoPresenter : BasePresenter {
    fun checkUserInfo()

    fun checkExpiredDevice()
}
