/*
 * Shows a paged list of multi-listing compare entries inside CompetitorAlertActivity, with a
 * swipe-to-refresh spinner and an inflatable empty view. loadData sets up the refresh listener,
 * view model, adapter and list only when a current account with a shop exists; otherwise it shows
 * the empty view and stops. refreshView builds the query from the base class's page and the
 * activity's search keyword, then hands it to fetchMessages. The imported view model is the
 * app.listing.compare class under an alias, not the same-named class in this package.
 */
package app.listingcompare

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BasePageFragment
import app.base.SalesPageViewModel
import app.listing.compare.MultiListingCompareViewModel as MultiListingCompareMessageViewModel
import com.garrotec.app.databinding.LayoutCommonContentListLoadingBinding
import com.garrotec.app.module.competitoralert.CompetitorAlertActivity
import com.garrotec.app.module.notification.listingcompare.multi.MultiListingCompareBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import java.util.HashMap

class MultiListingCompareFragment : BasePageFragment<MultiListingCompareBean, LayoutCommonContentListLoadingBinding>() {

    private var emptyView: View? = null
    /**
     * A single map is reused for every request, so each key is overwritten on refresh and
     * "searchKey" has to be removed explicitly when the keyword is cleared.
     */
    private val queryParams = HashMap<String, Any>()

    private fun refreshAction(fragment: MultiListingCompareFragment) {
        fragment.refresh()
    }

    override fun onEmpty() {
        showError()
    }

    override fun hideLoading() {
        binding.loading.isRefreshing = false
    }

    /**
     * Calls reload on the base class, scrolls back to the top, and then issues the request through
     * refreshView; any exception from the scroll is swallowed so the request still goes out.
     */
    fun refresh() {
        reload()
        try {
            binding.list.scrollToPosition(0)
        } catch (ignored: Exception) {
            //do nothing.
        }
        refreshView()
    }

    /**
     * The empty layout is a stub that is inflated on first use only; later calls just make the
     * inflated view visible again.
     */
    override fun showError() {
        binding.list.visibility = View.GONE
        if (emptyView == null) {
            emptyView = binding.empty.inflate()
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
    }


    override fun showList() {
        binding.list.visibility = View.VISIBLE
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
        }
    }

    override fun loadData() {
        val account = UserAccountManager.findCurrentAccount()
        // With no account, or an account without a shop, nothing is set up and loadData returns
        // early, so no view model or adapter exists afterwards.
        if (account == null || account.isEmptyShop) {
            // 没店铺的情况
            showError()
            return
        }

        binding.loading.setOnRefreshListener {
            refreshAction(this)
        }
        // The factory's create is called directly, so every loadData call builds a new view model
        // instead of reusing a retained one.
        setViewModel(
            ViewModelProvider.NewInstanceFactory().create(MultiListingCompareMessageViewModel::class.java) as
                    SalesPageViewModel
        )
        setAdapter(CompetitorIgnoredAdapter(requireContext()))
        setupList(binding.list)
    }

    override fun bindEvents() {
    }

    override fun refreshView() {
        // Guards against requests after the fragment is detached, because binding and activity are
        // used below.
        if (!isAdded) {
            return
        }
        binding.loading.isRefreshing = true
        // The host activity must be CompetitorAlertActivity, or this cast throws.
        val searchKeyword = (activity as CompetitorAlertActivity).searchKeyword
        queryParams["currentPage"] = page
        queryParams["pageSize"] = 10
        // For example, keyword "abc" adds searchKey=abc, while an empty keyword removes any
        // searchKey left over from a previous search.
        if (searchKeyword.isNotEmpty()) {
            queryParams["searchKey"] = searchKeyword
        } else {
            queryParams.remove("searchKey")
        }
        (viewModel as MultiListingCompareMessageViewModel).fetchMessages(queryParams)
    }
}
