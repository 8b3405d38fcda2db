/*
 * Draws the rank chart of one category and lists every category of the listing as a plain row with
 * its last-24-hour rank text. The data comes from ATSpyDetailViewModel.categoryData after request
 * calls loadCategory.
 */
package com.garrotec.app.module.at.spy.detail

import android.view.View
import com.garrotec.app.module.at.spy.bean.ATSpyDetailQueryBean
import com.garrotec.app.module.usercenter.register.RegionSiteUtil

/**
 * Category-rank tab (tracked-listings/sale-rank-detail): the rank chart of the default category
 * and each category with its latest rank.
 */
class ATSpyCategoryFragment : ATSpyTabFragment() {

    override fun observe() {
        viewModel.categoryData.observe(viewLifecycleOwner) { bean ->
            val categories = bean.getAllCategory()
            // An empty defaultCategory falls back to the first category. With categories [A, B]
            // and defaultCategory "", the chart shows A; with no categories, shown is null and the
            // chart is hidden.
            val shown = if (bean.defaultCategory.isEmpty()) categories.firstOrNull() else bean.defaultCategory
            chart?.let {
                if (shown != null) {
                    it.visibility = View.VISIBLE
                    it.setYInt(true)
                    it.init(bean.getLineData(shown, requireContext()), RegionSiteUtil.getSymbol(bean.marketplaceId))
                } else {
                    it.visibility = View.GONE
                }
            }
            showRows(categories.map { Pair<CharSequence, (() -> Unit)?>("$it  ${bean.getAsinLast24hRankInfo(it)}", null) })
        }
    }

    override fun request(query: ATSpyDetailQueryBean) {
        viewModel.loadCategory(query)
    }
}
