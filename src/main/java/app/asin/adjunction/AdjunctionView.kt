package app.asin.adjunction

import com.garrotec.app.module.asin.adjunction.AsinPoolBean

/**
 * Told by AsinPoolAdapter whenever the set of picked ASINs changed. It gets the adapter's own set.
 */
interface AdjunctionView {
    fun onSelectedChanged(alreadyAdded: LinkedHashSet<AsinPoolBean>)
}
