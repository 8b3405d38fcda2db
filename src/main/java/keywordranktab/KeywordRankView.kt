package keywordranktab

import com.garrotec.app.module.analysis.keywordrank.bean.KeyWordBean

/**
 * A keyword-rank tab (my parent ASINs, my ASINs, or competitors) as KeywordRankPresenterImpl sees it.
 */
interface KeywordRankView {
    /** The first page. */
    fun showKeywordResults(keywordBeans: ArrayList<KeyWordBean>)

    /** A later page. */
    fun appendKeywords(keywordBeans: ArrayList<KeyWordBean>)

    fun showList()

    fun clearItems()

    /** Nothing is tracked. */
    fun onNoData()

    fun showEmptyView()

    /** A page load ended with an error. */
    fun stopRefresh()
}
