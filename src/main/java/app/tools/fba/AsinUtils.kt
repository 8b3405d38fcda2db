/*
 * Pulls a 10-character product ID out of a product URL, either from its path or from an asin query
 * parameter. Both methods return an empty string when nothing is found.
 */
package app.tools.fba

import android.net.Uri

/**
 * @描述 提取Asin的工具类
 *
 */
object AsinUtils {

    /**
     * 从地址 https://www.amazon.com/dp/B09B9Z4BR4?_encoding=UTF8&pd_rd_i=B09B9Z4BR4&amp;pd_rd_w=veZxU&amp;pf_rd_p=325afd37-c6bd-4d5f-9129-12d7b1873b00&amp;pd_rd_r=11A8TRXCW8C9MNRE9Q70&amp;pd_rd_wg=fJkn6&ref_=pd_gw_bmx_cp_asin 中提取出 Asin
     * */
    fun extractAsinFromPath(url: String): String {
        // Matches a slash, exactly 10 letters or digits, then a slash or question mark, and the
        // first such run wins. For .../dp/ABCDE12345?x the match is /ABCDE12345?, and trimming one
        // character from each end leaves ABCDE12345.
        val matchResult = Regex("/[a-zA-Z0-9]{10}[/?]").find(url) ?: return ""
        return if(matchResult.value.length>2) matchResult.value.subSequence(1,matchResult.value.length - 1).toString() else ""
    }

    /**
     * 从地址 https://www.amazon.com/gp/product/reviews/B09B9Z4BR4?asin=B09B9Z4BR4.html 中提取出 Asin
     * * */
    fun extractAsinFromQuery(url: String): String {
        return try {
            val uri = Uri.parse(url)
            val asin = uri.getQueryParameter("asin")
            // The parameter value is returned as is, with nothing trimmed. A parse failure, or an
            // opaque URI on which getQueryParameter throws, gives an empty string.
            asin ?: ""
        } catch (e: Exception) {
            ""
        }

    }
}
