/*
 * Shows a paged list of category analysis entries in a pull-to-refresh list, with an option to
 * translate each entry's locate keyword, and shows a purchase prompt instead of the list for free
 * users. Each showLoading rebuilds the request from the host activity's search key, marketplace
 * and date type, then asks the view model to load it. The view model answers with page data,
 * messages and translations. Page keywords pile up in locateKeywords and, when the switch is on,
 * are sent for translation. The results are merged into translatedMap, which the adapter renders.
 * The host must be CategoryAnalysisActivity, since several methods cast activity to it.
 */
package com.garrotec.app.module.category.focus

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.pay.PackageNavigator
import com.garrotec.app.R
import com.garrotec.app.base.LazyBasePageFragment
import com.garrotec.app.databinding.LayoutCategoryAnalysisFocusBinding
import com.garrotec.app.databinding.LayoutCommonEmptyBinding
import com.garrotec.app.module.PackageInfoManager
import com.garrotec.app.module.category.CategoryAnalysisActivity
import com.garrotec.app.module.category.list.CategoryAnalysisListAdapter
import com.garrotec.app.module.category.list.CategoryAnalysisListBean
import category.analysis.CategoryAnalysisListViewModel
import com.garrotec.app.util.ResourceHelper
import com.garrotec.app.widget.SwitchTranslationView

class CategoryAnalysisFocusFragment :
    LazyBasePageFragment<CategoryAnalysisListBean, LayoutCategoryAnalysisFocusBinding>() {

    private var emptyView: View? = null
    /**
     * Reused across loads: each showLoading overwrites its keys and removes searchKey when the
     * keyword is empty, so an old search key is not sent again.
     */
    private val requestParams = hashMapOf<String, Any>()

    // 当前用户是否为免费用户
    private var free = true

    // 已经翻译过的词
    private var translatedMap = hashMapOf<String, String>()

    /**
     * 定位词
     */
    private var locateKeywords = arrayListOf<String>()

    private var marketplaceId = ""

    override fun initLazyLoad() {
        binding.stvTranslation.init("category_analysis_activity")
        viewModel = ViewModelProvider.NewInstanceFactory().create(CategoryAnalysisListViewModel::class.java)
        adapter = CategoryAnalysisListAdapter(requireContext())
        // Missing package info counts as free, so the list stays hidden.
        free = PackageInfoManager.getPackageInfo()?.isFree() ?: true
        if (free) {
            binding.mList.visibility = View.GONE
            binding.llAuth.visibility = View.VISIBLE
            // Pull-to-refresh is turned off because free users see the purchase prompt instead of
            // the list.
            binding.mRefresh.isEnabled = false
        } else {
            setUpList(binding.mList)
        }
        binding.mRefresh.setOnRefreshListener {
            refresh()
            showLoading()
        }
        binding.tvBuy.setOnClickListener{
            PackageNavigator.openPlanSelection(requireContext())
        }
        // Any message from the view model stops the refresh spinner.
        viewModel.getMessage().observe(this) {
            hideLoading()
        }
        binding.stvTranslation.setBack(object : SwitchTranslationView.OnSwitchBackListener {
            override fun onBack() {
                (activity as CategoryAnalysisActivity).switchTranslation()
            }
        })
        (viewModel as CategoryAnalysisListViewModel).getPageData().observe(this) {
            //获取该页中所有定位词，并添加到集合中
            val mBeans = it.mBeans
            // Only this page's keywords are sent for translation, while locateKeywords keeps every
            // page's keywords for refreshTranslation.
            val list = mBeans.map {
                it.locateKeyword
            }
            locateKeywords.addAll(list)
            //如果此时翻译开关为开启状态，则自动翻译
            if (binding.stvTranslation.switchStatus) {
                (viewModel as CategoryAnalysisListViewModel).translateKeywords(list, marketplaceId)
            }
        }
        (viewModel as CategoryAnalysisListViewModel).getTranslations().observe(this) {
            for ((key, value) in it) {
                // The first translation stored for a key is kept, and later values for the same
                // key are ignored.
                if (!translatedMap.containsKey(key)) {
                    translatedMap[key] = value
                }
            }
            // Translations are cached even while the switch is off, so turning it on later can
            // show them without a new request.
            if (binding.stvTranslation.getSwitchStatus()) {
                (adapter as CategoryAnalysisListAdapter).setTranslationMap(translatedMap)
            }
        }
    }

    override fun showLoading() {
        if (!isAdded) {
            return
        }
        binding.mRefresh.isRefreshing = true
        val keyword = (activity as CategoryAnalysisActivity).getSearchKey()
        marketplaceId = (activity as CategoryAnalysisActivity).getMarketplaceId()
        val dateType = (activity as CategoryAnalysisActivity).getDateType()
        // page comes from the base class; free users request a page size of 1, others 10.
        requestParams["currentPage"] = page
        if (free) {
            requestParams["pageSize"] = 1
        } else {
            requestParams["pageSize"] = 10
        }
        if (!TextUtils.isEmpty(keyword)) {
            requestParams["searchKey"] = keyword
        } else {
            requestParams.remove("searchKey")
        }
        requestParams["marketplaceId"] = marketplaceId
        requestParams["dateType"] = dateType
        if (hasViewModel()) {
            (viewModel as CategoryAnalysisListViewModel).loadList(requestParams)
        }
    }

    override fun hideLoading() {
        if (!isAdded) {
            return
        }
        binding.mRefresh.isRefreshing = false
    }

    override fun showEmptyView() {
        binding.mList.visibility = View.GONE
        if (emptyView == null) {
            // The empty layout is inflated only once; later calls just make it visible again. The
            // custom tip text is set only when the tab index is 0.
            emptyView = binding.mEmptyLayout.inflate()
            val binding = LayoutCommonEmptyBinding.bind(emptyView!!)
            val tabIndex = (activity as CategoryAnalysisActivity).getTabIndex()
            if (tabIndex == 0) {
                binding.emptyTip.text = ResourceHelper.getString(R.string.ci_list_empty)
            }
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
    }

    override fun hideEmptyView() {
        emptyView?.visibility = View.GONE
        binding.mList.visibility = View.VISIBLE
    }

    override fun onLoadError() {
        showEmptyView()
    }

    /**
     * 清空关键词集合
     */
    fun clearKeywords() {
        // translatedMap is not cleared here, so cached translations carry over to later loads.
        locateKeywords.clear()
    }

    /**
     * 重新开启数据加载
     */
    fun reloadData() {
        refresh()
        showLoading()
    }

    /**
     * 刷新展示翻译
     */
    fun refreshTranslation() {
        // Re-reads the switch state, then works out which keywords have no translation yet. For
        // example, locateKeywords [a, b, c] with translatedMap keys {a} sends [b, c]. If nothing
        // is left or the switch is off, the adapter gets the cache, or an empty map to hide
        // translations.
        binding.stvTranslation.setSwitchStatus("category_analysis_activity")
        var newAddWords = ArrayList<String>()
        newAddWords.addAll(locateKeywords)
        newAddWords.removeAll(translatedMap.keys)
        //当前还有数据被翻译
        if (newAddWords.isNotEmpty() && binding.stvTranslation.switchStatus) {
            (viewModel as CategoryAnalysisListViewModel).translateKeywords(
                newAddWords,
                marketplaceId
            )
        } else {
            if (hasAdapter()) {
                (adapter as CategoryAnalysisListAdapter).setTranslationMap(if (binding.stvTranslation.switchStatus) translatedMap else hashMapOf())
            }
        }
    }
}
