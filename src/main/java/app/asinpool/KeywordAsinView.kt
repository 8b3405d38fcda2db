package app.asinpool

import com.garrotec.app.module.analysis.keywordrank.bean.KeywordTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean

/**
 * The add-my-ASINs-to-keyword-rank screen as KeywordAsinPresenter sees it.
 */
interface KeywordAsinView {
    fun onTrackedLoaded(bean: KeywordTrackedBean)

    /** The first page of the pool. */
    fun onPoolsLoaded(pools: ArrayList<AsinPoolBean>)

    /** A later page of the pool. */
    fun onPoolsAdded(pools: ArrayList<AsinPoolBean>)

    /** The pool is empty. */
    fun onEmpty()

    /** The last page was loaded. */
    fun onFinishLoading()

    fun onSubmitSuccess(msg: String)

    /** Adding failed. */
    fun onMessage(message: String)
}
