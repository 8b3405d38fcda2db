/*
 * Mutable creation extras that start as a copy of another instance's entries and let entries be
 * added or replaced by key.
 */
package app.viewmodel.init

class InitialCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {

    init {
        this.extras.putAll(initialExtras.extras)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: CreationExtras.Key<T>): T? =
        extras[key] as? T

    fun <T> set(key: CreationExtras.Key<T>, value: T) {
        this.extras[key] = value
    }

}
