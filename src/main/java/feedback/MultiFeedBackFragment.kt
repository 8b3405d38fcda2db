/*
 * Shows a paged list of feedback for one product inside MultiProductDetailActivity, filtered by
 * rating. Each of the four toggle buttons replaces rateTypes, unchecks the other three, resets
 * paging and reloads. The all button sends ratings 1, 2 and 3; each of the others sends 1, 2 or 3
 * alone. On every load, setupView pulls the time range, product and search type from the host
 * activity and hands them to MultiFeedBackViewModel. Pull-to-refresh is turned off, so the refresh
 * indicator serves only as a loading spinner.
 */
package feedback

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BaseListFragment
import app.feedback.FeedBackAdapter
import com.garrotec.app.databinding.LayoutMultiFeedbackBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.notification.feedback.bean.FeedBackBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity

class MultiFeedBackFragment : BaseListFragment<FeedBackBean, LayoutMultiFeedbackBinding>() {

    private var emptyView: View? = null
    private var timeBean = IntentTimeBean()
    private var product = ProductBean()
    private var tabType = ""
    private var rateTypes: Array<Int> = arrayOf(1,2,3)

    override fun requestData() {
        // NewInstanceFactory builds a new instance here without storing it in the fragment's
        // ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiFeedBackViewModel::class.java)
        mAdapter = FeedBackAdapter(requireContext())
        initList(binding.mList)

        binding.mAll.setOnClickListener {
            onAllClicked(it)
        }
        binding.mNegation.setOnClickListener {
            onNegationClicked(it)
        }
        binding.mModerate.setOnClickListener {
            onModerateClicked(it)
        }
        binding.mGoodReview.setOnClickListener {
            onGoodReviewClicked(it)
        }
        // 下拉刷新
        binding.mRefresh.isEnabled = false
    }

    private fun onAllClicked(view: View){
        // resetPage runs before setupView, so the request below uses the reset pageNumber.
        resetPage()
        rateTypes = arrayOf(1,2,3)
        binding.mModerate.isChecked = false
        binding.mGoodReview.isChecked = false
        binding.mNegation.isChecked = false
        setupView()
    }

    private fun onNegationClicked(view: View){
        resetPage()
        rateTypes = arrayOf(1)
        binding.mAll.isChecked = false
        binding.mModerate.isChecked = false
        binding.mGoodReview.isChecked = false
        setupView()
    }

    private fun onModerateClicked(view: View){
        resetPage()
        rateTypes = arrayOf(2)
        binding.mAll.isChecked = false
        binding.mNegation.isChecked = false
        binding.mGoodReview.isChecked = false
        setupView()
    }

    private fun onGoodReviewClicked(view: View){
        resetPage()
        rateTypes = arrayOf(3)
        binding.mAll.isChecked = false
        binding.mModerate.isChecked = false
        binding.mNegation.isChecked = false
        setupView()
    }

    override fun setupView() {
        // The activity casts need an attached host of type MultiProductDetailActivity; any other
        // host would throw ClassCastException.
        if (isAdded) {
            timeBean = (activity as MultiProductDetailActivity).getOrCreateTimeBean()
            product = (activity as MultiProductDetailActivity).productBean
            tabType = (activity as MultiProductDetailActivity).searchType

            // Skips the request while requestData has not yet assigned viewModel.
            if (isViewModelInitialized()) {
                binding.mRefresh.isRefreshing = true
                (viewModel as MultiFeedBackViewModel).requestFeedBacks(product, timeBean, tabType , pageNumber,rateTypes)
            }
        }
    }

    /**
     * Errors show the same empty state as an empty result.
     */
    override fun showError() {
        showEmpty()
    }

    override fun showEmpty() {
        binding.mRefresh.isRefreshing = false
        // The empty layout is inflated only on first use; later calls just make the same view
        // visible again.
        if (emptyView == null) {
            emptyView = binding.mEmptyLayout.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.mList.visibility = View.GONE
    }

    override fun hideLoading() {
        if (!isAdded) return
        binding.mRefresh.isRefreshing = false
    }

    override fun showList() {
        emptyView?.visibility = View.GONE
        binding.mList.visibility = View.VISIBLE
    }
}
