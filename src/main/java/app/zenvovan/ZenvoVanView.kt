package app.zenvovan

import com.garrotec.app.module.zenvovan.bean.ZenvoVanBean

/**
 * View side of the paged mail-plan list (ZenvoVanListFragment).
 */
interface ZenvoVanView {

    fun showFirstPage(beans: ArrayList<ZenvoVanBean>)

    fun showEmpty()

    fun appendPage(beans: ArrayList<ZenvoVanBean>)

    fun showLoadEnd()

    fun stopLoading()

    fun onRetry()

    fun onReload()
}
