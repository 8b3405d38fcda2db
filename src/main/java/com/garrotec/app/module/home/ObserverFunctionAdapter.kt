/*
 * Wraps a plain function as a LiveData Observer, calling it for each value.
 */
package com.garrotec.app.module.home

import androidx.lifecycle.Observer

internal class ObserverFunctionAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }
}
