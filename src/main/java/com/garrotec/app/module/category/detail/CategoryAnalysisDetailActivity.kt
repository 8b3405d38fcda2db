/*
 * Shows the detail screen for one category-analysis record, which arrives as a JSON string in the
 * intent's "keyword" extra. initData parses that record, builds the query map, sets up a four-tab
 * pager of fragments and asks the view model for detail data. The LiveData observers then update
 * shared state (detailBean, translations, listBean.watched) and the labels that depend on it.
 * Fragments are refreshed lazily: showCurrentFragment refreshes only the selected tab's fragment,
 * once, until addedFragments is cleared by new detail data or by reload. detailBean, translations
 * and isTranslationOn are public, so other classes can read the loaded data and the translation
 * state.
 */
package com.garrotec.app.module.category.detail

import app.auth.PackageState
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.category.analysis.CategoryAnalysisPerformanceFragment
import app.category.analysis.CategoryAnalysisTrendFragment
import com.garrotec.app.category.analysis.CategoryAnalysisViewModel
import app.category.analysis.CategoryCompetingFragment
import app.category.analysis.CategoryFeatureFragment
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutCategoryAnalysisDetailBinding
import com.garrotec.app.module.category.list.CategoryAnalysisListBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels as LocalizedStrings
import com.garrotec.app.widget.SwitchTranslationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import app.base.BaseBindingFragment2
import app.base.PageFragmentAdapter
import app.base.RxEventBus
import app.event.RefreshEvent as FavoriteChangedEvent
import app.chart.TabStyler

class CategoryAnalysisDetailActivity : BaseCoreActivity<LayoutCategoryAnalysisDetailBinding>() {

    private lateinit var viewModel: CategoryAnalysisViewModel
    // Index of the currently selected tab
    private var tabIndex = 0

    private lateinit var needFragment: CategoryAnalysisTrendFragment
    private lateinit var performanceFragment: CategoryAnalysisPerformanceFragment
    private lateinit var competingFragment: CategoryCompetingFragment
    private lateinit var featureFragment: CategoryFeatureFragment

    // Fragments that have already been refreshed since the last reload
    private val addedFragments = ArrayList<BaseBindingFragment2<*>>()

    /**
     * Stays true when there is no current package, so the favorite menu is hidden in that case.
     */
    private var isFreeUser: Boolean = true

    /**
     * Maps original text to its translation. An empty map means no translation has been loaded
     * yet, and the switch handler uses that to choose between requesting translations and just
     * redrawing.
     */
    var translations: HashMap<String, String> = HashMap()

    // List-page record data passed in from the previous screen
    var listBean: CategoryAnalysisListBean = CategoryAnalysisListBean()
    // Original JSON string of the list-page record
    private var keyword = ""
    // Query parameters passed to the view model
    private val queryParams = HashMap<String, Any>()

    // Detail data loaded by the view model
    var detailBean: CategoryAnalysisDetailBean = CategoryAnalysisDetailBean()

    override fun onPreInit() {
        super.onPreInit()
        // Original JSON string of the list-page record
        keyword = intent.getStringExtra("keyword") ?: ""
    }

    /**
     * An empty extra returns before anything is set up, so the fragments stay uninitialized and no
     * observers are registered.
     */
    override fun initData() {
        if (keyword.isEmpty()) {
            return
        }
        binding.stvTranslation.init("category_analysis_detail_activity")
        val currentPackage = PackageState.currentPackage
        isFreeUser = currentPackage?.isFree() ?: true
        listBean = Gson().fromJson(keyword, CategoryAnalysisListBean::class.java)
        // NewInstanceFactory builds a plain new instance, and this activity holds the only
        // reference to it.
        viewModel = ViewModelProvider.NewInstanceFactory().create(CategoryAnalysisViewModel::class.java)

        queryParams["categoryId"] = listBean.categoryId
        queryParams["productTypeId"] = listBean.productTypeId
        queryParams["keywordId"] = listBean.id
        queryParams["marketplaceId"] = listBean.marketplaceId

        needFragment = CategoryAnalysisTrendFragment()
        performanceFragment = CategoryAnalysisPerformanceFragment()
        competingFragment = CategoryCompetingFragment()
        featureFragment = CategoryFeatureFragment()
        val fragments = ArrayList<Fragment>()
        val adapter = PageFragmentAdapter(
            supportFragmentManager
        )
        fragments.add(needFragment)
        fragments.add(performanceFragment)
        fragments.add(competingFragment)
        fragments.add(featureFragment)
        adapter.setTitles(arrayListOf(LocalizedStrings.getLocalizedString(R.string.ae_demand), LocalizedStrings.getLocalizedString(R.string.ae_asins_performance), LocalizedStrings.getLocalizedString(R.string.ae_competition_situation), LocalizedStrings.getLocalizedString(R.string.ae_favorite_features)))
        adapter.setDatas(fragments)
        binding.tab.mViewPager.adapter = adapter
        // With the limit equal to the fragment count (4), the pager keeps every page alive instead
        // of recreating pages as the user swipes.
        binding.tab.mViewPager.offscreenPageLimit = fragments.size
        TabStyler.configureTabs(this, binding.tab.mTab, autoClear = true, isBold = true, listener = object : TabStyler.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Refreshes the newly selected tab if it has not already been refreshed since the
                // last data change.
                tabIndex = tab.position
                showCurrentFragment()
            }
        })
        binding.tab.mTab.setupWithViewPager(binding.tab.mViewPager)

        // Turned off until the first detail response arrives, because translating needs the
        // keywords built from detailBean.
        binding.stvTranslation.setEnabled(false)

        // The observer below is registered after this call, but LiveData still delivers the latest
        // value to an observer when it becomes active.
        viewModel.loadDetail(queryParams)

        viewModel.detailLiveData.observe(this) { detail ->
            detailBean = detail
            // marketplaceId is taken from the list-page record
            detailBean.marketplaceId = listBean.marketplaceId
            // New detail data makes every earlier refresh stale, so each tab must refresh again
            // when it is next shown.
            addedFragments.clear()
            binding.stvTranslation.setEnabled(true)
            if (binding.stvTranslation.getSwitchStatus()) {
                // If the switch was already on, the keywords are translated as soon as data
                // arrives. The result then reaches translationLiveData, which calls reload.
                viewModel.translateKeywords(viewModel.buildKeywordList(detailBean, listBean), listBean.marketplaceId)
            }
            showCurrentFragment()
        }

        updateKeywordLabels()

        titleView.text = listBean.locateKeyword
        rightMenu.visibility = if (isFreeUser) View.GONE else View.VISIBLE
        updateFavoriteText()
        rightMenu.setOnClickListener {
            // The current watched flag decides which request is sent. The flag itself only changes
            // when focusLiveData emits.
            listBean.watched.let {
                if (it)
                    viewModel.unfocusCategory(queryParams)
                else
                    viewModel.focusCategory(queryParams)
            }
        }

        viewModel.focusLiveData.observe(this) {
            // Every emission flips the flag, whichever request produced it. The `!!` requires the
            // emitted message to be non-null.
            listBean.watched = !listBean.watched
            Ama4sellerUtils.showToast(this, it!!)
            updateFavoriteText()
            RxEventBus.postEvent(FavoriteChangedEvent())
        }

        binding.stvTranslation.setBack(object : SwitchTranslationView.OnSwitchChangeListener {
            override fun onSwitchChange() {
                // No translations loaded yet, request them
                if (translations.isEmpty()) {
                    viewModel.translateKeywords(viewModel.buildKeywordList(detailBean, listBean), listBean.marketplaceId)
                } else {
                    reload()
                }
            }
        })

        viewModel.translationLiveData.observe(this) {
            // Unchecked cast. Storing the map here makes later switch toggles call reload instead
            // of asking for translations again.
            translations = it as HashMap<String, String>
            reload()
        }
    }

    /**
     * Whether the translation toggle is currently on
     */
    fun isTranslationOn() = binding.stvTranslation.getSwitchStatus()

    /**
     * Update the three keyword labels
     */
    private fun updateKeywordLabels() {
        // The translation is shown only when the switch is on and the map has an entry for the
        // text. Otherwise an empty string is passed, and the small-text span then has zero length.
        binding.tvKeyword.text = buildLabelSpan(
            LocalizedStrings.getLocalizedString(R.string.ci_item_type_keyword),
            listBean.locateKeyword,
            (if (binding.stvTranslation.getSwitchStatus()) translations[listBean.locateKeyword] else null)
                ?: "",
        )
        binding.tvCategory.text = buildLabelSpan(
            LocalizedStrings.getLocalizedString(R.string.ci_category),
            listBean.locateCategory,
            (if (binding.stvTranslation.getSwitchStatus()) translations[listBean.locateCategory] else null)
                ?: "",
        )
        binding.tvProduct.text = buildLabelSpan(
            LocalizedStrings.getLocalizedString(R.string.ci_product_type),
            listBean.locateProductType,
            (if (binding.stvTranslation.getSwitchStatus()) translations[listBean.locateProductType] else null)
                ?: "",
        )
    }

    private fun updateFavoriteText() {
        // Switches the menu text between the remove and add strings, matching the current watched
        // flag.
        rightMenu.text = listBean.watched.let {
            if (it)
                LocalizedStrings.getLocalizedString(R.string.ci_remove_from_my_favorites)
            else
                LocalizedStrings.getLocalizedString(R.string.ci_add_to_my_favorites)
        }
    }

    /**
     * Builds "label:value1 value2" with value1 colored and value2 at 9dp. For example, label
     * "Category", value1 "Toys" and value2 "玩具" give a color span over the last 4 characters
     * before the space, then a size span over the final 2 characters. Each span's start is
     * computed from the length right after its text is appended, so the order of the appends
     * matters.
     */
    private fun buildLabelSpan(label: String, value1: String, value2: String): SpannableStringBuilder {
        val build = SpannableStringBuilder()
        build.append(label)
        build.append(getString(R.string.colon))
        build.append(value1)
        build.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.common_6)),
            build.length - value1.length, build.length, 0
        )
        build.append(" ")
        build.append(value2)
        build.setSpan(AbsoluteSizeSpan(9, true),
            build.length - value2.length, build.length, 0
        )
        return build
    }

    /**
     * Refresh / reload all fragments
     */
    private fun reload() {
        // Clear the fragment cache so that fragments can be reloaded
        addedFragments.clear()
        // Refreshes only the visible tab now. The other tabs refresh when they are selected,
        // because addedFragments has just been emptied.
        showCurrentFragment()
        updateKeywordLabels()
    }

    // Refresh the fragment of the selected tab once per reload
    private fun showCurrentFragment() {
        // A tabIndex outside 0..3 matches no branch, so nothing is refreshed.
        when(tabIndex) {
            0 -> {
                // The isInitialized check covers calls made before initData has created the
                // fragments. The membership check limits refresh to once per data change.
                if (::needFragment.isInitialized && needFragment !in addedFragments) {
                    needFragment.refresh()
                    addedFragments.add(needFragment)
                }
            }
            1 -> {
                if (::performanceFragment.isInitialized && performanceFragment !in addedFragments) {
                    performanceFragment.refresh()
                    addedFragments.add(performanceFragment)
                }
            }
            2 -> {
                if (::competingFragment.isInitialized && competingFragment !in addedFragments) {
                    competingFragment.refresh()
                    addedFragments.add(competingFragment)
                }
            }
            3 -> {
                if (::featureFragment.isInitialized && featureFragment !in addedFragments) {
                    featureFragment.refresh()
                    addedFragments.add(featureFragment)
                }
            }
        }
    }

}
