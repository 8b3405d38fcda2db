/*
 * Tracks observed table ids for a BaseDatabase in a set that compares ids by reference, not by
 * equals.
 */
package app.database

import java.util.Collections
import java.util.IdentityHashMap

class TableTracker internal constructor(
    private val database: BaseDatabase,
) {
    private val observedTableIds: MutableSet<Any> =
        Collections.newSetFromMap(IdentityHashMap())

}
