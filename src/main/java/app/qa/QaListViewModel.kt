/*
 * Loads pages of questions and answers from the authenticated common service, ten entries per
 * request. Each page is handed to SalesPageViewModel's shared paging logic through postPageResult.
 * Requests run on the IO scheduler and are delivered on the main thread.
 */
package app.qa

import app.base.SalesPageViewModel
import com.garrotec.app.base.PageResult
import com.garrotec.app.module.notification.qa.bean.QaBean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QaListViewModel : SalesPageViewModel() {

  private  var commonService =
    AuthApiClient.getInstance().createService(CommonService::class.java)

  fun loadQaList(page: Int) {
    commonService.getMultiQaList(page, 10)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : BaseObserver<Any>() {
        override fun onError(e: Throwable) {
          // The base handling runs first, and only then is errorMessage posted.
          super.onError(e)
          errorMessage.postValue("")
        }
        override fun onSuccess(data: Any) {
          val pageResult = data as PageResult<QaBean>
          handlePageResult(pageResult)

        }

        private fun handlePageResult(pageResult: PageResult<QaBean>) {
          // The page number from the enclosing call is passed along, so the result is tied to the
          // page that was asked for.
          postPageResult(pageResult, page)
        }
      })
  }


}
