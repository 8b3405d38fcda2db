/*
 * Shows a paged list of recent inventory entries for the current account, or an empty placeholder
 * when there is no account or the account's shop is empty. bindEvents reads the shop name argument
 * and sets up the adapter and pull-to-refresh. loadData creates the view model, requests the
 * current page and observes its results. Page requests go through loadPage or reload into
 * refreshView, which passes pageIndex to the view model's recency load. Results come back through
 * the pageData observer, which shows, replaces, appends or clears items.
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
import app.notification.inventory.InventoryAdapter as ReduncyAdapter

class InventoryFragment : ListPageFragment<InventoryBean, LayoutCommonFragmentListBinding>() {

    /**
     * Stores the shop name under the "shop_name" argument key, which bindEvents reads back.
     */
    companion object Factory {
        fun newInstance(shopName: String): InventoryFragment {
            val args = Bundle().apply {
                putString("shop_name", shopName)
            }
            return InventoryFragment().apply {
                arguments = args


            }
        }
    }

    private var viewModel: InventoryViewModel? = null
    private var pageIndex = 1
    private var emptyView: View? = null
    private var shopName = "-"


    /**
     * If there is no account or the shop is empty, the list is hidden and the placeholder is
     * shown. Pull-to-refresh then only stops the spinner, so nothing is requested. Otherwise each
     * call builds a new view model instance, requests page pageIndex and attaches both observers.
     */
    override fun loadData() {
        binding.llRefresh.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBase))

        val account = UserAccountManager.findCurrentAccount()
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
            // Status 0 shows the placeholder and 1 clears items. Status 2 replaces items and
            // reveals the list, and 3 appends a further page. Any other value only stops the
            // spinner.
            when (it.pageStatus) {
                0 -> showEmptyView()
                1 -> clearItems()
                2 -> {
                    hideEmptyView()
                    replaceItems(it.mBeans as ArrayList<InventoryBean>)
                }
                3 -> appendItems(it.mBeans as ArrayList<InventoryBean>)
            }
        }
        // Any emitted load state ends refreshing and shows the placeholder.
        viewModel!!.loadStateHolder.observe(this) {
            binding.refresh.isRefreshing = false
            showEmptyView()
        }
    }

    override fun bindEvents() {

        // 传值的话取出
        shopName = arguments?.getString("shop_name") ?: ""


        mAdapter = ReduncyAdapter(requireContext())
        (mAdapter as ReduncyAdapter).setShopName(shopName)
        setupList(binding.list)
        binding.refresh.setOnRefreshListener {
            reload()
        }
    }

    override fun refreshView() {
        viewModel?.loadInventoryRecency(pageIndex)
    }

    /**
     * Resets to page 1, empties the adapter and scrolls to the top before requesting, so the fresh
     * first page does not follow stale rows. Scroll exceptions are swallowed.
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
     * Only passes the name to the adapter; no new request is made here.
     */
    fun filterByName(name: String) {
        (mAdapter as ReduncyAdapter).setShopName(name)
    }



    fun showEmptyView() {
        binding.list.visibility = View.GONE
        // The stub is inflated once, and its tip text and image are set only on that first
        // inflation. Later calls just make it visible again.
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
     * Records the requested page so that refreshView asks the view model for it.
     */
    override fun loadPage(page: Int) {
        pageIndex = page
        refreshView()
    }
}
