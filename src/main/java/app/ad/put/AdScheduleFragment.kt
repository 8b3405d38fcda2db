/*
 * Shows a searchable, pull-to-refresh list of ad targets and switches between the list and an
 * empty view. initSortParameters wires the view model, search box, adapter, refresh gesture and an
 * event-bus subscription. Every reload path writes the trimmed query into cache under "searchKey",
 * or removes it, then calls reload(). refreshView then passes cache, with page and page size, to
 * fetchNewAdTargets. An item tap stores its bean in newAdTarget before onItemAction reads it, and
 * the bus subscription is disposed in onDestroyView.
 */
package app.ad.put

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.RxEventBus
import app.event.AdScheduleEvent
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutScheduleAdBinding
import com.garrotec.app.module.analysis.ad.adjustment.put.NewAdTargetBean
import com.garrotec.app.module.analysis.ad.adjustment.put.detail.NewAdPutDetailActivity
import com.garrotec.app.module.analysis.ad.manager.BaseSortFilterFragment
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import io.reactivex.disposables.Disposable

class AdScheduleFragment : BaseSortFilterFragment<NewAdTargetBean, LayoutScheduleAdBinding>() {
    private var disposables: Disposable? = null
    lateinit var emptyView: View
    private var adHostingType = 0
    var newAdTarget = NewAdTargetBean()
    override fun initSortParameters() {
        val provider = ViewModelProvider.NewInstanceFactory()
        viewModel = provider.create(AdTargetViewModel::class.java)

        // Reads the value newInstance stored under the same key, and falls back to 0 when
        // arguments or the key is missing.
        adHostingType = arguments?.getInt("ad_hosting_type") ?: 0

        binding.filterType.visibility = View.GONE
        // 设置搜索的
        // 搜索
        binding.search.searchContent.hint = FilterRadioLabels.getLocalizedString(R.string.global_ad_search1)
        binding.search.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                // Clearing the field, by typing or through the cancel button, reloads the
                // unfiltered list at once. Non-empty text only shows the cancel button, and the
                // search itself waits for the keyboard's search key.
                if (TextUtils.isEmpty(binding.search.searchContent.getText()?.trim().toString())) {
                    reloadWithSearch()
                    binding.search.cancelAction.visibility = View.GONE
                } else {
                    binding.search.cancelAction.visibility = View.VISIBLE
                }
            }
        })

        binding.search.cancelAction.setOnClickListener { binding.search.searchContent.setText("") }

        // 软键盘搜索键
        binding.search.searchContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏键盘
                val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(binding.search.searchContent.windowToken, 0)
                //处理事件
                if (TextUtils.isEmpty(binding.search.searchContent.text?.trim().toString())) {
                    // With an empty query the keyboard is still hidden, but false leaves the
                    // action unconsumed and no reload happens.
                    return@setOnEditorActionListener false
                } else {
                    reloadWithSearch()
                    return@setOnEditorActionListener true
                }
            }
            false
        }
        val callback = object : NewAdPutAdapter.OnAdActionListener {
            override fun onAdAction(position: Int, bean: NewAdTargetBean) {
                // Must be assigned before onItemAction, because that method reads newAdTarget when
                // it builds the detail intent.
                newAdTarget = bean
                onItemAction(position)
            }
        }
        adapter = NewAdPutAdapter(requireContext(), 0, callback)
        setupList(binding.list.list)

        binding.refresh.setOnRefreshListener {
            reloadWithSearch()
        }
        (viewModel as AdTargetViewModel).loadStateHolder.observe(this, Observer {
            showError()
        })

        // Reacts to each AdScheduleEvent through refreshSearch, so the list reloads with the
        // current query but keeps its scroll position.
        disposables = RxEventBus.instance
                .observeEvents(AdScheduleEvent::class.java)
                .subscribe {
                    refreshSearch()
                }
    }

    companion object {
        fun newInstance(hostingType: Int): AdScheduleFragment {
            val fragment = AdScheduleFragment()
            val bundle = Bundle()
            bundle.putInt("ad_hosting_type", hostingType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun bindEvents() {
    }

    override fun initDateBean() {
        // Reuses the existing list when there is one, so the base class keeps the same instance.
        if (hasSortParameterBeans()) {
            sortParameterBeans.clear()
        } else {
            sortParameterBeans = ArrayList()
        }
    }

    override fun refreshView() {
        // The searchKey set by reloadWithSearch or refreshSearch stays in cache, so each page
        // request carries the current query with a fixed page size of 10.
        cache["currentPage"] = page
        cache["pageSize"] = 10
        (viewModel as AdTargetViewModel).fetchNewAdTargets(cache)
        // The spinner is turned on after the request is issued. hideLoading and showEmptyState
        // turn it off again.
        binding.refresh.isRefreshing = true
    }

    override fun showEmptyState() {
        binding.refresh.isRefreshing = false
        // The empty stub is inflated only the first time it is needed, and later calls just make
        // it visible again.
        if (!this::emptyView.isInitialized) {
            emptyView = binding.list.empty.inflate()
        } else {
            emptyView.visibility = View.VISIBLE
        }
        binding.list.list.visibility = View.GONE
    }

    override fun onDateScopeSelected(i: Int) {
    }

    override fun initListeners() {
    }

    override fun reloadData() = reloadWithSearch()

    /**
     * cache is updated before reload() and refreshView so that the request carries the query
     * currently in the box.
     */
    fun reloadWithSearch() {
        val query = binding.search.searchContent.text?.trim().toString()
        if (TextUtils.isEmpty(query)) {
            cache.remove("searchKey")
        } else {
            cache.put("searchKey", query)
        }
        reload()
        binding.list.list.smoothScrollToPosition(0)
        refreshView()
    }

    // 与 reloadWithSearch 相同，但不滚动到顶部
    private fun refreshSearch() {
        val query = binding.search.searchContent.text?.trim().toString()
        if (TextUtils.isEmpty(query)) {
            cache.remove("searchKey")
        } else {
            cache.put("searchKey", query)
        }
        reload()
        refreshView()
    }

    fun onItemAction(position: Int) {
        // A value of 0 opens the detail screen with the stored bean as an extra. Any other value
        // shows an informational dialog.
        if (position == 0) {
            Ama4sellerUtils.logItemClick("新版广告定时调价", "60001", "查看投放")
            val intent = Intent(requireContext(), NewAdPutDetailActivity::class.java)
            intent.putExtra("new_ad_put", newAdTarget)
            startActivity(intent)
        } else {
            Ama4sellerUtils.logItemClick("新版广告定时调价", "58004", "广告活动托管记录")
            Ama4sellerUtils.showOkDialog(requireContext(), FilterRadioLabels.getLocalizedString(R.string.ad_schedule_list_msgbox1))
        }
    }

    override fun showError() {
        showEmptyState()
    }

    override fun showList() {
        // The check is needed because emptyView stays uninitialised until showEmptyState has run
        // once.
        if (this::emptyView.isInitialized) {
            emptyView.visibility = View.GONE
        }
        binding.list.list.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.refresh.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops bus events from calling refreshSearch after the binding's view has
        // been destroyed.
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
    }
}
