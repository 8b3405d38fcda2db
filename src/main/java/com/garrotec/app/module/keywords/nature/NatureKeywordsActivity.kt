/*
 * Shows a single NatureAsinKeywordsFragment inside the shared fragment layout, with the toolbar
 * titled by the localized nature keyword-query label. onPreInit reads the marketplace, keywords
 * and parent flag from the launching intent, and initData later passes them to the fragment.
 * onPreInit must therefore run before initData.
 */
package com.garrotec.app.module.keywords.nature

import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCommonFragmentBinding
import com.garrotec.app.util.FilterRadioLabels

class NatureKeywordsActivity : BaseCoreActivity<LayoutCommonFragmentBinding>() {

    /**
     * onPreInit always overwrites this default, and a missing extra becomes an empty string rather
     * than this value.
     */
    private var marketplaceId: String = "ATVPDKIKX0DER"
    private var keywords: String = ""
    private var isParent = false

    private lateinit var fragment: NatureAsinKeywordsFragment

    override fun onPreInit() {
        super.onPreInit()
        marketplaceId = intent.getStringExtra("marketplaceId") ?: ""
        keywords = intent.getStringExtra("keywords") ?: ""
        isParent = intent.getBooleanExtra("is_parent", false)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.keywordQuery_type_nature)
    }

    override fun initData() {
        // The fourth argument is always an empty string here.
        fragment = NatureAsinKeywordsFragment.newInstance(marketplaceId, keywords, isParent, "")
        supportFragmentManager.beginTransaction()
            .also {
                it.add(R.id.detail_content, fragment, fragment.tag)
                it.commit()
            }
    }
}
