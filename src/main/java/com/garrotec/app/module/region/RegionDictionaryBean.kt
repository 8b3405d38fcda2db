package com.garrotec.app.module.region

import com.garrotec.app.base.INoProguard

/**
 * @desc:     区域字典
 */
data class RegionDictionaryBean(var country: String = "", var region: List<Region> = listOf()):INoProguard {

    fun getRegionName(key: String): String {
        // Matches by substring of origin, not equality: the first containing entry wins, and the
        // key itself comes back when none match.
        return region.firstOrNull { tag ->
            tag.origin.contains(key)
        }?.LC ?: key
    }

}
