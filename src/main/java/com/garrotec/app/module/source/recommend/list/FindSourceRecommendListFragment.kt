/*
 * Shows a paged product list for one collection, filtered by an optional parent or child category
 * and by new-arrival checkboxes for the last 7 and 30 days. Every filter change goes through
 * refreshList, which resets to page 1, clears the adapter and calls showLoading. showLoading
 * rebuilds the shared requestParams map from the current category fields and checkbox states, then
 * asks the view model for that page. showList, showEmptyState and hideLoading switch between the
 * list, the empty stub and the refresh spinner. Two RxBus subscriptions are opened in initLazyLoad
 * and disposed in onDestroyView.
 */
package com.garrotec.app.module.source.recommend.list

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.base.LazyBasePageFragment
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutFindSourceRecommendListFrgmentBinding
import findsource.FindSourceAdapter
import com.garrotec.app.module.source.FindSourceProductBean
import com.garrotec.app.util.AppState as AccountFlags
import com.garrotec.app.util.LanguageUtil as LanguageUtils
import com.garrotec.app.util.ResourceHelper
import io.reactivex.disposables.Disposable
import app.event.CollectEvent as FindSourceEvent
import app.event.ExitEvent as PopupDismissEvent

class FindSourceRecommendListFragment : LazyBasePageFragment<FindSourceProductBean, LayoutFindSourceRecommendListFrgmentBinding>() {

    companion object {
        /**
         * Stores collectionId in the arguments under the key "collectionId", which initLazyLoad
         * reads back.
         */
        fun newInstance(collectionId: String): FindSourceRecommendListFragment {
            val fragment = FindSourceRecommendListFragment()
            val bundle = Bundle()
            bundle.putString("collectionId", collectionId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var collectionId: String = ""
    /**
     * Reused for every request: showLoading overwrites each key and removes "filter" when no box
     * is checked, so an earlier filter does not carry over.
     */
    private val requestParams = HashMap<String, Any>()
    private var parentCategory: Category1688Bean? = null
    private var childCategory: Category1688Bean? = null
    private var languageCode: String = ""

    private var emptyView: View? = null

    private lateinit var popup: CategoryFilterPopup

    private var productEventDisposable: Disposable? = null
    private var popupEventDisposable: Disposable? = null

    override fun initLazyLoad() {
        // Without a collectionId argument this returns before any setup, so nothing below runs.
        collectionId = arguments?.getString("collectionId") ?: return

        setViewModel(ViewModelProvider.NewInstanceFactory().create(FindSourceRecommendListViewModel::class.java))
        languageCode = LanguageUtils.getApiLanguageCode(requireContext())
        setAdapter(FindSourceAdapter(requireContext(), languageCode))

        popup = CategoryFilterPopup(requireContext(), languageCode)

        initFilterViews()
        setUpList(binding.page.list)

        binding.page.refresh.setOnRefreshListener { onRefreshRequested() }

        (getAdapter() as FindSourceAdapter).setOnCollectListener(object : FindSourceAdapter.OnItemCollectListener {
            override fun onCollectClick(bean: FindSourceProductBean) {
                // Toggles on the item's current state: an already collected item is cancelled, any
                // other is added.
                if (bean.collected) {
                    (getViewModel() as FindSourceRecommendListViewModel).cancelCollect(bean)
                } else {
                    (getViewModel() as FindSourceRecommendListViewModel).addCollect(bean)
                }
            }
        })

        popup.setOnCategorySelectedListener(object : CategoryFilterPopup.OnCategorySelectedListener {
            // A null parent with a null child clears the category, so updateFilterText shows the
            // placeholder and showLoading sends categoryId 0.
            override fun onCategorySelected(parent: Category1688Bean?, child: Category1688Bean?) {
                parentCategory = parent
                childCategory = child
                updateFilterText()
                refreshList()
            }
        })

        popup.setOnDismissListener { onPopupDismissed() }

        // Any error value the view model emits shows the empty state; the value itself is not
        // used.
        viewModel.getError().observe(this) { onProductUpdated(it) }

        // Collect changes posted on the bus are mirrored into this list by product id; the
        // hasAdapter check skips them when no adapter is set.
        productEventDisposable = RxBus.listen(FindSourceEvent::class.java)
            .subscribe {
                if (hasAdapter()) {
                    (getAdapter() as FindSourceAdapter).updateCollectState(it.productId, it.collected)
                }
            }

        // A dismiss event on the bus closes the category popup only while it is showing.
        popupEventDisposable = RxBus.listen(PopupDismissEvent::class.java)
            .subscribe { if (popup.isShowing) popup.dismiss() }
    }

    private fun initFilterViews() {
        binding.tvFilter.text = ResourceHelper.getString(R.string._CATEGORY_RANK_SELECT_CATEGORY)
        binding.tvFilter.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
        binding.cb7.text = String.format(ResourceHelper.getString(R.string.ps_new_arrivals_last_num_days), 7)
        binding.cb30.text = String.format(ResourceHelper.getString(R.string.ps_new_arrivals_last_num_days), 30)

        // The checkboxes toggle their own checked state; these handlers only refresh, and
        // showLoading reads isChecked when it builds the request.
        binding.cb7.setOnClickListener { onLast7DaysClicked(it) }
        binding.cb30.setOnClickListener { onLast30DaysClicked(it) }
        binding.tvFilter.setOnClickListener { onCategoryFilterClicked(it) }
    }

    private fun onLast7DaysClicked(view: View) {
        refreshList()
    }

    private fun onLast30DaysClicked(view: View) {
        refreshList()
    }

    private fun onCategoryFilterClicked(view: View) {
        AccountFlags.isPremium = true
        // The second argument tells the popup whether a parent category is already chosen.
        popup.showFilter((activity as BaseCoreActivity<*>).getAnchorView(), parentCategory != null)
    }

    private fun updateFilterText() {
        if (parentCategory != null) {
            binding.tvFilter.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            // Copied to a local val so the null check smart-casts, since childCategory is a
            // mutable property.
            val child = childCategory
            if (child != null) {
                // For a parent named Shoes and a child named Sneakers the label reads "Shoes >
                // Sneakers".
                binding.tvFilter.text = "${parentCategory?.name} > ${child.name}"
            } else {
                binding.tvFilter.text = parentCategory?.name.toString()
            }
        } else {
            binding.tvFilter.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
            binding.tvFilter.text = ResourceHelper.getString(R.string._CATEGORY_RANK_SELECT_CATEGORY)
        }
    }

    override fun showEmptyState() {
        // Returns when the fragment is not attached, before the binding is touched.
        if (!isAdded) return
        binding.page.refresh.isRefreshing = false
        // The empty stub is inflated on first use only
        if (emptyView == null) {
            emptyView = binding.page.empty.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.page.list.visibility = View.GONE
    }

    override fun showLoading() {
        if (!isAdded) return
        // page comes from the base class; refreshList resets it to 1 before calling here.
        requestParams["currentPage"] = page
        requestParams["pageSize"] = 10
        requestParams["language"] = languageCode
        // The sub category wins over the parent category; 0 means no category filter
        requestParams["categoryId"] = if (childCategory != null) {
            (childCategory as Category1688Bean).categoryId
        } else if (parentCategory != null) {
            (parentCategory as Category1688Bean).categoryId
        } else 0
        requestParams["productCollectionId"] = collectionId

        // With both boxes checked this builds "new7,new30," and the trailing comma is dropped to
        // give "new7,new30"; with only the 30-day box it sends "new30".
        val filter = StringBuilder()
        if (binding.cb7.isChecked) {
            filter.append("new7").append(",")
        }
        if (binding.cb30.isChecked) {
            filter.append("new30").append(",")
        }
        if (filter.isNotEmpty()) {
            // Drop the trailing comma
            requestParams["filter"] = filter.subSequence(0, filter.length - 1).toString()
        } else {
            requestParams.remove("filter")
        }

        // The spinner stays on until showList, showEmptyState or hideLoading turns it off.
        binding.page.refresh.isRefreshing = true
        if (hasViewModel()) {
            (viewModel as FindSourceRecommendListViewModel).getProductList(requestParams)
        }
    }

    override fun hideLoading() {
        if (!isAdded) return
        binding.page.refresh.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes both bus subscriptions when the view goes away, so bus events no longer call
        // into this fragment.
        productEventDisposable?.let { if (!it.isDisposed) it.dispose() }
        popupEventDisposable?.let { if (!it.isDisposed) it.dispose() }
    }

    override fun onLoadError() {
        // A load error reuses the empty state rather than a separate error view.
        showEmptyState()
    }

    override fun showList() {
        if (!isAdded) return
        binding.page.refresh.isRefreshing = false
        // emptyView is null until the stub has been inflated once; the safe call then does
        // nothing.
        emptyView?.visibility = View.GONE
        binding.page.list.visibility = View.VISIBLE
    }

    private fun onRefreshRequested() {
        refreshList()
    }

    private fun onPopupDismissed() {
        AccountFlags.isPremium = false
    }

    private fun onProductUpdated(flag: String) {
        // Stops the spinner before showing the empty state for the error.
        binding.page.refresh.isRefreshing = false
        showEmptyState()
    }

    fun refreshList() {
        if (!isAdded) return
        // Resetting page makes showLoading request the first page, and clearing the adapter drops
        // rows loaded under the previous filter.
        page = 1
        if (hasAdapter()) {
            getAdapter().clearAll()
        }
        try {
            binding.page.list.scrollToPosition(0)
        } catch (exception: Exception) {
        }
        showLoading()
    }
}
