/*
 * Shows a paged list of category analysis entries inside CategoryAnalysisActivity, reading the
 * search key, site code and date range from that activity on every load. requestData sets up the
 * view model, adapter and observers. setupView builds the request map and asks the view model to
 * load, and reloadData rewinds paging before doing the same. The locate keywords from each page
 * are collected, sent for translation while the translation switch is on, and merged into a cache
 * that feeds the adapter. Users whose package is free see a purchase prompt instead of the list,
 * and pull-to-refresh is turned off for them.
 */
package app.category

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseListFragment
import app.pay.PackageNavigator
import app.auth.PackageState
import category.analysis.CategoryAnalysisListViewModel
import category.analysis.CategoryListAdapter
import com.garrotec.app.R
import com.garrotec.app.base.PageLiveData
import com.garrotec.app.databinding.LayoutCategoryAnalysisFocusBinding
import com.garrotec.app.databinding.LayoutCommonEmptyBinding
import com.garrotec.app.module.category.CategoryAnalysisActivity
import com.garrotec.app.module.category.list.CategoryAnalysisListBean
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.widget.SwitchTranslationView

class CategoryListFragment : BaseListFragment<CategoryAnalysisListBean, LayoutCategoryAnalysisFocusBinding>() {


    private var emptyView: View? = null
    /**
     * The same map is reused for every load, so keys from an earlier request stay unless they are
     * overwritten or removed.
     */
    private var requestParams = hashMapOf<String, Any?>()
    private var isFreeUser = true
    //翻译缓存
    private var translationMap = hashMapOf<String, String>()
    /**
     * Keeps growing across pages until clearKeywords is called, so refreshTranslation can find
     * keywords that still have no cached translation.
     */
    private var keywords = arrayListOf<String>()
    private var marketplaceId = ""

    override fun showEmpty() {
        binding.mList.visibility = View.GONE
        // The empty layout is inflated only on the first call and kept in emptyView, so the tip
        // text below is set at most once.
        if (emptyView == null) {
            emptyView = binding.mEmptyLayout.inflate()
            val emptyViewBinding = LayoutCommonEmptyBinding.bind(emptyView!!)
            // The tip is replaced only when the activity's favoriteCount is zero; otherwise the
            // layout's default text stays.
            if ((activity as CategoryAnalysisActivity).favoriteCount == 0) {
                emptyViewBinding.emptyTip.text = FilterRadioLabels.getLocalizedString(R.string.ci_list_empty)
            }
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
    }

    override fun showList() {
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
        }
        binding.mList.visibility = View.VISIBLE
    }

    override fun requestData() {
        binding.stvTranslation.init("category_analysis_activity")
        // 声明viewModel
        viewModel = ViewModelProvider.NewInstanceFactory().create(CategoryAnalysisListViewModel::class.java)
        // 初始化适配器
        mAdapter = CategoryListAdapter(requireContext())
        // A missing current package is treated as free.
        isFreeUser = PackageState.currentPackage?.isFree() ?: true
        if (isFreeUser) {
            binding.mList.visibility = View.GONE
            binding.llAuth.visibility = View.VISIBLE
            binding.mRefresh.isEnabled = false
        } else {
            initListWithLoad(binding.mList)
        }

        // 下拉刷新监听
        binding.mRefresh.setOnRefreshListener { this.reloadData() }

        binding.tvBuy.setOnClickListener {
            PackageNavigator.openPlanSelection(requireContext())
        }
        // Any loadState change hides the refresh spinner, whether the load succeeded or failed.
        viewModel.loadState.observe(this,  Observer { hideLoading() })
        binding.stvTranslation.setBack(object : SwitchTranslationView.OnSwitchChangeListener {
            override fun onSwitchChange() {
                (activity as CategoryAnalysisActivity).resumeFragments()
            }
        })
        (viewModel as CategoryAnalysisListViewModel).pageData.observe(this, Observer { it: PageLiveData<*> ->
            var terms = it.mBeans.map {
                (it as CategoryAnalysisListBean).locateKeyword
            }
            // Keywords are stored even when the switch is off, so a later refreshTranslation can
            // translate them.
            keywords.addAll(terms)
            if (binding.stvTranslation.getSwitchStatus()) {
                // 去翻译
                (viewModel as CategoryAnalysisListViewModel).translateKeywords(terms, marketplaceId)
            }
        })
        (viewModel as CategoryAnalysisListViewModel).translationLiveData.observe(this, Observer { it ->
            for ((key, value) in it) {
                //不在就加入
                if (!translationMap.containsKey(key)) {
                    // The first translation received for a key is kept, and later values for that
                    // key are ignored.
                    translationMap[key] = value
                }
            }
            (mAdapter as CategoryListAdapter).updateTranslations(translationMap)
        })
    }

    override fun setupView() {
        if (!isAdded) {
            return
        }
        binding.mRefresh.isRefreshing = true
        val searchKey = (activity as CategoryAnalysisActivity).searchKeyword
        marketplaceId = (activity as CategoryAnalysisActivity).siteCode
        val dateRange = (activity as CategoryAnalysisActivity).dateRange
        // pageNumber comes from the base class, and reloadData rewinds it through resetPage before
        // calling here.
        requestParams["currentPage"] = pageNumber
        if (isFreeUser) {
            // Free users request a page size of 1; everyone else gets 10.
            requestParams["pageSize"] = 1
        } else {
            requestParams["pageSize"] = 10
        }
        if (!TextUtils.isEmpty(searchKey)) {
            requestParams["searchKey"] = searchKey
        } else {
            // The key is dropped rather than sent empty, so an earlier search does not carry over.
            requestParams.remove("searchKey")
        }
        requestParams["marketplaceId"] = marketplaceId
        requestParams["dateType"] = dateRange
        // The load is skipped if no view model has been created yet.
        if (hasViewModel()) {
            (viewModel as CategoryAnalysisListViewModel).loadDetailFocus(requestParams)
        }
    }

    // 隐藏Loading状态
    override fun hideLoading() {
        if (!isAdded) {
            return
        }
        binding.mRefresh.isRefreshing = false
    }

    /*
    重新刷新当前数据
     */
    fun reloadData() {
        resetPage()
        setupView()
    }


    // 显示错误
    override fun showError() {
        // Errors reuse the empty view, so they show the same tip.
        showEmpty()
    }

    fun clearKeywords() {
        keywords.clear()
    }

    // 刷新翻译
    fun refreshTranslation() {
        binding.stvTranslation.setSwitchStatus("category_analysis_activity")
        // 发起翻译请求, 遍历pagebeans，将不在translationMap的key加进去
        var terms = arrayListOf<String>()
        terms.addAll(keywords)
        // Only uncached keywords are sent. For example, keywords [a, b, c] with a already cached
        // sends [b, c].
        terms.removeAll(translationMap.keys)
        if (terms.isNotEmpty() && binding.stvTranslation.getSwitchStatus()) {
            // 去翻译
            (viewModel as CategoryAnalysisListViewModel).translateKeywords(terms, marketplaceId)
        } else {
            // If there is nothing to translate or the switch is off, the adapter gets the cache
            // when the switch is on and an empty map when it is off, which clears the translations
            // shown.
            if (hasAdapter()) {
                (mAdapter as CategoryListAdapter).updateTranslations(
                    if (binding.stvTranslation.getSwitchStatus()) translationMap else hashMapOf()
                )
            }
        }
    }
}
