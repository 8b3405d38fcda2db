/*
 * Gathers view model initializers keyed by class and hands them to an InitializerViewModelFactory.
 * Adding the same class twice keeps both entries.
 */
package app.viewmodel.init

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class ViewModelInitializersBuilder {

    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T,
    ) {
        initializers.add(
            ViewModelInitializer(clazz.java, initializer)
        )
    }

    /**
     * toTypedArray copies the list, so initializers added after build do not reach a factory that
     * is already built.
     */
    fun build(): ViewModelProvider.Factory = InitializerViewModelFactory(*initializers.toTypedArray())

}
