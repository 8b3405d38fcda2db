package app.packageinfo

import com.garrotec.app.module.usercenter.bean.SiteAccount

/**
 * What PackageInfoPresenter tells the per-seller package screen.
 */
interface PackageView {
    fun onRefresh()

    fun bindSiteAccounts(pkInfo: HashMap<String, Any>, seller: SiteAccount)

    fun openUnAuthPage()
}
