/*
 * Opens customer service from the product detail activity on every index change, whatever index is
 * reported.
 */
package com.garrotec.app.module.explore.detail

import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.OnIndexChangedListener

internal class ActivityRefreshListener(private val activity: ExploreProductDetailActivity) : OnIndexChangedListener {
    override fun onIndexChanged(index: Int) {
        Ama4sellerUtils.openCustomerService(activity)
    }
}
