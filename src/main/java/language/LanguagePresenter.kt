/*
 * Saves the user's chosen display language on the server and, once that succeeds, applies it
 * locally. The presenter builds a LanguageBody and sends it on an IO thread. A nested callback
 * handles the reply on the main thread. On success it updates the stored account language,
 * switches the app locale and starts the main activity. On failure it tells the view the update
 * failed.
 */
package language

import android.content.Context
import com.garrotec.app.module.settings.language.bean.LanguageBody
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.util.LanguageUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LanguagePresenter(private val mView: SettingsView) : LanguageContract {
    override fun updateLanguage(language: String) {
        val languageBody = LanguageBody()
        languageBody.language = language
        AuthApiClient.getInstance().createApi(CommonService::class.java)
            .setLanguage(languageBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LanguageCallback(language, this))
    }

    /**
     * The nested class is not inner, so it keeps the presenter as a field to reach mView, and it
     * keeps the language to store once the server accepts it.
     */
    private class LanguageCallback(private val language: String, val presenter: LanguagePresenter) :
        BaseObserver<String>() {
        override fun onSuccess(result: String) {
            // 更新用户信息
            UserAccountManager.updateDisplayLanguage(language)
            // 更新当前的APP语言
            LanguageUtil.switchLocale(presenter.mView as Context)
            presenter.mView.startMainActivity()
        }

        override fun onError(e: Throwable) {
            // Errors go through the base timeout handling rather than super.onError, and then the
            // view is told the update failed.
            super.onTimeout()
            presenter.mView.updateLanguageFailed()
        }
    }

}
