/*
 * Shows a translucent loading overlay by inflating the R.id.loading ViewStub on the first call and
 * toggling its visibility afterwards. Hiding before any show does nothing.
 */
package com.garrotec.app.base

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewStub
import com.garrotec.app.R
import androidx.viewbinding.ViewBinding

abstract class BaseActionCoreActivity<VB : ViewBinding> : BaseCoreActivity<VB>() {
    lateinit var mLoadView: View

    fun showLoadView() {
        if (!::mLoadView.isInitialized) {
            val viewStub = findViewById<ViewStub>(R.id.loading)
            // A ViewStub can be inflated only once, so later calls only make the kept view visible
            // again.
            mLoadView = viewStub.inflate()
            mLoadView.background = ColorDrawable(0)
            mLoadView.alpha = 0.6f
        } else {
            mLoadView.visibility = View.VISIBLE
        }
    }

    fun hideLoadView() {
        if (::mLoadView.isInitialized) {
            mLoadView.visibility = View.GONE
        }
    }
}
