/*
 * Requests the signed-in user's information from the user service on an IO thread, then switches
 * to the main thread and hands the response to a nested observer whose success callback receives
 * it.
 */
package app.marketplace2

import com.garrotec.app.module.usercenter.bean.UserInfo
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserInfoPresenterImpl(private val mView: UserInfoView) : UserInfoPresenter {

    override fun loadUserInfo() {
        AuthApiClient.getInstance().createApi(UserService::class.java)
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserInfoSubscriber())
    }

    /**
     * Only onSuccess is overridden, so any other callback behaviour comes from BaseObserver.
     */
    class UserInfoSubscriber : BaseObserver<UserInfo>() {
        /**
         * 拉取到用户信息后，被调用
         */
        override fun onSuccess(t: UserInfo?) {
        }
    }

}
