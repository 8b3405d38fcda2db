/*
 * Lists each tracked keyword with its last-page rank text. Tapping one stores the item in
 * SpyAsinManager and opens SpyKeywordActivity, which is started with no intent extras.
 */
package com.garrotec.app.module.at.spy.detail

import android.content.Intent
import com.garrotec.app.module.at.spy.bean.ATSpyDetailQueryBean
import com.garrotec.app.module.shared.SpyAsinManager

/** Keyword tab: the tracked keywords with their latest search rank; a tap opens SpyKeywordActivity. */
class ATSpyKeywordFragment : ATSpyTabFragment() {

    override fun observe() {
        viewModel.keywordData.observe(viewLifecycleOwner) { bean ->
            showRows(bean.rankList.map { item ->
                Pair<CharSequence, (() -> Unit)?>("${item.keyword}  ${item.getLastPageInfo(requireContext())}") {
                    SpyAsinManager.setKeywordItem(item)
                    startActivity(Intent(requireContext(), SpyKeywordActivity::class.java))
                }
            })
        }
    }

    /**
     * Reloads for the query now in SpyAsinManager; it does nothing until the view has been
     * created.
     */
    fun refresh() = loadData()

    override fun request(query: ATSpyDetailQueryBean) {
        viewModel.loadKeyword(query)
    }
}
