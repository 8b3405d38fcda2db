/*
 * Fetches the keyword configuration on an IO thread and handles the result on the main thread.
 * Success posts the response's demo list to demoListLiveData. Failure first runs BaseObserver's
 * own error handling, then posts the error message to the inherited loadStateHolder.
 */
package app.keywords

import androidx.lifecycle.MutableLiveData
import app.base.CreditManager
import com.garrotec.app.module.keywords.KeywordConfigurationBean
import com.garrotec.app.module.keywords.Demo
import com.garrotec.app.network.BaseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class KeywordViewModel : CreditManager() {

     /**
      * Receives only successful results, so nothing is posted here on error.
      */
     val demoListLiveData= MutableLiveData<List<Demo>>()

    //关键词配置接口
    fun loadKeywordConfiguration() {
        api.getKeywordConfiguration()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<KeywordConfigurationBean>() {
                override fun onSuccess(bean: KeywordConfigurationBean) {
                    demoListLiveData.postValue(bean.demoList)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadStateHolder.postValue(e.message)
                }
            })
    }

}
