/*
 * Adapts a lambda into a LiveData Observer that passes each emitted value to it. Equality and hash
 * code come from the wrapped function, so two wrappers holding the same function compare equal.
 */
package com.garrotec.app.module.product.multi.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MultiProductDetailObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only objects that are both an Observer and a FunctionAdapter can be equal; the wrapped
        // functions decide the result.
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false
        return this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
