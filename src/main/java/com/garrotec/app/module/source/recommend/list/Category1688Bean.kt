/*
 * Holds one 1688 category node, with its parent id, leaf flag and names in several languages, and
 * picks a display name by current language.
 */
package com.garrotec.app.module.source.recommend.list

import com.garrotec.app.base.INoProguard
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager

/**
 * 1688 类目
 */
data class Category1688Bean(
        var categoryId: Long = 0,
        //类目名中文
        var chineseName: String = "",
        //类目名语言类型
        var language: String = "",
        //是否是叶节点
        var leaf: Boolean = false,
        //类目层级
        var level: String = "",
        var parentCateId: Long = 0,
        //根据语言类型 确认的类目名称
        var translatedName: String = "",
        var englishName: String = "",
        var japaneseName: String = ""
) : INoProguard {

    /**
     * Recomputed on every read, so a language change shows on the next access; translatedName is
     * not used here.
     */
    val name: String
        get() {
            // Only the exact codes "ja_jp" and "zh_cn" match; any other code, such as "en_us",
            // falls back to englishName, which defaults to "".
            return when (UserAccountManager.getCurrentLanguage()) {
                //日语获取日语名称
                "ja_jp" -> japaneseName
                //中文获取中文名称
                "zh_cn" -> chineseName
                //其余均获取英文名称
                else -> englishName
            }
        }
}
