/*
 * Runs a design-patent search by sending an optional image, a keyword and a marketplace id as one
 * multipart request. Results are published through resultLiveData, and failures are published
 * through the inherited errorMessage. The image is first written to a file in the external cache
 * dir, and the file is then attached as the "file" part. A "priority" field is added depending on
 * the user's package state.
 */
package app.ui.patent

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.auth.PackageState
import app.base.CreditManager
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.util.BitmapUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.garrotec.app.module.patent.PatentSearchBean

class DesignPatentViewModel : CreditManager() {

    private val commonService: CommonService = AuthApiClient.getInstance().createApi(CommonService::class.java)
    val resultLiveData = MutableLiveData<ArrayList<PatentSearchBean>>()

    fun uploadDesignPatentImage(context: Context, marketplaceId: String, keyword: String, bitmap: Bitmap?) {
        // With no bitmap the part stays null and the request is sent without a file.
        var part: MultipartBody.Part? = null
        if (null != bitmap) {
            // The file name is fixed, so each upload overwrites the image saved by the previous
            // one.
            val file = File(context.externalCacheDir, "design_patent_temp_image.jpg")
            // A failed save is logged and reported through errorMessage, and no upload is made.
            try {
                BitmapUtils.saveBitmapToFile(bitmap, file)
            } catch (e: Exception) {
                e.printStackTrace()
                errorMessage.postValue(e.message)
                return
            }

            val body = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            part = MultipartBody.Part.createFormData("file", file.name, body)
        }

        val requestBodyMap = HashMap<String, RequestBody>()
        // An empty keyword is left out of the form, while marketplaceId is always sent, even when
        // empty.
        if (keyword.isNotEmpty()) {
            val body = RequestBody.create("text/plain".toMediaTypeOrNull(), keyword)
            requestBodyMap["keyword"] = body
        }
        val marketplaceIdBody = RequestBody.create("text/plain".toMediaTypeOrNull(), marketplaceId)
        requestBodyMap["marketplaceId"] = marketplaceIdBody
        val packageState = PackageState
        // Any one of these conditions adds priority=credit. With a null currentPackage, the last
        // two checks are false, so only the new-package-user check can add it.
        if (packageState.isNewPackageUser() || packageState.currentPackage?.isTrial() == true || packageState.currentPackage?.myPackage?.isPackageUpToBasic() == false) {
            val creditBody = RequestBody.create("text/plain".toMediaTypeOrNull(), "credit")
            requestBodyMap["priority"] = creditBody
        }
        // The request runs on an IO thread and its callbacks run on the main thread.
        commonService.getDesignPatentUploadFile(part, requestBodyMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ArrayList<PatentSearchBean>>() {
            override fun onSuccess(result: ArrayList<PatentSearchBean>) {
                handleResult(result)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                errorMessage.postValue(e.message)
            }
        })

    }

    protected fun handleResult(result: ArrayList<PatentSearchBean>) {
        // setValue is only allowed on the main thread, and this is safe here because the request's
        // callbacks are observed on the main thread.
        resultLiveData.setValue(result)
    }
}
