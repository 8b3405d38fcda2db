/*
 * Lists each listing change as its time in the marketplace zone and its trend text. A tap stores
 * the change in SpyAsinManager and opens ShowDetailChangeActivity with no intent extras.
 */
package com.garrotec.app.module.at.spy.detail

import android.content.Intent
import androidx.core.text.HtmlCompat
import com.garrotec.app.module.at.spy.bean.ATSpyDetailQueryBean
import com.garrotec.app.module.shared.SpyAsinManager
import com.garrotec.app.module.usercenter.register.RegionSiteUtil

/** Changes tab: each listing change in the range (tracked-listings/changes); a tap shows it in full. */
class SpyChangeFragment : ATSpyTabFragment() {

    private var marketplaceId = ""

    override fun observe() {
        viewModel.changeData.observe(viewLifecycleOwner) { list ->
            val zone = RegionSiteUtil.getTimeZoneId(marketplaceId)
            showRows(list.map { change ->
                val text = HtmlCompat.fromHtml("${change.getFormatTime(zone)}  ${change.getNewTrend(requireContext())}", 0)
                Pair<CharSequence, (() -> Unit)?>(text) {
                    SpyAsinManager.setSpyChange(change)
                    startActivity(Intent(requireContext(), ShowDetailChangeActivity::class.java))
                }
            })
        }
    }

    override fun request(query: ATSpyDetailQueryBean) {
        marketplaceId = query.marketplaceId
        viewModel.loadChanges(query)
    }
}
