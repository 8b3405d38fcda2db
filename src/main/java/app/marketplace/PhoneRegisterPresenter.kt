/*
 * Checks whether a phone number is already registered and reports the outcome to a
 * MarketplaceView. checkUserName first tests the input locally and dismisses the view without any
 * request if the format fails. Otherwise it queries the server on an IO thread and handles the
 * reply on the main thread. The reply code is mapped to one of two view callbacks, and timeouts
 * and generic errors both end in onCheckCompleted.
 */
package app.marketplace

import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.PublicApiClient
import com.garrotec.app.network.api.UserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern

/**
 * 文 件 名: PhoneRegisterPresenter
 */
class PhoneRegisterPresenter(val mView: MarketplaceView) : UserNameChecker {
    /**
     * Server reply meaning the number is taken; availableCode (0) means it is free, and any other
     * code is ignored.
     */
    val existsCode = 1
    val availableCode = 0

    override fun checkUserName(email: String) {
        val service = PublicApiClient.getInstance().createService(UserService::class.java) as UserService
        // 11-digit number starting with 1
        if (!Pattern.compile("^(1)\\d{10}$").matcher(email).matches()) {
            // A bad format such as "1234" or a 12-digit string ends the check here, and no request
            // is made.
            mView.onDismiss()
            return
        }
        // The subscription is not stored, so nothing here cancels the request if the view goes
        // away.
        service.checkPhone(email).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Int>() {
                override fun onSuccess(code: Int) {
                    when (code) {
                        existsCode -> mView.onLoadComplete()
                        availableCode -> mView.onRetry()
                        else -> {
                        }
                    }
                }

                override fun onTimeout() {
                    super.onTimeout()
                    mView.onCheckCompleted()
                }

                override fun onGenericError() {
                    super.onGenericError()
                    mView.onCheckCompleted()
                }

                override fun showError(msg: String) {
                    super.showError(msg)
                    mView.showMessage(msg)
                }
            })
    }

}
