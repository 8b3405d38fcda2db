package categoryrank2

import com.garrotec.app.module.asin.adjunction.AsinPoolBean

/**
 * Told when the user taps a picked ASIN in the strip of ASINs about to be added, to take it out.
 */
interface AsinRemoveListener {
    fun removeAsin(bean: AsinPoolBean)
}
