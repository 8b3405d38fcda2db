/*
 * Builds the fixed list of marketplace regions offered for authorization, with one StateBean per
 * region. Each StateBean holds an array of marketplace ids, a title resource id, a subtitle
 * string, an integer, a primary id and a developer id string. Because stateBeans is a getter with
 * no backing field, every read rebuilds the list and calls getString again. joinWithInterval
 * appends region notes to a subtitle, with the size_interval string placed between the parts.
 */
package com.garrotec.app.module.usercenter.register.auth

import android.content.Context
import com.garrotec.app.GarrotecApplication
import com.garrotec.app.R
import com.garrotec.app.util.FilterRadioLabels

object NationStateProvider {

    /**
     * 区域类信息拼接
     */
    private fun joinWithInterval(context: Context, first: String, second: String): String {
        // For example, first "X" and second "Y" give "X", then the size_interval text, then "Y".
        return first + context.getString(R.string.size_interval) + second
    }

    val stateBeans: ArrayList<StateBean>
        /**
         * 获取国家站点信息
         */
        get() {
            // appContext is nullable here; the !! on its first use below throws
            // NullPointerException before any StateBean is built.
            val context = GarrotecApplication.getInstance().appContext
            // 北美
            val naBeans = arrayOf("ATVPDKIKX0DER", "A2EUQ1WTGCTBG2", "A1AM78C64UM0Y8", "A2Q3Y263D00KWC")
            // Titles are kept as string resource ids, which NationAdapter resolves with
            // context.getString, whereas subtitles are already resolved to text in this getter.
            val naTitle = R.string.amazon_nation_title_na
            val naSubTitle = context!!.getString(R.string.amazon_nation_sub_title_na)
            // 北美拼接巴西tips
            val naTip = FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_BR_TIP)
            val naSubTitleFull = joinWithInterval(context, naSubTitle, naTip)
            // In every StateBean built here, the fifth argument repeats the first id of the
            // region's array, and the fourth is an integer from 1 to 9 that differs per region and
            // does not follow list order.
            val naStateBean = StateBean(naBeans, naTitle, naSubTitleFull, 1, "ATVPDKIKX0DER", "YOUR_DEVELOPER_ID_1")

            // 欧洲
            val euBeans = arrayOf(
                "A1F83G8C2ARO7P", "A1PA6795UKMFR9", "A13V1IB3VIYZZH", "A1RKKUPIHCS9HS", "APJ6JRA9NG5V4",
                "A1805IZSGTT6HS", "A2NODRKZP88ZB9", "A1C3SOZRARQ6R3", "AMEN7PMS3EDWL", "A33AVAJ2PDY3EV",
                "A3JWK7A9M8A2J6"
            )
            val euTitle = R.string.amazon_nation_title_eu
            val euSubTitle = context.getString(R.string.amazon_nation_sub_title_eu)
            // 欧洲拼接比利时、土耳其、爱尔兰tips
            var euSubTitleFull = joinWithInterval(
                context, euSubTitle,
                FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_BE_TIP))
            // The chained joins produce the EU subtitle, then the BE note, the TR note and the IE
            // note, each preceded by the separator.
            euSubTitleFull = joinWithInterval(
                context, euSubTitleFull,
                FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_TR_TIP))
            euSubTitleFull = joinWithInterval(
                context, euSubTitleFull,
                FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_IE_TIP))
            val euStateBean = StateBean(euBeans, euTitle, euSubTitleFull, 3, "A1F83G8C2ARO7P", "YOUR_DEVELOPER_ID_2")

            // 日本
            val jpBeans = arrayOf("A1VC38T7YXB528")
            val jpTitle = R.string.amazon_nation_title_jp
            val jpSubTitle = context.getString(R.string.amazon_nation_sub_title_jp)
            // Single-marketplace regions pass a one-element array and a subtitle with no appended
            // notes.
            val jpStateBean = StateBean(jpBeans, jpTitle, jpSubTitle, 2, "A1VC38T7YXB528", "YOUR_DEVELOPER_ID_3")

            // 澳洲
            val auBeans = arrayOf("A39IBJ37TRP1C6")
            val auTitle = R.string.amazon_nation_title_au
            val auSubTitle = context.getString(R.string.amazon_nation_sub_title_au)
            val auStateBean = StateBean(auBeans, auTitle, auSubTitle, 4, "A39IBJ37TRP1C6", "YOUR_DEVELOPER_ID_3")

            // 印度
            val inBeans = arrayOf("A21TJRUUN4KGV")
            val inTitle = R.string.amazon_nation_title_in
            val inSubTitle = context.getString(R.string.amazon_nation_sub_title_in)
            val inStateBean = StateBean(inBeans, inTitle, inSubTitle, 6, "A21TJRUUN4KGV", "YOUR_DEVELOPER_ID_2")

            // 阿联酋
            val aeBeans = arrayOf("A2VIGQ35RCS4UG")
            val aeTitle = R.string.amazon_nation_title_ae
            val aeSubTitle = context.getString(R.string.amazon_nation_sub_title_ae)
            val aeStateBean = StateBean(aeBeans, aeTitle, aeSubTitle, 5, "A2VIGQ35RCS4UG", "YOUR_DEVELOPER_ID_2")

            // 沙特阿拉伯
            val saBeans = arrayOf("A17E79C6D8DWNP")
            val saTitle = R.string.amazon_nation_title_ae
            val saSubTitle = context.getString(R.string.amazon_nation_sub_title_sa)
            val saStateBean = StateBean(saBeans, saTitle, saSubTitle, 7, "A17E79C6D8DWNP", "YOUR_DEVELOPER_ID_2")

            // 新加坡
            val sgBeans = arrayOf("A19VAU5U5O7RUS")
            val sgTitle = R.string.amazon_nation_title_sg
            val sgSubTitle = context.getString(R.string.amazon_nation_sub_title_sg)
            val sgStateBean = StateBean(sgBeans, sgTitle, sgSubTitle, 8, "A19VAU5U5O7RUS", "YOUR_DEVELOPER_ID_3")

            // 埃及
            val egBeans = arrayOf("ARBP9OOSHTCHU")
            val egTitle = R.string._MWS_AUTHORIZATION_AMAZON_SITE_EG
            // Unlike most regions, both the Egypt title and subtitle come from the
            // _MWS_AUTHORIZATION resources, and the subtitle is read through FilterRadioLabels.
            val egSubTitle = FilterRadioLabels.getLocalizedString(R.string._MWS_AUTHORIZATION_AMAZON_SITE_EG_TIP)
            val egStateBean = StateBean(egBeans, egTitle, egSubTitle, 9, "ARBP9OOSHTCHU", "YOUR_DEVELOPER_ID_2")

            // List order is display order, so if this list is given to NationAdapter, North
            // America at position 0 is the row highlighted before any tap.
            return arrayListOf(
                naStateBean,
                euStateBean,
                jpStateBean,
                auStateBean,
                inStateBean,
                aeStateBean,
                saStateBean,
                sgStateBean,
                egStateBean
            )
        }

}
