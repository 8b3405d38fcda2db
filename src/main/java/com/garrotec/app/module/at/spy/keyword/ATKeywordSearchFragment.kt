/*
 * Shows the keywords suggested for the listing. A tap adds that keyword through addKeyword, and
 * each success posts an ATSpyReloadEvent and reloads the suggestions.
 */
package com.garrotec.app.module.at.spy.keyword

import com.garrotec.app.base.RxBus
import com.garrotec.app.module.at.spy.bean.ATSpyDetailQueryBean
import com.garrotec.app.module.at.spy.detail.ATSpyTabFragment
import com.garrotec.app.module.common.ATSpyReloadEvent
import com.garrotec.app.module.common.Events
import com.garrotec.app.module.shared.SpyAsinManager

/**
 * Search tab of ATManagerKeywordActivity: the keywords suggested for the listing
 * (tracked-listings/suggested-keyword); a tap adds the keyword to tracking.
 */
class ATKeywordSearchFragment : ATSpyTabFragment() {

    override fun observe() {
        viewModel.suggestData.observe(viewLifecycleOwner) { list ->
            showRows(list.map { keyword ->
                Pair<CharSequence, (() -> Unit)?>(keyword) {
                    // The query is read again at tap time; when SpyAsinManager holds none, the tap
                    // does nothing.
                    SpyAsinManager.getQueryBean()?.let { viewModel.addKeyword(it, keyword) }
                }
            })
        }
        viewModel.addKeywordResult.observe(viewLifecycleOwner) {
            // Tells the tracker list to reload, as ATSpyReloadEvent describes; loadData then
            // refetches the suggestions for the same query.
            RxBus.post(ATSpyReloadEvent(Events.Type.ADD_KEY))
            loadData()
        }
    }

    override fun request(query: ATSpyDetailQueryBean) {
        viewModel.loadSuggest(query)
    }
}
