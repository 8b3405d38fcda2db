/*
 * Lists each price point of the range as its date in the marketplace time zone, then the currency
 * symbol and the price.
 */
package com.garrotec.app.module.at.spy.detail

import com.garrotec.app.module.at.spy.bean.ATSpyDetailQueryBean
import com.garrotec.app.module.common.DateRangeUtils
import com.garrotec.app.module.usercenter.register.RegionSiteUtil

/** Price tab: the price at each change in the range (tracked-listings/pricing). */
class ATSpyHistoryPriceFragment : ATSpyTabFragment() {

    private var marketplaceId = ""

    override fun observe() {
        viewModel.priceData.observe(viewLifecycleOwner) { list ->
            val zone = RegionSiteUtil.getTimeZoneId(marketplaceId)
            val symbol = RegionSiteUtil.getSymbol(marketplaceId)
            showRows(list.map { Pair<CharSequence, (() -> Unit)?>("${DateRangeUtils.formatDate(it.time, zone)}  $symbol${it.price}", null) })
        }
    }

    override fun request(query: ATSpyDetailQueryBean) {
        // Stored before the load so the observer formats with this query's site; until the first
        // request it is "".
        marketplaceId = query.marketplaceId
        viewModel.loadPrice(query)
    }
}
