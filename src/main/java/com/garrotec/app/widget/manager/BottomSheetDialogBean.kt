/*
 * Mutable data holder pairing a key with a name; both can be reassigned after creation.
 */
package com.garrotec.app.widget.manager

import com.garrotec.app.base.INoProguard

data class BottomSheetDialogBean(
        var key: String = "",
        var name: String = ""
) : INoProguard {

}
