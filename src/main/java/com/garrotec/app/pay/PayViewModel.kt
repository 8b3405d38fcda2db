package com.garrotec.app.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The user's app-store (Google Play) purchases. No store billing client is part of this build, so
 * no purchase is ever found: the list is empty (unpaid) unless a caller sets it.
 */
class PayViewModel : ViewModel() {
    private val purchaseList = MutableLiveData<List<Int>>(emptyList())

    fun getPurchaseList(): MutableLiveData<List<Int>> = purchaseList
}
