/*
 * Opens a keyword search volume detail screen. It reads the marketplace, keywords, ticket and
 * translation extras from the launching intent, sets the toolbar title, and then adds a
 * KeywordVolumeDetailFragment built from those values into detail_content. onPreInit must fill the
 * fields before initData runs.
 */
package com.garrotec.app.module.volume.detail

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonScrollFragmentBinding
import com.garrotec.app.util.FilterRadioLabels

/**
 - @Description : 关键词搜索量预测
 */
class KeywordSearchVolumeDetailActivity :BaseCoreActivity<LayoutCommonScrollFragmentBinding>(){
    private var marketplaceId:String = "ATVPDKIKX0DER"
    private var keywords:String = ""
    private var ticket:String = ""
    private var keywordsTranslation:String = ""

    private lateinit var fragment: KeywordVolumeDetailFragment

    override fun onPreInit() {
        super.onPreInit()
        // Each missing extra becomes an empty string, so the initial marketplaceId value is
        // replaced even when no extra is passed.
        marketplaceId = intent.getStringExtra("marketplaceId")?:""
        keywords = intent.getStringExtra("keywords")?:""
        ticket = intent.getStringExtra("ticket")?:""
        keywordsTranslation= intent.getStringExtra("keywords_translation")?:""
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.aba_title)
    }

    override fun initData() {
        // The empty fourth argument and the trailing true are passed as they stand.
        fragment =  KeywordVolumeDetailFragment.newInstance(marketplaceId,keywords,ticket,"",keywordsTranslation,true)

        supportFragmentManager.beginTransaction().apply {
            add(R.id.detail_content,fragment,fragment.tag)
        }.commit()
    }
}
