package affiliate2

import com.garrotec.app.module.affiliate.bean.AffiliateBean

/**
 * What AffiliatePresenter tells the commission screen.
 */
interface AffiliateView {
    fun refreshData()

    fun showAffiliateData(bean: AffiliateBean)
}
