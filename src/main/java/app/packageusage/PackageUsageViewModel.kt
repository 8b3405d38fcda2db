/*
 * Fetches the user's package usages and the remaining-day text, and publishes them through
 * LiveData. Each load call starts its own request on the IO scheduler and receives the result on
 * the main thread. It then posts the result to usageData or remainingDayData. Only onSuccess is
 * overridden, so failures are left to BaseObserver. No state is kept beyond the two LiveData
 * values, so repeated calls simply post again.
 */
package app.packageusage

import androidx.lifecycle.MutableLiveData
import app.base.DateRangeViewModel
import com.garrotec.app.module.newpackage.mypackage.NewMyPackageBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.SalesService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 套餐使用量
 */
class PackageUsageViewModel : DateRangeViewModel() {
    /**
     * Created once per view model from the shared AuthApiClient instance.
     */
    private var salesService = AuthApiClient.getInstance().createApi(SalesService::class.java)

    val usageData = MutableLiveData<ArrayList<NewMyPackageBean>>()
    val remainingDayData = MutableLiveData<String>()

    fun loadUserPackageUsages() {
        salesService.getUserPackageUsages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    handleUsages(t as ArrayList<NewMyPackageBean>)
                }

                private fun handleUsages(list: ArrayList<NewMyPackageBean>) {
                    // the question/answer quota is not listed
                    val result = list.find { it.itemName == "question_answer" }
                    result?.let {
                        list.remove(it)
                    }
                    // postValue is used even on the main thread, so observers get the list on a
                    // later main-loop pass.
                    usageData.postValue(list)
                }
            })
    }

    fun loadRemainingDay() {
        salesService.getCurrentRemainingDay()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    onRemainingDay(t as String)
                }

                private fun onRemainingDay(str: String) {
                    // The response string is passed on unchanged.
                    remainingDayData.postValue(str)
                }
            })
    }
}
