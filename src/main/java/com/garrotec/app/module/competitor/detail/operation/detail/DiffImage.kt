package com.garrotec.app.module.competitor.detail.operation.detail

import android.text.TextUtils
import com.garrotec.app.base.INoProguard
import com.garrotec.app.util.DiffMatchPatch

/**
 * Difference picture data bean class
 */
data class DiffImage(
    /**
     * Difference type of the image
     */
    var type: DiffMatchPatch.Operation = DiffMatchPatch.Operation.EQUAL,
    var image: String = "",
    var asin: String = "",
): INoProguard{

    /**
     * Get the picture with the size placeholder filled in
     */
    fun getImageHighQuantity(): String{
        if(TextUtils.isEmpty(image)){
            return  ""
        }
        // Fills the size placeholder with 150. URLs without the placeholder are returned
        // unchanged.
        if(image.contains("{size}")){
            return image.replace("{size}","150")
        }
        return image
    }
}
