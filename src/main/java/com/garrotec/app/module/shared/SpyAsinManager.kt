package com.garrotec.app.module.shared

import com.garrotec.app.module.at.spy.bean.ATSpyDetailQueryBean
import com.garrotec.app.module.at.spy.bean.ATKeywordRankItem
import com.garrotec.app.module.at.spy.bean.SpyAsinBean
import com.garrotec.app.module.at.spy.bean.SpyChange

/**
 * Hands the ASIN tracker's beans to the screen opened next (the intents carry no extras): the
 * tracked ASIN, its current query (ASIN, marketplace, time range), a picked change and a picked
 * keyword.
 */
object SpyAsinManager {

    private var spyAsinBean: SpyAsinBean? = null
    private var queryBean: ATSpyDetailQueryBean? = null
    private var spyChange: SpyChange? = null
    private var keywordItem: ATKeywordRankItem? = null

    fun setSpyAsinBean(bean: SpyAsinBean?) {
        spyAsinBean = bean
    }

    fun getSpyAsinBean(): SpyAsinBean? = spyAsinBean

    fun setQueryBean(bean: ATSpyDetailQueryBean?) {
        queryBean = bean
    }

    fun getQueryBean(): ATSpyDetailQueryBean? = queryBean

    fun setSpyChange(bean: SpyChange?) {
        spyChange = bean
    }

    fun getSpyChange(): SpyChange? = spyChange

    fun setKeywordItem(bean: ATKeywordRankItem?) {
        keywordItem = bean
    }

    fun getKeywordItem(): ATKeywordRankItem? = keywordItem
}
