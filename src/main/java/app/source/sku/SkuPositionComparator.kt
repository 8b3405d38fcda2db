/*
 * Orders sku attribute beans by their position field, in ascending order.
 */
package app.source.sku

import com.garrotec.app.module.source.detail.SkuAttributeBean
import java.util.Comparator

class SkuPositionComparator : Comparator<SkuAttributeBean> {
    override fun compare(o1: SkuAttributeBean, o2: SkuAttributeBean): Int {
        return compareValues(o1.position, o2.position)
    }
}
