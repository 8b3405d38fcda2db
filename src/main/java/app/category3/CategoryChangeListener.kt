package app.category3

/**
 * Told by CategoryAdapter that the user picked another category.
 */
interface CategoryChangeListener {
    fun onCategoryChanged()
}
