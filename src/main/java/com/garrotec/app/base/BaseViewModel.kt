package com.garrotec.app.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * ViewModel base: one LiveData for request errors (read under the names the subclasses use) and
 * the subscriptions that end with the ViewModel.
 */
open class BaseViewModel : ViewModel() {

    @get:JvmName("errorLiveData")
    val errorLiveData = MutableLiveData<String>()

    @get:JvmName("errorMessage")
    val errorMessage: MutableLiveData<String>
        get() = errorLiveData

    fun getErrorLiveData(): MutableLiveData<String> = errorLiveData

    fun getErrorMessage(): MutableLiveData<String> = errorLiveData

    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
