package com.garrotec.app.base

import app.base.DateRangeParams
import io.reactivex.disposables.CompositeDisposable

/**
 * ViewModel base: the selected date ranges of [DateRangeParams] (with its errorLiveData /
 * errorMessage for request errors) and the subscriptions that end with the ViewModel.
 */
open class BaseViewModel : DateRangeParams() {

    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
