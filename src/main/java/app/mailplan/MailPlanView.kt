package app.mailplan

import com.garrotec.app.module.mailplan.bean.MailPlanBean

/**
 * View side of the paged mail-plan list (MailPlanListFragment).
 */
interface MailPlanView {

    fun showFirstPage(beans: ArrayList<MailPlanBean>)

    fun showEmpty()

    fun appendPage(beans: ArrayList<MailPlanBean>)

    fun showLoadEnd()

    fun stopLoading()

    fun onRetry()

    fun onReload()
}
