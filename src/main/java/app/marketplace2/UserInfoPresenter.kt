package app.marketplace2

import app.base.BasePresenter

/**
 * Reloads the signed-in user's info; UserInfoPresenterImpl carries it out.
 */
interface UserInfoPresenter : BasePresenter {
    fun loadUserInfo()
}
