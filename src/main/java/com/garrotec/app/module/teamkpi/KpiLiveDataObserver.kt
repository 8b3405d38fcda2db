/*
 * Adapts a Kotlin lambda into a LiveData Observer whose equality and hash follow the wrapped
 * lambda, so two wrappers of one lambda count as the same observer.
 */
package com.garrotec.app.module.teamkpi

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class KpiLiveDataObserver<T>(val function: (T) -> Unit)
    : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate() = function

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T?) {
        // The cast is unchecked at runtime, so a null value reaches the lambda as is.
        function.invoke(t as T)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
