package affiliate2

import app.base.BasePresenter

/**
 * Affiliate commission actions; AffiliatePresenter carries them out.
 */
interface AffiliateContract : BasePresenter {
    fun loadAffiliateProfit()

    fun getAffiliateGift()
}
