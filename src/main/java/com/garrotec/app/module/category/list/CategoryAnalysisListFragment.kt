/*
 * Shows a paged, pull-to-refresh list of category analysis entries and can overlay translated
 * names on them. initLazyLoad creates the view model and adapter and registers the observers.
 * showLoading reads the filters from the host CategoryAnalysisActivity, builds the request and
 * asks the view model for a page. Each loaded page adds its locateKeyword values to
 * locateKeywords, and when the translation switch is on they are sent for translation. Results are
 * merged into translatedNames and passed to the adapter. Several methods cast activity to
 * CategoryAnalysisActivity, so the fragment only works inside that activity.
 */
package com.garrotec.app.module.category.list

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.pay.PackageNavigator
import com.garrotec.app.base.LazyBasePageFragment
import com.garrotec.app.base.PageLiveData
import com.garrotec.app.databinding.LayoutCategoryAnalysisListBinding
import com.garrotec.app.module.PackageInfoManager
import com.garrotec.app.module.category.CategoryAnalysisActivity
import com.garrotec.app.widget.SwitchTranslationView

class CategoryAnalysisListFragment : LazyBasePageFragment<CategoryAnalysisListBean, LayoutCategoryAnalysisListBinding>() {

    private lateinit var emptyView: View
    /**
     * This map is reused for every request. Optional keys are removed when their filter is blank,
     * so a value from an earlier query is not sent again.
     */
    private val mRequestParams = HashMap<String, Any?>()
    /**
     * Falls back to true when no package info exists. In that case requests ask for one item per
     * page and the llAuth bar is shown.
     */
    private var isFree = true

    override fun initLazyLoad() {
        binding.stvTranslation.init("category_analysis_activity")
        mViewModel = ViewModelProvider.NewInstanceFactory().create(CategoryAnalysisListViewModel::class.java)
        mAdapter = CategoryAnalysisListAdapter(requireContext())
        isFree = PackageInfoManager.getCurrentPackageInfo()?.isFree ?: true
        mAdapter.setFree(isFree)
        setUpList(binding.mList)
        binding.mRefresh.setOnRefreshListener { onRefresh() }
        binding.tvBuy.setOnClickListener { onBuyClicked(it) }
        mViewModel.errorMessage.observe(this) {
            // 关闭
            hideLoading()
        }
        binding.stvTranslation.setBack(object : SwitchTranslationView.OnSwitchBackListener {
            override fun onSwitchBack() {
                (activity as CategoryAnalysisActivity).onTranslationSwitched()
            }
        })
        (mViewModel as CategoryAnalysisListViewModel).getListData().observe(this) {
            // Only this page's keywords are sent for translation, while locateKeywords keeps
            // adding them across pages until clearLocateKeywords empties it.
            val keywordList = mutableListOf<String>()
            val listData = (it as PageLiveData<CategoryAnalysisListBean>)
            for (item in listData.mBeans) {
                keywordList.add(item.locateKeyword)
            }
            locateKeywords.addAll(keywordList)
            if (binding.stvTranslation.getSwitchStatus()) {
                // 获取翻译
                (mViewModel as CategoryAnalysisListViewModel).translate(keywordList, marketplaceId)
            }
        }
        (mViewModel as CategoryAnalysisListViewModel).getTranslationData().observe(this) {
            val nameMap = it!!
            for (item in nameMap.entries) {
                // The first translation stored for a keyword is kept, and later values for the
                // same key are ignored.
                if (!translatedNames.containsKey(item.key)) {
                    translatedNames[item.key] = item.value
                }
            }
            if (binding.stvTranslation.getSwitchStatus()) {
                (mAdapter as CategoryAnalysisListAdapter).setTranslationMap(translatedNames)
            }
        }
    }

    private fun onRefresh() {
        refreshData()
    }

    private fun onBuyClicked(view: View) {
        PackageNavigator.openPlanSelection(requireContext())
    }

    override fun showEmptyState() {
        // 显示空白提示
        binding.mList.visibility = View.GONE
        // The empty layout is inflated only the first time. After that, the same inflated view is
        // just made visible again.
        if (!::emptyView.isInitialized) {
            // 获取view
            emptyView = binding.mEmptyLayout.inflate()
        } else {
            emptyView.visibility = View.VISIBLE
        }
        binding.llAuth.visibility = View.GONE
    }

    override fun onLoadError() {
        showEmptyState()
    }

    override fun showList() {
        if (::emptyView.isInitialized) {
            emptyView.visibility = View.GONE
        }
        binding.mList.visibility = View.VISIBLE
        // The llAuth bar is shown only to free users, and only while the list is visible.
        binding.llAuth.visibility = if (isFree) View.VISIBLE else View.GONE
    }

    override fun showLoading() {
        if (!isAdded) {
            return
        }
        binding.mRefresh.isRefreshing = true
        // 查询的关键字
        val key = (activity as CategoryAnalysisActivity).getSearchKey()
        // marketplace id
        marketplaceId = (activity as CategoryAnalysisActivity).getMarketplaceId()
        val dateType = (activity as CategoryAnalysisActivity).getDateType()
        val categoryId = (activity as CategoryAnalysisActivity).getCategoryId()
        val productTypeName = (activity as CategoryAnalysisActivity).getProductTypeId()
        // 列表查询
        mRequestParams["currentPage"] = page
        // A free package loads 1 item per page, and any other package loads 10.
        mRequestParams["pageSize"] = if (isFree) 1 else 10
        if (!TextUtils.isEmpty(key)) {
            mRequestParams["searchKey"] = key
        } else {
            mRequestParams.remove("searchKey")
        }
        // categoryId and productTypeId are sent only as a pair. If either one is empty, both keys
        // are removed.
        if (categoryId.isNotEmpty() && productTypeName.isNotEmpty()) {
            mRequestParams["categoryId"] = categoryId
            mRequestParams["productTypeId"] = productTypeName
        } else {
            mRequestParams.remove("categoryId")
            mRequestParams.remove("productTypeId")
        }
        mRequestParams["marketplaceId"] = marketplaceId
        mRequestParams["dateType"] = dateType
        // The request is skipped when no view model exists yet, for example if loading is
        // triggered before initLazyLoad has run.
        if (hasViewModel()) {
            (mViewModel as CategoryAnalysisListViewModel).loadList(mRequestParams)
        }
    }

    override fun hideLoading() {
        if (!isAdded) {
            return
        }
        binding.mRefresh.isRefreshing = false
    }

    // ======================================= 翻译功能 ==========================================

    private val translatedNames = HashMap<String, String>()
    private val locateKeywords = mutableListOf<String>()
    private var marketplaceId: String = ""

    /**
     * 清除定位的关键字
     */
    fun clearLocateKeywords() {
        locateKeywords.clear()
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        notifyRefresh()
        showLoading()
    }

    fun refreshTranslation() {
        // The switch state is reloaded from its stored key before it is read below.
        binding.stvTranslation.setSwitchStatus("category_analysis_activity")
        // 如果定位的关键词为空，不用刷新翻译数据
        val keywordList = mutableListOf<String>()
        keywordList.addAll(locateKeywords)
        // For example, if locateKeywords is [a, b, c] and only a is already in translatedNames,
        // the request contains just b and c.
        keywordList.removeAll(translatedNames.keys)
        if (keywordList.isNotEmpty() && binding.stvTranslation.getSwitchStatus()) {
            // 只翻译那些还没有翻译的数据
            (mViewModel as CategoryAnalysisListViewModel).translate(keywordList, marketplaceId)
        } else if (hasAdapter()) {
            (mAdapter as CategoryAnalysisListAdapter).setTranslationMap(if (binding.stvTranslation.getSwitchStatus()) {
                translatedNames
            } else {
                // 隐藏翻译名
                HashMap<String, String>()
            })
        }
    }
}
