package com.garrotec.app.module.region

import com.garrotec.app.base.INoProguard

/**
 * @desc:     区域字典
 */
data class RegionDictionaryBean(var country: String = "", var region: List<Region> = listOf()):INoProguard {

    fun getRegionName(key: String): String {
        // Prefers an entry whose origin equals the key; otherwise matches by substring of origin:
        // the first containing entry wins, and the key itself comes back when none match.
        return (region.firstOrNull { tag -> tag.origin == key } ?: region.firstOrNull { tag ->
            tag.origin.contains(key)
        })?.LC ?: key
    }

}
