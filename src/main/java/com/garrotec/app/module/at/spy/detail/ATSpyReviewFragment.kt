/*
 * Lists the review count at each date of the range, with dates shown in the marketplace time zone.
 */
package com.garrotec.app.module.at.spy.detail

import com.garrotec.app.module.at.spy.bean.ATSpyDetailQueryBean
import com.garrotec.app.module.common.DateRangeUtils
import com.garrotec.app.module.usercenter.register.RegionSiteUtil

/** Review tab: the review count over the range (tracked-listings/reviews). */
class ATSpyReviewFragment : ATSpyTabFragment() {

    private var marketplaceId = ""

    override fun observe() {
        viewModel.reviewData.observe(viewLifecycleOwner) { list ->
            val zone = RegionSiteUtil.getTimeZoneId(marketplaceId)
            showRows(list.map { Pair<CharSequence, (() -> Unit)?>("${DateRangeUtils.formatDate(it.time, zone)}  ${it.reviews}", null) })
        }
    }

    override fun request(query: ATSpyDetailQueryBean) {
        // Saved before loading so the observer reads this site's zone; it stays "" until the first
        // request.
        marketplaceId = query.marketplaceId
        viewModel.loadReviews(query)
    }
}
