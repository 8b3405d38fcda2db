package compare

/**
 * Comparisons the list comparators share; a null value sorts before any number.
 */
object CompareUtils {

    fun compareInts(a: Int, b: Int): Int = a.compareTo(b)

    fun compareDoubles(a: Double?, b: Double?): Int = compareNullable(a, b)
}
