/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash code come from that
 * function, so it equals any Observer that is also a FunctionAdapter with an equal delegate.
 */
package com.garrotec.app.module.analysis.ad.manager.settings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if ((other is Observer<*>) && (other is FunctionAdapter)) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
