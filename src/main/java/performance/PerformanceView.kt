package performance

import com.garrotec.app.module.notification.performance.bean.PerformanceData
import common.LoadStateView

/** The account-performance notice list as PerformancePresenterImpl and PerformanceAdapter see it. */
interface PerformanceView : LoadStateView {
    fun onMessagesLoaded(messages: ArrayList<PerformanceData>, time: String)

    fun showContent()

    /** No notices: the empty page. */
    fun initRefreshAndEmpty()

    /** The shop's account is not authorised for these notices. */
    fun showNoAuth()
}
