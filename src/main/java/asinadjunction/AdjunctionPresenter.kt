package asinadjunction

import com.garrotec.app.module.asin.adjunction.AsinPoolBean

interface AdjunctionPresenter {
    /** The monitoring quota and the ASINs already monitored. */
    fun loadInitial()

    fun loadPage(page: Int)

    fun searchAsins(page: Int, keyword: String)

    fun submit(asins: LinkedHashSet<AsinPoolBean>)
}
