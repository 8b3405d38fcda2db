/*
 * Loads and saves a profit version number through SalesService and publishes the results as
 * LiveData. Both calls subscribe on the io scheduler and deliver on the main thread, so the
 * LiveData values are set directly. A fetched version goes to profitVersion. A successful save
 * publishes the version that was sent to updateResult, not the server reply. Errors from either
 * call put the exception message into the inherited errorLiveData.
 */
package app.sales.profit

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeParams
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfitVersionViewModel : DateRangeParams() {
    private val mService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    private val mProfitVersionLiveData = MutableLiveData<Int>()
    private val mUpdateResultLiveData = MutableLiveData<Int>()

    /**
     * Exposes the mutable instance itself, so observers can also write to it.
     */
    val updateResult: MutableLiveData<Int>
        get() = mUpdateResultLiveData

    val profitVersion: MutableLiveData<Int>
        get() = mProfitVersionLiveData

    fun fetchProfitVersion() {
        mService.getProfitVersion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any) {
                    // Expects the response body to be an Int; a body of any other type throws
                    // ClassCastException here.
                    val versionValue = data as Int
                    handleVersion(versionValue)
                }

                private fun handleVersion(version: Int) {
                    profitVersion.value = version
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The base handling runs first, and then the message is stored; the message
                    // may be null.
                    this@ProfitVersionViewModel.errorLiveData.value = e.message
                }
            })
    }

    fun saveProfitVersion(version: Int) {
        mService.putProfitVersion(version)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(data: Any) {
                    // Expects the body to be a String; its text is not used afterwards.
                    val msg = data as String
                    handleSaved(msg)
                }

                private fun handleSaved(msg: String) {
                    // Publishes the version passed to saveProfitVersion, captured by this
                    // observer.
                    updateResult.value = version
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    this@ProfitVersionViewModel.errorLiveData.value = e.message
                }
            })
    }
}
