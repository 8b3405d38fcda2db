/*
 * Compares refund reason beans by count with the arguments swapped, second before first, so the
 * order is the reverse of CompareUtils' own; a null bean throws.
 */
package app.refund.reason

import com.garrotec.app.module.refund.retport.bean.RefundReasonPercentBean
import compare.CompareUtils

class CountComparator : Comparator<RefundReasonPercentBean> {

    override fun compare(first: RefundReasonPercentBean?, second: RefundReasonPercentBean?): Int {
        return CompareUtils.compare(second!!.count, first!!.count)
    }
}
