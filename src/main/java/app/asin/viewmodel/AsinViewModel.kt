package app.asin.viewmodel

import androidx.lifecycle.MutableLiveData
import ad.dashboard.GarlaNiaSummaryViewModel

/**
 * Only this view model can replace the LiveData instance; other classes can only observe it.
 */
class AsinViewModel : GarlaNiaSummaryViewModel() {

    val beanLiveData = MutableLiveData<ArrayList<*>>()
    var dataLiveData = MutableLiveData<Boolean>()
        private set
    val asinLiveData = MutableLiveData<String>()

    fun acceptBeans(beans: ArrayList<*>) {

    }
    fun acceptAsin(asin: String, marketPlaceId: String) {

    }

}
