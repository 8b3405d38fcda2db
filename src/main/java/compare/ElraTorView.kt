package compare

import baseview.LoadStateView
import com.garrotec.app.module.notification.elrator.bean.ElraTorDataBean

/** One shop's follow-sell message list as ElraTorListener sees it. */
interface ElraTorView : LoadStateView {
    fun setData(dataBeans: ArrayList<ElraTorDataBean>)

    fun appendData(dataBeans: ArrayList<ElraTorDataBean>)

    fun showEmpty()

    fun showEmptyLayout()

    fun showContent()
}
