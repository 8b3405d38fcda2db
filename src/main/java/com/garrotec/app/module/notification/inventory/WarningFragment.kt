/*
 * Shows a paged list of inventory warnings for the current account, or an empty placeholder when
 * there is no account or the account's shop is empty. bindEvents reads the shop name argument and
 * sets up the warning adapter and pull-to-refresh. loadData creates the view model, requests the
 * current page and observes its results. Page requests go through loadPage or reload into
 * refreshView, which calls the view model's inventory load with pageIndex. The pageData observer
 * then decides how the list changes.
 */
package com.garrotec.app.module.notification.inventory

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import app.base.ListPageFragment
import com.garrotec.app.databinding.LayoutCommonFragmentListBinding
import com.garrotec.app.module.notification.inventory.bean.InventoryBean
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import app.notification.inventory.InventoryViewModel
import app.notification.inventory.WarningAdapter

class WarningFragment : ListPageFragment<InventoryBean, LayoutCommonFragmentListBinding>() {

    /**
     * Puts the shop name under the "shop_name" key, which bindEvents reads back.
     */
    companion object Factory {
        fun newInstance(shopName: String): WarningFragment {
            val args = Bundle().apply {
                putString("shop_name", shopName)
            }
            return WarningFragment().apply {
                arguments = args
            }
        }
    }

    private var emptyView: View? = null
    private var viewModel: InventoryViewModel? = null
    private var pageIndex = 1
    private var shopName = "-"


    /**
     * If there is no account or the shop is empty, the list is hidden and the placeholder is
     * shown. The refresh listener is replaced so a pull only stops the spinner. Otherwise a fresh
     * view model is built on every call, the current page is requested and observers are attached.
     */
    override fun loadData() {
        val account = UserAccountManager.findCurrentAccount()
        binding.llRefresh.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBase))


        if (account == null || account.isEmptyShop()) {
            binding.list.visibility = View.GONE
            if (emptyView == null) {
                emptyView = binding.empty.inflate()
            } else {
                emptyView!!.visibility = View.VISIBLE
            }
            binding.refresh.setOnRefreshListener {
                binding.refresh.isRefreshing = false
            }
            return
        }
        emptyView?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
        viewModel = ViewModelProvider.NewInstanceFactory().create(InventoryViewModel::class.java)
        binding.refresh.isRefreshing = true
        refreshView()
        viewModel!!.pageData.observe(this) {
            binding.refresh.isRefreshing = false
            // Status 0 shows the placeholder and 1 clears items. Statuses 2 and 3 both reveal the
            // list, with 2 replacing items and 3 appending a later page. Unknown values only stop
            // the spinner.
            when (it.pageStatus) {
                0 -> showEmptyView()
                1 -> clearItems()
                2 -> {
                    hideEmptyView()
                    replaceItems(it.mBeans as ArrayList<InventoryBean>)
                }
                3 -> {
                    hideEmptyView()
                    appendItems(it.mBeans as ArrayList<InventoryBean>)
                }
            }
        }
        // Every load-state emission stops refreshing and shows the placeholder.
        viewModel!!.loadStateHolder.observe(this) {
            binding.refresh.isRefreshing = false
            showEmptyView()
        }
    }

    override fun bindEvents() {
        // 传值的话取出
        shopName = arguments?.getString("shop_name") ?: ""
        mAdapter = WarningAdapter(requireContext())
        (mAdapter as WarningAdapter).setShopName(shopName)
        setupList(binding.list)
        binding.refresh.setOnRefreshListener {
            reload()
        }
    }

    override fun refreshView() {
        viewModel?.loadInventory(pageIndex)
    }

    /**
     * Back to page 1: rows are cleared and the list scrolled to the top before the request, so the
     * first page is not appended to stale data. Scroll exceptions are ignored.
     */
    fun reload() {
        pageIndex = 1
        mAdapter.clearItems()
        try {
            binding.list.scrollToPosition(0)
        } catch (e: Exception) {

        }
        refreshView()
    }

    /**
     * Updates the adapter's shop name without requesting new data.
     */
    fun filterByName(name: String) {
        (mAdapter as WarningAdapter).setShopName(name)
    }

    fun showEmptyView() {
        binding.list.visibility = View.GONE
        // Inflates the stub only once and fills in its text and image at that point. On later
        // calls the view is just made visible again.
        if (emptyView == null) {
            emptyView = binding.empty.inflate()
            emptyView!!.findViewById<TextView>(R.id.empty_tip).text = getString(R.string.tip_no_inventory)
            emptyView!!.findViewById<ImageView>(R.id.empty_image).setImageResource(R.drawable.no_order_detail_tip)
        } else {
            emptyView!!.visibility = View.VISIBLE
        }
    }

    fun hideEmptyView() {
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
        }
        binding.list.visibility = View.VISIBLE
    }

    /**
     * Saves the page number so that refreshView loads that page.
     */
    override fun loadPage(page: Int) {
        pageIndex = page
        refreshView()
    }
}
