/*
 * Shows the detail screen for one search term, with an optional translation line under its title.
 * onPreInit copies the intent extras into fields, and initData reads those fields to parse the
 * term JSON, embed a volume fragment and set up the translation line. The translation comes from
 * the term's own field when it has one. Otherwise refreshTranslation asks the view model, and the
 * translationData observer stores and shows the result. The translation text is visible only while
 * the switch is on and the text is non-empty, and the switch row shows only when the "show" extra
 * was true.
 */
package com.garrotec.app.module.keywords.search.detail

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutAsinKeywordsDetailBinding
import com.garrotec.app.module.keywords.search.SearchTerm
import com.garrotec.app.module.volume.detail.KeywordVolumeDetailFragment
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.SwitchTranslationView
import com.google.gson.Gson
import app.volume.KeywordVolumeViewModel

/**
 * ASIN 关键词详情
 */
class AsinKeywordsDetailActivity : BaseCoreActivity<LayoutAsinKeywordsDetailBinding>() {


    private lateinit var searchTermJson: String
    private lateinit var marketplaceId: String
    private lateinit var asin: String
    private var ticket = ""
    private var show: Boolean = false
    private var translation = ""
    private lateinit var searchTermBean: SearchTerm
    private lateinit var viewModel: KeywordVolumeViewModel

    override fun onPreInit() {
        super.onPreInit()
        // A missing extra becomes an empty string, so these lateinit fields are set even without
        // extras. An empty "detail" later makes initData stop early.
        searchTermJson = intent.getStringExtra("detail").orEmpty()
        marketplaceId = intent.getStringExtra("marketplaceId").orEmpty()
        asin = intent.getStringExtra("asin").orEmpty()
        ticket = intent.getStringExtra("ticket").orEmpty()
        show = intent.getBooleanExtra("show", false)
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string.keywordQuery_keywordDetail)
    }

    private fun refreshTranslation() {
        // Both the switch and the text must allow it. For example, with the switch on but no
        // translation yet, the view stays GONE until the observer fills the text.
        binding.tvTranslation.visibility = if (binding.stvTranslation.getSwitchStatus() && translation.isNotEmpty()) View.VISIBLE else View.GONE
        if (translation.isNotEmpty()) {
            binding.tvTranslation.text = translation
        } else {
            // With no text on hand, a request is sent; its result arrives through translationData,
            // which initData observes.
            viewModel.translateKeyword(searchTermBean.searchTerm, marketplaceId)
        }
    }

    private lateinit var volumeFragment: KeywordVolumeDetailFragment

    override fun initData() {
        binding.refresh.isEnabled = false
        // Returning here leaves searchTermBean and viewModel unset. The switch listener is
        // attached further down, so refreshTranslation cannot be reached in this case.
        if (TextUtils.isEmpty(searchTermJson)) return
        searchTermBean = Gson().fromJson<SearchTerm>(searchTermJson, SearchTerm::class.java)
        translation = searchTermBean.searchTermTranslation
        binding.tvTitle.text = searchTermBean.searchTerm

        // The fragment's tag is still null before it is added, so it is added without a tag.
        volumeFragment = KeywordVolumeDetailFragment.newInstance(marketplaceId,searchTermBean.searchTerm, ticket , FilterRadioLabels.getLocalizedString(R.string.aba_title),"",false)
        supportFragmentManager.beginTransaction().add(R.id.detail_content, volumeFragment, volumeFragment.tag).commit()


        // Calling the factory directly makes a fresh view model that is not kept in the activity's
        // ViewModelStore, so it does not survive configuration changes.
        viewModel = ViewModelProvider.NewInstanceFactory().create(KeywordVolumeViewModel::class.java)
        binding.stvTranslation.init("asin_keyword_detail_activity")

        binding.stvTranslation.setBack(object : SwitchTranslationView.OnSwitchChangeListener {
            override fun onSwitchChange() {
                refreshTranslation()
            }
        })
        binding.llSwitch.visibility = if (show) View.VISIBLE else View.GONE
        viewModel.translationData.observe(this, Observer {
            // An empty result map is ignored and keeps any earlier text. Otherwise the first value
            // becomes the translation if it is a String, and empty text if it is not.
            if (it.values.isNotEmpty()) {
                translation = (it.values.firstOrNull() as? String) ?: ""
                binding.tvTranslation.text = translation
                binding.tvTranslation.visibility = if (binding.stvTranslation.getSwitchStatus() && translation.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        // Runs once at setup, so a translation already in the JSON shows at once; without one, a
        // request is sent.
        refreshTranslation()
    }
}
