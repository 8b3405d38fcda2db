/*
 * Shows a paged, filterable list of sourcing products for one collection, whose id comes from the
 * fragment arguments. requestData wires up the adapter, the category popup, the two new-arrival
 * checkboxes and two event-bus subscriptions. Every filter change goes through reloadData, which
 * resets to page one and calls setupView to rebuild the shared query map and ask the view model to
 * search. The fragment overrides showList, showEmpty and showError to switch between the list and
 * a lazily inflated empty view. Collect toggles go to the view model, and CollectEvent broadcasts
 * keep each item's collected flag in step.
 */
package app.category4

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import app.base.BaseListFragment
import app.base.RxEventBus
import com.garrotec.app.databinding.LayoutFindSourceRecommendListFrgmentBinding
import app.event.CollectEvent
import app.event.ExitEvent
import findsource.FindSourceAdapter
import com.garrotec.app.module.source.FindSourceProductBean
import com.garrotec.app.module.source.recommend.list.Category1688Bean
import com.garrotec.app.util.AppState
import com.garrotec.app.util.FilterRadioLabels
import com.garrotec.app.util.LanguageUtil
import io.reactivex.disposables.Disposable
import java.util.HashMap

class FindSourceRecommendListFragment : BaseListFragment<FindSourceProductBean, LayoutFindSourceRecommendListFrgmentBinding>() {

    /**
     * Created in requestData, so showCategoryPopup and dismissPopupIfShowing rely on requestData
     * having got past its collection-id check.
     */
    private lateinit var popup: CategoryPopup
    /**
     * Set together with selectedSubCategory from the popup callback; the sub value is shown only
     * when a parent is set.
     */
    private var selectedCategory: Category1688Bean? = null
    private var selectedSubCategory: Category1688Bean? = null
    /**
     * Both subscriptions are disposed in onDestroyView so bus events stop reaching this fragment's
     * views.
     */
    private var disposables: Disposable? = null
    private var disposables1: Disposable? = null
    /**
     * One map is reused for every request, so setupView must overwrite or remove each key on every
     * call.
     */
    private val queryParams = HashMap<String, Any>()
    private var language = ""

    private var collectionId = ""

    /**
     * Stays null until the first showEmpty inflates the stub, and is reused after that.
     */
    private var mListEmpty: View? = null

    companion object {
        fun newInstance(collectionId: String): FindSourceRecommendListFragment {
            return FindSourceRecommendListFragment().apply {
                arguments = Bundle().apply {
                    putString("collectionId", collectionId)
                }
            }
        }
    }

    override fun requestData() {
        // If no collection id was passed, nothing is set up: no view model, adapter, popup or
        // listeners.
        val id = arguments?.getString("collectionId") ?: return
        collectionId = id
        viewModel = ViewModelProvider.NewInstanceFactory().create(FindSourceRecommendListViewModel::class.java)
        language = LanguageUtil.getLanguageName(requireContext())

        mAdapter = FindSourceAdapter(requireContext(), language)
        popup = CategoryPopup(requireContext(), language)

        setupFilterViews()
        initListWithLoad(binding.page.list)

        binding.page.refresh.setOnRefreshListener { reloadOnRefresh() }

        (mAdapter as FindSourceAdapter).setItemSelectListener(object : FindSourceAdapter.ItemSelectListener {
            override fun onSelect(bean: FindSourceProductBean) {
                // Tapping an item toggles its state, removing it from the collection if it is
                // collected and adding it otherwise.
                if (bean.collected) {
                    (viewModel as FindSourceRecommendListViewModel).deleteCollection(bean)
                } else {
                    (viewModel as FindSourceRecommendListViewModel).postCollection(bean)
                }
            }
        })

        popup.setCallback(object : CategoryPopup.OnCategorySelectListener {
            // Both fields are replaced on each pick, so choosing only a parent clears any earlier
            // sub-category.
            override fun onSelect(parent: Category1688Bean?, sub: Category1688Bean?) {
                selectedCategory = parent
                selectedSubCategory = sub
                updateFilterText()
                reloadData()
            }
        })

        popup.setOnDismissListener { onPopupDismissed() }

        // Any posted value, including the empty string from the view model's error path, stops the
        // spinner and shows the empty view.
        viewModel.loadStateHolder.observe(this) { s: String -> onLoadingFinished(s) }

        disposables = RxEventBus.observeEvents(
            CollectEvent::class.java
        ).subscribe { event -> onProductsLoaded(event) }

        disposables1 = RxEventBus.observeEvents(
            ExitEvent::class.java
        ).subscribe { event -> dismissPopupIfShowing(event) }
    }

    private fun setupFilterViews() {
        binding.tvFilter.text = FilterRadioLabels.getLocalizedString(R.string._CATEGORY_RANK_SELECT_CATEGORY)
        binding.tvFilter.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
        // The same localized pattern is filled with 7 here and 30 below.
        binding.cb7.text = String.format(FilterRadioLabels.getLocalizedString(R.string.ps_new_arrivals_last_num_days), 7)
        binding.cb30.text = String.format(FilterRadioLabels.getLocalizedString(R.string.ps_new_arrivals_last_num_days), 30)
        // The click handlers only reload; setupView reads the checked state of both boxes when it
        // builds the filter.
        binding.cb7.setOnClickListener { onNewArrivals7Clicked(it) }
        binding.cb30.setOnClickListener { onNewArrivals30Clicked(it) }
        binding.tvFilter.setOnClickListener { showCategoryPopup(it) }
    }

    private fun reloadOnRefresh() {
        reloadData()
    }

    private fun onPopupDismissed() {
        // Undoes the flag that showCategoryPopup sets, so it is true only while the popup is open.
        AppState.isPremium = false
    }

    private fun onLoadingFinished(s: String) {
        binding.page.refresh.setRefreshing(false)
        showEmpty()
    }

    private fun onProductsLoaded(event: CollectEvent) {
        if(hasAdapter()) {
            (mAdapter as FindSourceAdapter)
                .updateCollected(event.productId, event.collected)
        }
    }

    private fun dismissPopupIfShowing(event: ExitEvent) {
        if (popup.isShowing) {
            popup.dismiss()
        }
    }

    private fun onNewArrivals7Clicked(v: View) {
        reloadData()
    }

    private fun onNewArrivals30Clicked(v: View) {
        reloadData()
    }

    private fun showCategoryPopup(v: View) {
        AppState.isPremium = true
        // The popup is anchored to the host's toolbar, so the host must be a BaseCoreActivity. The
        // flag tells the popup whether a category is already chosen.
        popup.show((getActivity() as BaseCoreActivity<*>?)!!.toolBar, selectedCategory != null)
    }

    override fun showEmpty() {
        if (!isAdded) {
            return
        }
        binding.page.refresh.setRefreshing(false)
        // The empty layout is inflated from its stub on first use; later calls only make it
        // visible again.
        if (mListEmpty == null) {
            mListEmpty = binding.page.empty.inflate()
        } else {
            mListEmpty!!.visibility = View.VISIBLE
        }
        (binding.page.list as View).visibility = View.GONE
    }

    private fun updateFilterText() {
        if (selectedCategory != null) {
            binding.tvFilter.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            if (selectedSubCategory != null) {
                // A parent named "A" with sub "B" shows "A > B".
                binding.tvFilter.setText(
                    StringBuilder()
                        .append(selectedCategory?.name)
                        .append(" > ")
                        .append(selectedSubCategory?.name)
                        .toString()
                )
            } else {
                binding.tvFilter.setText(selectedCategory?.name.toString())
            }
        } else {
            binding.tvFilter.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_9))
            binding.tvFilter.setText(FilterRadioLabels.getLocalizedString(R.string._CATEGORY_RANK_SELECT_CATEGORY))
        }
    }

    override fun setupView() {
        if (!isAdded) return

        // pageNumber comes from the base list class, and reloadData resets it to 1.
        queryParams["currentPage"] = pageNumber
        queryParams["pageSize"] = 10

        queryParams["language"] = language
        // The sub-category takes precedence over its parent; with neither chosen, 0 is sent.
        if (selectedSubCategory != null) {
            queryParams["categoryId"] = selectedSubCategory!!.categoryId
        } else if (selectedCategory != null) {
            queryParams["categoryId"] = selectedCategory!!.categoryId
        } else {
            queryParams["categoryId"] = 0
        }

        queryParams["productCollectionId"] = collectionId

        // Each checked box adds its token and a comma, e.g. both checked gives "new7,new30,"
        // before the trailing comma is cut.
        val builder = StringBuilder()
        if (binding.cb7.isChecked()) {
            builder.append("new7").append(",")
        }
        if (binding.cb30.isChecked()) {
            builder.append("new30").append(",")
        }
        if (builder.length > 0) {
            // drop the trailing comma
            queryParams["filter"] = builder.toString()
                .subSequence(0, builder.toString().length - 1)
        } else {
            // Without this the previous request's filter would stay in the reused map.
            queryParams.remove("filter")
        }

        binding.page.refresh.setRefreshing(true)
        if (hasViewModel()) {
            (viewModel as FindSourceRecommendListViewModel).searchProducts(queryParams)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only subscriptions still alive are disposed; a null or already-disposed one is skipped.
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        disposables1?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun hideLoading() {
        if (!isAdded) {
            return
        }
        binding.page.refresh.setRefreshing(false)
    }

    override fun showError() {
        showEmpty()
    }

    override fun showList() {
        if (!isAdded) {
            return
        }
        binding.page.refresh.setRefreshing(false)
        if (mListEmpty != null) {
            mListEmpty!!.visibility = View.GONE
        }
        (binding.page.list as View).visibility = View.VISIBLE
    }

    fun reloadData() {
        if (!isAdded) {
            return
        }
        // A reload always starts again at page one with the old items cleared.
        pageNumber = 1
        if(hasAdapter()){
            mAdapter.clearItems()
        }
        // Any exception from scrolling is swallowed so the reload still runs.
        try {
            binding.page.list.scrollToPosition(0)
        } catch (error: Exception) {
        }
        setupView()
    }
}
