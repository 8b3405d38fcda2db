/*
 * Shows a paged, pull-to-refresh list of collected source products and lets each item toggle its
 * collected state. initLazyLoad wires the view model, adapter, observers and an RxBus
 * subscription. Reloads go through resetAndReload, which resets page to 1 and calls showLoading.
 * showLoading is what writes page and pageSize into requestParams and asks the view model for
 * data. isResumed, kept by onResume and onPause, decides whether bus events trigger a reload.
 */
package com.garrotec.app.module.source.collect

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garrotec.app.R
import com.garrotec.app.base.LazyBasePageFragment
import com.garrotec.app.base.RxBus
import com.garrotec.app.databinding.LayoutCommonNewFragmentListBinding
import com.garrotec.app.module.source.FindSourceIndexActivity
import com.garrotec.app.module.source.FindSourceProductBean
import com.garrotec.app.util.LanguageUtil as LanguageUtils
import com.garrotec.app.util.DeviceUtils as ScreenUtils
import io.reactivex.disposables.Disposable
import app.event.CollectEvent as FindSourceEvent
import java.util.HashMap

/**
 * 查找源、商品收藏列表
 */
class FindSourceCollectFragment : LazyBasePageFragment<FindSourceProductBean, LayoutCommonNewFragmentListBinding>() {

    private var emptyView: View? = null
    private var disposable: Disposable? = null
    /**
     * Reused for every request; showLoading overwrites currentPage and pageSize before each fetch,
     * and this class sets no other keys.
     */
    private val requestParams: HashMap<String, Any?> = hashMapOf()
    private var languageCode = ""
    private var selectedProduct: FindSourceProductBean = FindSourceProductBean()
    /**
     * Starts true and is set by onResume and onPause; the bus subscriber uses it only when the
     * host shows tab 2.
     */
    private var isResumed = true

    override fun initLazyLoad() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(FindSourceCollectViewModel::class.java)

        languageCode = LanguageUtils.getApiLanguageCode(requireContext())
        mAdapter = FindSourceCollectAdapter(requireContext(), languageCode)
        binding.llRefresh.setBackgroundResource(R.color.home_bg_color)
        binding.list.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                // Top margin of 10 dp, converted to pixels by ScreenUtils.dp and truncated to Int.
                setMargins(0, ScreenUtils.dp(10).toInt(), 0, 0)
            }
        setUpList(binding.list)
        binding.refresh.setOnRefreshListener {
            resetAndReload()
        }
        val castAdapter = (mAdapter as FindSourceCollectAdapter)
        castAdapter.setItemClickListener(object : FindSourceCollectAdapter.ItemClickListener {
            override fun onItemClick(selectedData: FindSourceProductBean) {
                // Kept so the collectedLiveData observer knows which item to update. A click on an
                // item whose flag is true calls cancelCollect; false calls collect.
                selectedProduct = selectedData
                if (selectedData.collected) {
                    (viewModel as FindSourceCollectViewModel).cancelCollect(selectedProduct)
                } else {
                    (viewModel as FindSourceCollectViewModel).collect(selectedProduct)
                }
            }
        })

        // Any message, error or not, stops the spinner and shows the empty view, hiding the list.
        viewModel.message.observe(this,
            Observer<String> {
                binding.refresh.isRefreshing = false
                showEmptyState()
            })

        (viewModel as FindSourceCollectViewModel).collectedLiveData.observe(
            this,
            Observer {
                // Toggles instead of reading the response, so it relies on selectedProduct being
                // the clicked item; resetAndReload does not replace it.
                if (hasAdapter()) {
                    // 收藏状态切换
                    selectedProduct.collected = !selectedProduct.collected
                    (mAdapter as FindSourceCollectAdapter).updateCollected(
                        selectedProduct.offerId,
                        selectedProduct.collected,
                        true
                    )
                }
            }
        )

        // 收到寻源事件后刷新列表
        disposable = RxBus.toObservable(FindSourceEvent::class.java).subscribe {
            // Reloads at once when isAdded holds and the host's current tab is not 2. The cast
            // assumes the host is FindSourceIndexActivity.
            if (isAdded && (activity as FindSourceIndexActivity).currentIndex() != 2) {
                resetAndReload()
                return@subscribe
            }
            // Reached when the host shows tab 2 or the fragment is not added: a paused fragment
            // reloads here, a resumed one on tab 2 does not reload.
            if (!isResumed) {
                resetAndReload()
            }
        }
    }

    override fun showLoading() {
        if (!isAdded) {
            return
        }
        // page is held by the base class; after resetAndReload it is 1, so the request asks for
        // page 1 with 10 rows.
        requestParams["currentPage"] = page
        requestParams["pageSize"] = 10
        binding.refresh.isRefreshing = true
        if (hasViewModel()) {
            (viewModel as FindSourceCollectViewModel).fetchList(requestParams)
        }
    }

    override fun hideLoading() {
        if (!isAdded) {
            return
        }
        binding.refresh.isRefreshing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the RxBus subscription so events stop reaching this fragment once its view is
        // gone.
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    /**
     * 下拉、页面刷新需要重置分页参数
     */
    fun resetAndReload() {
        if (!isAdded) {
            return
        }
        // Back to the first page before clearing, so the next showLoading requests page 1 into an
        // empty adapter.
        page = 1
        if (hasAdapter()) {
            mAdapter.clearData()
        }
        // Any exception from scrolling is swallowed so the reload still runs.
        try {
            binding.list.scrollToPosition(0)
        } catch (e: Exception) {
        }
        showLoading()
    }

    override fun showEmptyState() {
        if (!isAdded) {
            return
        }
        binding.refresh.isRefreshing = false
        val view = emptyView
        // A ViewStub can be inflated only once, so the first call inflates and caches the view;
        // later calls only make it visible.
        if (view == null) {
            val viewStub = binding.empty
            emptyView = viewStub.inflate()
        } else {
            view.visibility = View.VISIBLE
        }
        binding.list.visibility = View.GONE
    }

    override fun showList() {
        if (!isAdded) {
            return
        }
        binding.refresh.isRefreshing = false
        // emptyView stays null until the first empty state, so before then there is nothing to
        // hide.
        emptyView?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    override fun onLoadError() {
        showEmptyState()
    }

}
