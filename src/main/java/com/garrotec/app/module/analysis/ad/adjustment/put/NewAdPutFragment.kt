/*
 * Drives a searchable, paged list of ad targets on top of the list fragment base class, with
 * NewAdPutViewModel behind it. The trimmed search box text becomes the "searchKey" request
 * parameter. reloadFromSearch and applySearchKey reset paging and call loadData, which adds
 * currentPage and a page size of 10 and asks the view model for the list. Loads start from the IME
 * search action, pull-to-refresh, clearing the box, or an AdSuggestionChangedEvent on RxBus. Item
 * taps store the tapped bean in targetBean before onAdItemAction reads it.
 */
package com.garrotec.app.module.analysis.ad.adjustment.put

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutScheduleAdBinding
import com.garrotec.app.module.analysis.ad.adjustment.put.detail.NewAdPutDetailActivity
import com.garrotec.app.module.analysis.ad.manager.AdManagerListFragment
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import app.event.AdSuggestionChangedEvent
import io.reactivex.disposables.Disposable
import app.ad.put.NewAdPutAdapter

class NewAdPutFragment : AdManagerListFragment<NewAdTargetBean, LayoutScheduleAdBinding>() {
    /**
     * Read from the "ad_hosting_type" argument in initView, and 0 when no arguments are set.
     */
    private var hostingType = 0
    /**
     * The AdSuggestionChangedEvent subscription is made in initView and disposed in onDestroyView.
     */
    private var disposables: Disposable? = null

    /**
     * The empty-state view is inflated from the list's stub the first time showEmptyState runs, so
     * every use checks isInitialized first.
     */
    lateinit var mEmpty: View
    /**
     * Holds the bean of the last tapped item; the adapter callback sets it just before
     * onAdItemAction reads it.
     */
    var targetBean = NewAdTargetBean()

    companion object {
        // hostingType goes through the arguments bundle, so it is still there when the fragment is
        // recreated.
        fun newInstance(hostingType: Int): NewAdPutFragment {
            val fragment = NewAdPutFragment()
            val bundle = Bundle()
            bundle.putInt("ad_hosting_type", hostingType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        hostingViewModel = ViewModelProvider.NewInstanceFactory().create(NewAdPutViewModel::class.java)
        hostingType = arguments?.getInt("ad_hosting_type") ?: 0
        binding.filterType.visibility = View.GONE
        // 输入框内的提示语
        binding.search.searchContent.hint = ResourceHelper.getString(R.string.global_ad_search1)
        binding.search.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Clearing the box reloads the list at once without a key. Typing text only shows the
            // clear button, and the filtered search waits for the IME search action.
            override fun afterTextChanged(p0: Editable?) {
                val name = binding.search.searchContent.text?.trim().toString()
                if (TextUtils.isEmpty(name)) {
                    // 触发刷新
                    reloadFromSearch()
                    // 清空按钮
                    binding.search.cancelAction.visibility = View.GONE
                } else {
                    // 显示按钮 x
                    binding.search.cancelAction.visibility = View.VISIBLE
                }
            }

        })
        // 取消按钮
        binding.search.cancelAction.setOnClickListener {
            // Setting empty text fires afterTextChanged, which reloads without a search key and
            // hides this button.
            onClearSearch(it)
        }
        binding.search.searchContent.setOnEditorActionListener { view, actionId, event ->
            onSearchAction(view, actionId, event)
        }
        // 设置适配器
        adapter = NewAdPutAdapter(requireContext(), 0, object : NewAdPutAdapter.OnAdItemListener {
            override fun onItemAction(type: Int, bean: NewAdTargetBean) {
                targetBean = bean
                this@NewAdPutFragment.onAdItemAction(type)
            }
        })
        recyclerView = binding.list.list
        binding.refresh.setOnRefreshListener { onRefreshRequested() }

        val mViewModel = hostingViewModel as NewAdPutViewModel
        // 收到消息时显示空页面
        mViewModel.errorMessage.observe(this) {
            // Any error message, whatever its content, switches to the empty page and stops the
            // spinner.
            onEmptyResult()
        }
        // 收到刷新事件时重新搜索
        disposables = RxBus.toObservable(AdSuggestionChangedEvent::class.java).subscribe {
            applySearchKey()
        }
    }

    private fun onSearchAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Other actions return false so the system handles them. An empty box also returns false
        // and does not reload.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        // 隐藏软键盘
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.search.searchContent.windowToken, 0)
        // 获取输入框值
        val name = binding.search.searchContent.text?.trim().toString()
        if (!TextUtils.isEmpty(name)) {
            // 触发刷新
            reloadFromSearch()
            return true
        }
        return false
    }

    private fun onRefreshRequested() {
        reloadFromSearch()
    }

    private fun onClearSearch(view: View?) {
        binding.search.searchContent.setText("")
    }

    /**
     * Type 0 opens the detail screen with targetBean as the "new_ad_put" extra. Any other value
     * shows an info dialog instead.
     */
    fun onAdItemAction(type: Int) {
        when (type) {
            0 -> {
                // 1.查看投放
                Ama4sellerUtils.logItemClick("新版广告定时调价", "60001", "查看投放")
                val intent = Intent(requireContext(), NewAdPutDetailActivity::class.java)
                intent.putExtra("new_ad_put", targetBean)
                startActivity(intent)
            }
            else -> {
                // 2.托管记录
                Ama4sellerUtils.logItemClick("新版广告定时调价", "58004", "广告活动托管记录")
                Ama4sellerUtils.showOkDialog(requireContext(), ResourceHelper.getString(R.string.ad_schedule_list_msgbox1))
            }
        }
    }

    override fun onPageChanged(type: Int) {

    }

    override fun loadData() {
        // currentPage comes from the base class and is reset by resetPage before each new search.
        // The spinner is turned on here and off by hideRefreshing or showEmptyState.
        mRequestParameter.put("currentPage", currentPage)
        mRequestParameter.put("pageSize", 10)
        (hostingViewModel as NewAdPutViewModel).requestList(mRequestParameter)
        binding.refresh.isRefreshing = true
    }

    override fun onEmptyResult() {
        showEmptyState()
    }

    override fun showEmptyState() {
        binding.refresh.isRefreshing = false
        // The first call inflates the stub, which already makes the view visible. Later calls only
        // show the view again.
        if (!::mEmpty.isInitialized) {
            mEmpty = binding.list.empty.inflate()
        } else {
            mEmpty.visibility = View.VISIBLE
        }
        binding.list.list.visibility = View.GONE
    }

    override fun showContent() {
        if (::mEmpty.isInitialized) {
            mEmpty.visibility = View.GONE
        }
        binding.list.list.visibility = View.VISIBLE
    }

    override fun resetList() {
        if (isListInitialized()) {
            mList.clear()
        } else {
            mList = ArrayList()
        }
    }

    override fun setupAdapter() {

    }

    override fun hideRefreshing() {
        binding.refresh.isRefreshing = false
    }

    override fun onNoOpLoad() {

    }

    override fun reloadFromSearch() {
        val name = binding.search.searchContent.text?.trim().toString()
        if (TextUtils.isEmpty(name)) {
            // Whitespace-only text trims to empty, so the key is removed and the next request
            // carries no searchKey.
            mRequestParameter.remove("searchKey")
        } else {
            mRequestParameter.put("searchKey", name)
        }
        resetPage()
        // Scrolls to the top before the list reloads from the reset page.
        binding.list.list.smoothScrollToPosition(0)
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here means applySearchKey no longer runs from the bus once the view is gone.
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    // 搜索关键字
    private fun applySearchKey() {
        // Same as reloadFromSearch but without scrolling; runs when a AdSuggestionChangedEvent arrives on
        // RxBus.
        val name = binding.search.searchContent.text?.trim().toString()
        if (TextUtils.isEmpty(name)) {
            mRequestParameter.remove("searchKey")
        } else {
            mRequestParameter.put("searchKey", name)
        }
        resetPage()
        // 加载数据
        loadData()
    }
}
