package app.exchange

import app.base.BasePresenter

/**
 * Account-switch screen actions; AccountPresenter carries them out.
 */
interface ExchangePresenter : BasePresenter {
    fun loadAccountInfo()
}
