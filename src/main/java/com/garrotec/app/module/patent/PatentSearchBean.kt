/*
 * Holds one patent search result and builds strings from its image list and holders.
 */
package com.garrotec.app.module.patent

import com.garrotec.app.base.INoProguard

data class PatentSearchBean(var detailUrl: String = "",
                            var holders: List<Holder> = emptyList(),
                            var imageUrls: List<String> = emptyList(),
                            var patentDate: String = "",
                            var patentId: String = "",
                            var patentTitle: String = "") : INoProguard {

  /**
   * Any index outside imageUrls, negative included, yields an empty string instead of throwing.
   */
  fun getImageUrl(i: Int): String {
    return try {
      imageUrls[i]
    } catch (e: Exception) {
      ""
    }
  }

  /**
   * Date "2001" with holders A/US and B/null country gives "2001 A(US);B(-)"; with no holders it
   * gives "2001 " with a trailing space.
   */
  fun getPatentData(): String {
    val sb = StringBuilder()
    for (bean in holders) {
      sb.append(bean.name ?: "-").append("(").append(bean.country ?: "-").append(")")
      sb.append(";")
    }
    val s = sb.toString()
    // drop the trailing ";" separator, if any
    return "$patentDate ${if (s.isEmpty()) s else s.subSequence(0, s.length - 1)}"
  }

}
