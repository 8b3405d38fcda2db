package compare

// Nulls sort first; two identical references compare equal
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // Checking identity first also makes two nulls compare as 0.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    return NaturalComparator as Comparator<T>
}
