package compare

/**
 * Comparisons the list comparators share; a null value sorts before any number.
 */
object CompareUtils {

    fun compareInts(a: Int, b: Int): Int = a.compareTo(b)

    fun compareDoubles(a: Double?, b: Double?): Int = compareNullable(a, b)

    fun <T : Comparable<T>> compare(a: T?, b: T?): Int = compareNullable(a, b)

    private fun <T : Comparable<T>> compareNullable(a: T?, b: T?): Int = when {
        a == null && b == null -> 0
        a == null -> -1
        b == null -> 1
        else -> a.compareTo(b)
    }
}
