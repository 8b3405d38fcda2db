package com.garrotec.app.base

import pageview.LoadStateView
import pageview.ListDataView

abstract class BaseAtPageActivity<BEAN> : BaseAtCoreActivity(), LoadStateView, ListDataView {

    /**
     * Every retry reloads through loadData(), whatever the index.
     */
    override fun onRetry(index: Int) {
        loadData()
    }

    abstract fun loadData()

}
