/*
 * Fetches product collections through FindSourceViewModel and shows each one as a tab page of
 * FindSourceRecommendListFragment. refresh uses the view model, so initData must run before
 * refresh. Each collection update hides the loading view and rebuilds the pager, and load errors
 * are shown as toasts. The loading view comes from a stub that is inflated the first time it is
 * shown or hidden.
 */
package app.recommend

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingFragment2
import app.base.PageFragmentAdapter
import app.category4.FindSourceRecommendListFragment
import app.chart.TabStyler
import com.garrotec.app.databinding.LayoutFindSourceRecommendFrgmentBinding
import com.garrotec.app.module.source.recommend.ProductCollectionBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.google.android.material.tabs.TabLayout

class FindSourceRecommendFragment :
    BaseBindingFragment2<LayoutFindSourceRecommendFrgmentBinding>() {

    private lateinit var viewModel: FindSourceViewModel
    private lateinit var loadingView: View

    override fun initData() {
        viewModel = ViewModelProvider(this).get(FindSourceViewModel::class.java)
        // A value the view model already holds, such as one kept across recreation, is not fetched
        // again; the loading view is shown, and the observer below then delivers that value, hides
        // the view and builds the pages.
        if (viewModel.collections.value == null) refresh() else showLoading()
        viewModel.collections.observe(this) {
            hideLoading()
            setupPages(it)
        }
        viewModel.loadStateHolder.observe(this) {
            Ama4sellerUtils.showToast(requireContext(), it)
            hideLoading()
        }
    }

    override fun initView() {

    }

    override fun refresh() {
        showLoading()
        viewModel.fetchCollections()
    }

    // The loading stub is inflated on first use; inflating it makes it visible.
    private fun hideLoading() {
        if (::loadingView.isInitialized) {
            loadingView.visibility = View.GONE
        } else {
            loadingView = binding.loading.inflate()
        }
    }

    private fun showLoading() {
        if (::loadingView.isInitialized) {
            loadingView.visibility = View.VISIBLE
        } else {
            loadingView = binding.loading.inflate()
        }
    }

    private fun setupPages(collections: ArrayList<ProductCollectionBean>) {
        val adapter = PageFragmentAdapter(childFragmentManager)
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<CharSequence>()
        collections.forEach {
            // Each collection gives one page keyed by its collectionId and one title looked up by
            // its lokaliseKey, so pages and titles stay in the same order.
            fragments.add(FindSourceRecommendListFragment.newInstance(it.collectionId))
            titles.add(FilterRadioLabels.getLocalizedStringByKey(it.lokaliseKey))
        }
        adapter.setTitles(titles)
        adapter.setDatas(fragments)
        binding.mViewPager.adapter = adapter
        // Allowing as many offscreen pages as there are pages keeps every page alive once it is
        // created.
        binding.mViewPager.offscreenPageLimit = fragments.size

        val context = requireContext()
        TabStyler.configureTabs(
            context,
            binding.mTab,
            autoClear = true,
            isBold = true,
            listener = object : TabStyler.TabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                }
            }
        )
        binding.mTab.setupWithViewPager(binding.mViewPager)
    }
}
