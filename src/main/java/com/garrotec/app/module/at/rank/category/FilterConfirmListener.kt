package com.garrotec.app.module.at.rank.category

/** Told by FilterAdapter that an option was picked (read it back with getSelected). */
interface FilterConfirmListener {
    fun onItemSelected()
}
