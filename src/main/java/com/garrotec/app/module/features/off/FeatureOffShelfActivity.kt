/*
 * Shows the off-shelf notice for one feature as HTML. initData reads the "feature" extra from the
 * launching intent and passes it to CommonService.offShelf. The request runs on an IO thread, and
 * the returned text is loaded into the body web view on the main thread. initToolbar only sets the
 * screen title.
 */
package com.garrotec.app.module.features.off

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutFeatureOffShelfBinding
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FeatureOffShelfActivity : BaseCoreActivity<LayoutFeatureOffShelfBinding>() {

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.feature_off_shelf)
    }

    override fun initData() {
        val api = AuthApiClient.getInstance().createService(CommonService::class.java)
        // A missing extra is sent as an empty string, not null.
        api.offShelf(intent.getStringExtra("feature") ?: "").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(obj: Any?) {
                    // The cast expects a String body; a null or non-String response makes it
                    // throw.
                    showBody(obj as String)
                }
                protected fun showBody(content: String) {
                    // The base URL and history URL are both null, and the content is read as UTF-8
                    // HTML.
                    binding.body.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
                }
            })
    }
}
