/*
 * Screen for choosing ASIN entries to add: a paged, searchable list and a horizontal strip of the
 * entries chosen so far, with a top-right menu that either cancels or submits. Each delivery on
 * the view model's searchLiveData stores a limit bean and redraws the limit banner; the first
 * delivery also builds both adapters and wires the search box. The chosen set addedAsins is shared
 * by the strip, the list's selection and the menu button. onAddedAsinsLoaded replaces that set and
 * onRemoveAsin shrinks it, and both then refresh the strip and the button. Subclasses supply the
 * adapter setup and the submit action.
 */
package com.garrotec.app.module.pool.asin

import app.asin.adjunction.AdjunctionView
import app.asin.adjunction.AsinPoolAdapter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import categoryrank2.AsinRemoveListener
import categoryrank2.CategoryPoolAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BasePageActivity
import com.garrotec.app.databinding.LayoutCategoryAdjunctionBinding
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import poolmanager.PoolManagerViewModel

abstract class PoolManagerActivity : BasePageActivity<AsinPoolBean, LayoutCategoryAdjunctionBinding>(), AdjunctionView,
    AsinRemoveListener {

    /**
     * 搜索关键词. It changes only through search(), so paging loads keep the keyword of the shown
     * results.
     */
    private var searchKeyword = ""

    /**
     * 空视图
     */
    private lateinit var emptyView: View
    /**
     * Assigned only when the empty layout is first inflated in showEmptyView.
     */
    private lateinit var emptyTipView: TextView

    /**
     * Called at the start of initData, before searchLiveData is observed.
     */
    abstract fun setupAdapter()
    /**
     * Receives the addedAsins field itself, so later changes to the selection show through it.
     */
    abstract fun submitAsins(data: LinkedHashSet<AsinPoolBean>)

    /**
     *  菜单
     */
    private var menuType = 0

    /**
     * 选择添加的Asin
     */
    private var addedAsins = LinkedHashSet<AsinPoolBean>()
    /**
     * Set on every searchLiveData delivery and read by refreshBottomButton, so onAddedAsinsLoaded
     * or onRemoveAsin arriving before the first delivery would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var limitBean: SaleTrackedBean
    private lateinit var addAdapter: CategoryPoolAdapter

    override fun onPreInit() {
        super.onPreInit()
        // Falls back to 0 when the extra is missing.
        menuType = intent.getIntExtra("menu_type", 0)
    }

    override fun onError() {
        showEmptyView()
    }

    override fun loadData() {
        (adjunctionViewModel as PoolManagerViewModel).loadAsinPool(pageIndex, searchKeyword)
    }

    override fun hideLoading() {
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.add_asin)
        rightMenu.visibility = View.VISIBLE
        rightMenu.text = getString(R.string.common_cancel)
        rightMenu.setOnClickListener {
            finish()
        }
        // Unlike the cancel menu, navigation also runs onBeforeFinish and hides the keyboard
        // before closing.
        toolBar.setNavigationOnClickListener {
            onBeforeFinish()
            hideKeyboard()
            finish()
        }
    }

    override fun initData() {
        setupAdapter()
        (adjunctionViewModel as PoolManagerViewModel).searchLiveData.observe(this, Observer {
            setupList(it)
        })
    }

    private fun setupList(bean: SaleTrackedBean) {
        limitBean = bean
        applyLimit(limitBean)
        // Runs only while isAdapterInitialized() reports false, so later deliveries just update
        // the limit.
        if (!isAdapterInitialized()) {
            // The list starts with the shop's already added entries from the limit bean.
            adapter2 = AsinPoolAdapter(this, 2, limitBean.currentShopAlreadyAddedList)
            bindListWithLoad(binding.mList)
            (adapter2 as AsinPoolAdapter).setListener(this)
            addAdapter = CategoryPoolAdapter(this)
            binding.mAddedList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.mAddedList.adapter = addAdapter
            addAdapter.setListener(this)
            (adapter2 as AsinPoolAdapter).resetSelection(addedAsins)

            // Only the IME search action starts a search; other actions return false and keep
            // their default handling.
            binding.mSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(binding.mSearch.text.toString().trim())
                    return@setOnEditorActionListener true
                }
                false
            }
        }
    }

    override fun onAddedAsinsLoaded(alreadyAdded: LinkedHashSet<AsinPoolBean>) {
        // A new set is built instead of keeping the argument, so later removals leave the caller's
        // set untouched.
        addedAsins = LinkedHashSet()
        addedAsins.addAll(alreadyAdded)
        // Scrolls to the newest chip; with an empty set the position passed is -1.
        binding.mAddedList.scrollToPosition(addedAsins.size - 1)
        addAdapter.setItems(addedAsins)
        refreshBottomButton()
    }

    override fun hideEmptyView() {
        if (::emptyView.isInitialized) {
            emptyView.visibility = View.GONE
        }
        binding.mList.visibility = View.VISIBLE
    }

    override fun showEmptyView() {
        // The empty layout is inflated on the first call only; later calls just make it visible
        // again.
        if (!::emptyView.isInitialized) {
            emptyView = binding.mEmptyLayout.inflate()
            emptyTipView = emptyView.findViewById(R.id.empty_tip)
            emptyTipView.text = getString(R.string.not_result_asin)
        } else {
            emptyView.visibility = View.VISIBLE
        }
        binding.mList.visibility = View.GONE
    }


    private fun search(keyword: String) {
        searchKeyword = keyword
        resetPage()
        loadData()
    }

    override fun onRemoveAsin(bean: AsinPoolBean) {
        addedAsins.remove(bean)
        // With three chosen entries, removing one leaves two and scrolls the strip to position 1.
        binding.mAddedList.scrollToPosition(addedAsins.size - 1)
        addAdapter.setItems(addedAsins)
        (adapter2 as AsinPoolAdapter).resetSelection(addedAsins)
        (adapter2 as AsinPoolAdapter).updateBean(bean)
        refreshBottomButton()
    }

    private fun refreshBottomButton() {
        // When the limit bean warns for the current count, the menu falls back to cancel, so
        // nothing can be submitted.
        if (limitBean.isWarning(addedAsins.size)) {
            binding.layoutLimitTip.warning.visibility = View.VISIBLE
            binding.layoutLimitTip.warningContent.text =
                String.format(getString(R.string.limit_asin), limitBean.limit)
            rightMenu.text = getString(R.string.common_cancel)
            rightMenu.setOnClickListener {
                finish()
            }
        } else {
            // With two chosen entries and no warning, the menu shows add_done formatted with 2,
            // and tapping it submits the set.
            if (addedAsins.isEmpty()) {
                rightMenu.text = getString(R.string.common_cancel)
                rightMenu.setOnClickListener {
                    finish()
                }
            } else {
                if (menuType == 1) {
                    rightMenu.text = String.format(getString(R.string.add_done), addedAsins.size)
                    rightMenu.setOnClickListener {
                        submitAsins(addedAsins)
                    }
                } else {
                    rightMenu.text = String.format(getString(R.string.add_done), addedAsins.size)
                    rightMenu.setOnClickListener {
                        submitAsins(addedAsins)
                    }
                }
            }
            binding.layoutLimitTip.warning.visibility = View.GONE
        }
    }

    private fun applyLimit(bean: SaleTrackedBean) {
        // An abnormal bean shows the empty view, but setupList still goes on to build the
        // adapters.
        if (bean.notNormal()) {
            onError()
        } else {
            limitBean = bean
            // Without a count, isWarning judges the limit bean alone, so the banner can show
            // before anything is chosen.
            if (bean.isWarning()) {
                binding.layoutLimitTip.warning.visibility = View.VISIBLE
                binding.layoutLimitTip.warningContent.text =
                    String.format(getString(R.string.limit_asin), bean.limit)
            } else {
                binding.layoutLimitTip.warning.visibility = View.GONE
            }
        }
    }

}
