/*
 * A mutable set of map entries whose contains and remove are routed through hooks: contains calls
 * matchesEntry, and remove calls removeEntry.
 */
package mapentries

abstract class MapEntrySet : AbstractMutableSet<MutableMap.MutableEntry<*,*>>() {
    final override operator fun contains(element: MutableMap.MutableEntry<*,*>): Boolean =
            containsEntry(element)

    fun containsEntry(element: Map.Entry<*, *>): Boolean =
            matchesEntry(element)

    /**
     * By default this falls back to AbstractMutableSet removal, which works through the set's
     * iterator.
     */
    open fun removeEntry(entry: MutableMap.MutableEntry<*, *>): Boolean =
            super.remove(entry)

    final override fun remove(element: MutableMap.MutableEntry<*,*>): Boolean =
            removeEntry(element)

    abstract fun matchesEntry(entry: Map.Entry<*, *>): Boolean
}
