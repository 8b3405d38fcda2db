package app.packageinfo

import app.base.BasePresenter
import com.garrotec.app.module.usercenter.bean.SiteAccount

/**
 * Per-seller package actions; PackageInfoPresenter carries them out.
 */
interface PackageContract : BasePresenter {
    fun loadPackageInfo(sellerId: SiteAccount)

    fun unAuthSeller(id: Int)
}
