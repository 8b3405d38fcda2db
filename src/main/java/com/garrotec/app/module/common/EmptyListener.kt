package com.garrotec.app.module.common

/**
 * Told by a list adapter when its last row is removed (onEmpty) or when rows come back (onNotEmpty).
 */
interface EmptyListener {
    fun onEmpty()
    fun onNotEmpty()
}
