/*
 * Lets a table row carry nested rows and a toggleable expanded state.
 */
package com.garrotec.app.widget.table

import com.garrotec.app.base.INoProguard

interface IExpandableRow<T : Any?> : INoProguard {
    val id: String
    val isSubRow: Boolean
    var isExpanded: Boolean
    val subRows: List<T>?
}
