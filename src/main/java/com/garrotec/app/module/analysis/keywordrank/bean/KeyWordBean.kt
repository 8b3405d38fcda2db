/*
 * Groups the keywords of one tracking entry and picks representative keywords from them by their
 * latest organic rank. Both pickers rely on KeyWord.getNewRankNum, which yields a positive index
 * or -1.
 */
package com.garrotec.app.module.analysis.keywordrank.bean

import com.garrotec.app.base.BaseAsinsSkusBean

class KeyWordBean : BaseAsinsSkusBean() {

    // 追踪id
    var id : Long = 0
                        // 跟踪组名称
    var title = ""
    var needUpdate = false
    // 关键字
    var keywords = arrayListOf<KeyWord>()
    var top = 0
    // 状态：3-过期
    var status = 1

    var shopId = -1

    //是否过期
    fun isOutOfDate(): Boolean {
        return status==3
    }

    /**
     * Returns the first keyword with an exactly equal name, or a new empty KeyWord when none
     * matches.
     */
    fun getKeyWord(name:String): KeyWord {
        val result = keywords.filter { it.name == name }
        if(result.isEmpty()){
            return KeyWord()
        }
        return result[0]
    }

    /**
     * 返回自然排名最靠前的关键字
     */
    fun getTopKeyWord(): KeyWord {
        if (keywords.size==0){
            return KeyWord()
        }
        var topVolume = keywords[0]
        var index = keywords[0].getNewRankNum()
        // Keeps the smallest positive rank. Ties keep the earlier keyword, and a non-positive rank
        // never replaces a positive one: ranks -1, 7, 3 pick the third keyword. With no positive
        // rank, the first keyword is returned.
        keywords.forEachIndexed { i, _ ->
            val busA = keywords[i].getNewRankNum()
            when {
                index > 0 && busA > 0 -> {
                    if (busA in 1 until index) {
                        topVolume = keywords[i]
                        index = busA
                    }
                }
                index > 0 && busA == 0 -> {
                }
                index <= 0 && busA > 0 -> {
                    topVolume = keywords[i]
                    index = busA
                }
                else -> {
                }
            }
        }
        return topVolume
    }

  //产品关联关键字
    fun getProductKeyword(): ArrayList<KeyWord> {
        val list = arrayListOf<KeyWord>()
        // longList is the same object as keywords, so the removal, sort and re-append below
        // reorder keywords itself. The result is ranked keywords sorted by NewRankComparator,
        // followed by those at -1 in their old order.
        var longList= keywords
        var charList= arrayListOf<KeyWord>()
        longList.forEach {
            if (it.getNewRankNum() ==-1){
                charList.add(it)
            }
        }
        longList.removeAll(charList)
        if (longList.size>1){
            longList .sortWith(NewRankComparator())
        }
        longList.addAll(charList)
        // Returns at most the first two keywords of that order.
        if (longList.size>0) {
            list.add(longList[0])
        }
        if(longList.size>1){
            list.add(longList[1])
        }
        return list

    }

}
