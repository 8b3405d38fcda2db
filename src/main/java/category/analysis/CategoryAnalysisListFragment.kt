/*
 * Shows a paged list of category-analysis keyword rows and can show translations beside the
 * keywords. requestData creates the view model and adapter and registers the observers. setupView
 * copies the hosting CategoryAnalysisActivity's filters into queryParams and asks for a page. Each
 * delivered page appends its keywords to keywordList and, when the translation switch is on,
 * requests their translations. Results are merged into translationCache and pushed to the adapter.
 * requestData has to run first because viewModel and mAdapter only exist after it, though
 * setupView checks hasViewModel.
 */
package category.analysis

import app.auth.PackageState
import app.base.BaseListFragment
import app.pay.PackageNavigator
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.base.PageLiveData
import com.garrotec.app.databinding.LayoutCategoryAnalysisListBinding
import com.garrotec.app.module.category.CategoryAnalysisActivity
import com.garrotec.app.module.category.list.CategoryAnalysisListBean
import com.garrotec.app.widget.SwitchTranslationView

class CategoryAnalysisListFragment : BaseListFragment<CategoryAnalysisListBean, LayoutCategoryAnalysisListBinding>() {

    // region State
    private var emptyView: View? = null
    /**
     * Reused across requests, so setupView removes the filter keys whose values are empty;
     * otherwise an earlier filter would still be sent.
     */
    private val queryParams: HashMap<String, Any?> = HashMap()
    private var isFreePackage = true
    /**
     * Maps each keyword to its translation, and the first value stored for a keyword wins. Nothing
     * in this class clears it.
     */
    private val translationCache = HashMap<String, String>()
    /**
     * Holds the keywords of every loaded page in arrival order, duplicates included. Only
     * clearKeywordList empties it.
     */
    private val keywordList = ArrayList<String>()
    /**
     * Set by setupView and sent with every translation request, so it stays empty until the first
     * load.
     */
    private var marketplaceId = ""
    // endregion

    override fun showEmpty() {
        binding.mList.visibility = View.GONE
        // The empty layout is inflated on the first call and kept; later calls only make it
        // visible again.
        if (emptyView == null) {
            emptyView = binding.mEmptyLayout.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
        // The purchase banner is hidden while the list is empty; showList decides whether it comes
        // back.
        binding.llAuth.visibility = View.GONE
    }

    override fun requestData() {
        binding.stvTranslation.init("category_analysis_activity")
        // NewInstanceFactory only instantiates the class and does not keep it in a ViewModelStore,
        // so each requestData call gets a fresh view model.
        viewModel = ViewModelProvider.NewInstanceFactory().create(CategoryAnalysisListViewModel::class.java)
        mAdapter = CategoryListAdapter(requireContext())

        // With no current package the account counts as free. That means one row per page in
        // setupView and a visible banner in showList.
        isFreePackage = PackageState.currentPackage?.isFree() ?: true
        (mAdapter as CategoryListAdapter).setFreePackage(isFreePackage)

        initListWithLoad(binding.mList)
        binding.mRefresh.setOnRefreshListener { this.reloadData() }
        binding.tvBuy.setOnClickListener {
            PackageNavigator.openPlanSelection(requireContext())
        }

        // Any loadState emission stops the refresh spinner, whatever its value.
        viewModel.loadState.observe(this, Observer { hideLoading() })

        binding.stvTranslation.setBack(object : SwitchTranslationView.OnSwitchChangeListener {
            override fun onSwitchChange() {
                (activity as CategoryAnalysisActivity).resumeFragments()
            }
        })

        (viewModel as CategoryAnalysisListViewModel).pageData.observe(this, Observer<PageLiveData<*>> { pageBean ->
            val keywords = pageBean.mBeans.map { (it as CategoryAnalysisListBean).locateKeyword }
            // Keywords are recorded even while the switch is off, so submitPendingTranslations can
            // translate them later.
            keywordList.addAll(keywords)
            if (binding.stvTranslation.getSwitchStatus()) {
                (viewModel as CategoryAnalysisListViewModel).translateKeywords(keywords, marketplaceId)
            }
        })

        (viewModel as CategoryAnalysisListViewModel).translationLiveData.observe(this, Observer<HashMap<String, String>> { result ->
            for ((key, value) in result) {
                // Existing entries are kept, so a repeated translation of a keyword does not
                // overwrite the cached text.
                if (!translationCache.containsKey(key)) {
                    translationCache[key] = value
                }
            }
            // With the switch off the cache still fills, but the adapter keeps showing whatever it
            // had.
            if (binding.stvTranslation.getSwitchStatus()) {
                (mAdapter as CategoryListAdapter).updateTranslations(translationCache)
            }
        })
    }

    // region Lifecycle & UI helpers
    override fun setupView() {
        if (!isAdded) return
        // The spinner stays on until loadState fires and hideLoading runs.
        binding.mRefresh.isRefreshing = true
        val searchKey = (activity as CategoryAnalysisActivity).searchKeyword
        marketplaceId = (activity as CategoryAnalysisActivity).siteCode
        val dateType = (activity as CategoryAnalysisActivity).dateRange
        val categoryId = (activity as CategoryAnalysisActivity).categoryId
        val subCategoryId = (activity as CategoryAnalysisActivity).subCategoryId

        // reloadData resets the page before calling here, so a refresh asks for the first page
        // again.
        queryParams["currentPage"] = pageNumber
        if (isFreePackage) {
            // Free accounts get one row per page and paid accounts get 10.
            queryParams["pageSize"] = 1
        } else {
            queryParams["pageSize"] = 10
        }
        // TextUtils.isEmpty treats both null and "" as empty, and either removes the key.
        if (!TextUtils.isEmpty(searchKey)) {
            queryParams["searchKey"] = searchKey
        } else {
            queryParams.remove("searchKey")
        }
        // Both ids must be present. If only one is set, both keys are dropped rather than sending
        // half a filter.
        if (categoryId.isNotEmpty() && subCategoryId.isNotEmpty()) {
            queryParams["categoryId"] = categoryId
            queryParams["productTypeId"] = subCategoryId
        } else {
            queryParams.remove("categoryId")
            queryParams.remove("productTypeId")
        }
        queryParams["marketplaceId"] = marketplaceId
        queryParams["dateType"] = dateType

        // Before requestData has run, the query is built but not sent.
        if (hasViewModel()) {
            (viewModel as CategoryAnalysisListViewModel).loadDetailList(queryParams)
        }
    }

    override fun hideLoading() {
        if (!isAdded) return
        binding.mRefresh.isRefreshing = false
    }

    override fun showError() {
        this.showEmpty()
    }

    /**
     * translationCache is left intact, so translations of keywords seen again are reused without a
     * new request.
     */
    fun clearKeywordList() {
        keywordList.clear()
    }

    override fun showList() {
        emptyView?.visibility = View.GONE
        binding.mList.visibility = View.VISIBLE
        // Only free accounts see the purchase banner above a non-empty list.
        binding.llAuth.visibility = if (isFreePackage) View.VISIBLE else View.GONE
    }

    fun reloadData() {
        resetPage()
        setupView()
    }

    // Requests translations only for keywords not cached yet; otherwise refreshes the list from the cache.
    fun submitPendingTranslations() {
        // Uses the same key that requestData passed to init.
        binding.stvTranslation.setSwitchStatus("category_analysis_activity")
        val pending = ArrayList<String>()
        pending.addAll(keywordList)
        // For example, with keywordList [a, b, a, c] and b cached, pending becomes [a, a, c]:
        // cached keys go, uncached duplicates stay.
        pending.removeAll(translationCache.keys)

        // If nothing is pending or the switch is off, the adapter is refreshed instead. It gets
        // the cache, or an empty map that blanks every row's translation.
        if (pending.isNotEmpty() && binding.stvTranslation.getSwitchStatus()) {
            (viewModel as CategoryAnalysisListViewModel).translateKeywords(pending, marketplaceId)
        } else if (hasAdapter()) {
            (mAdapter as CategoryListAdapter).updateTranslations(
                if (binding.stvTranslation.getSwitchStatus()) translationCache else HashMap()
            )
        }
    }
    // endregion
}
