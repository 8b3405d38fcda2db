/*
 * Lets the user pick items from a paged, searchable pool and submit the picked set for
 * category-rank tracking. initEvents asks the presenter for tracking info, and onTrackedInfo
 * stores it and builds the pool list through setupList, which loads page 1. Picks arrive from the
 * pool adapter in onSelectedChanged, and removals come from the horizontal added list in
 * removeAsin. Both refresh addedPools and then updateBottomButton, which rebinds the right menu to
 * cancel or to submit. The presenter is assigned in initData and must exist before initEvents
 * calls it; on a successful submit the screen posts a change event and finishes.
 */
package com.garrotec.app.module.analysis.categoryrank.adjunction

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.asin.adjunction.AdjunctionView
import app.asin.adjunction.AsinPoolAdapter
import categoryrank2.AsinRemoveListener
import categoryrank2.CategoryAdjunctionPresenter
import categoryrank2.CategoryAdjunctionPresenterImpl
import categoryrank2.CategoryAdjunctionView
import categoryrank2.CategoryPoolAdapter
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.databinding.LayoutCategoryAdjunctionBinding
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.util.Ama4sellerUtils
import app.event.CategoryRankChangedEvent
import app.event.LoadMoreListener
import app.base.EndlessScrollListener
import app.base.RxEventBus

class CategoryAdjunctionActivity : BaseCommonActivity<CategoryAdjunctionPresenter, LayoutCategoryAdjunctionBinding>(), CategoryAdjunctionView, LoadMoreListener, AdjunctionView, AsinRemoveListener {

    private lateinit var mAddAdapter: CategoryPoolAdapter
    private lateinit var mPoolAdapter: AsinPoolAdapter
    private var mEmptyView: View? = null
    private var mEmptyTip: TextView? = null
    private var saleTrackedBean: SaleTrackedBean = SaleTrackedBean()
    /**
     * An insertion-ordered set, so the added list shows picks in the order they were made and
     * equal beans collapse into one. onSelectedChanged replaces the whole set rather than mutating
     * the adapter's copy.
     */
    private var addedPools = LinkedHashSet<AsinPoolBean>()
    /**
     * setupList resets this to 1. loadPage receives its own page number and never writes this
     * field.
     */
    private var page: Int = 1
    /**
     * An empty value means the unfiltered pool. loadPage uses this to choose between the plain and
     * the search request.
     */
    private var searchKeyword: String = ""

    /**
     * The right menu starts as a cancel that finishes the screen; updateBottomButton later
     * replaces its text and click listener.
     */
    override fun bindViews() {
        super.bindViews()
        titleView.text = getString(R.string.add_asin)
        rightMenu.visibility = View.VISIBLE
        rightMenu.text = getString(R.string.common_cancel)
        rightMenu.setOnClickListener { onBackClick() }
    }

    override fun initData() {
        presenter = CategoryAdjunctionPresenterImpl(this)
    }

    override fun initEvents() {
        Ama4sellerUtils.logItemClick("类目排名", "19013", "类目排名_添加ASIN")
        presenter.loadCategoryTracked()
        mAddAdapter = CategoryPoolAdapter(this)
        binding.mAddedList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.mAddedList.adapter = mAddAdapter
        mAddAdapter.setListener(this)
        binding.mSearch.setOnEditorActionListener { _, actionId, _ ->
            // 3 is the IME search action
            if (actionId == 3) {
                search(binding.mSearch.text.toString().trim())
                true
            } else {
                false
            }
        }
        binding.mSearch.addTextChangedListener(object : TextWatcher {
            // Acts only when the trimmed text is empty, so clearing the field or leaving only
            // spaces reloads the full pool. Non-empty typing waits for the search key.
            override fun afterTextChanged(s: Editable) {
                val typed = binding.mSearch.text.toString().trim()
                if (typed.isEmpty()) {
                    searchKeyword = typed
                    setupList(true)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * An empty query rebuilds the list and loads the plain pool. Otherwise setupList(false)
     * rebuilds the list without loading, and the search request for page 1 fills it.
     */
    private fun search(content: String) {
        searchKeyword = content
        if (TextUtils.isEmpty(content)) {
            setupList(true)
        } else {
            setupList(false)
            presenter.loadAsinPoolBySearch(page, searchKeyword)
        }
    }

    /**
     * A new adapter is built on every call, which drops old rows and load-more state. Scroll
     * listeners are cleared first so repeated calls don't stack endless-scroll listeners.
     * resetSelection reapplies addedPools so picks survive a new search.
     */
    private fun setupList(reset: Boolean) {
        page = 1
        mPoolAdapter = AsinPoolAdapter(this, 2, saleTrackedBean.currentShopAlreadyAddedList)
        mPoolAdapter.setLoadMoreListener(this)
        mPoolAdapter.setAdjunctionListener(this)
        binding.mList.layoutManager = LinearLayoutManager(this)
        binding.mList.clearOnScrollListeners()
        binding.mList.addOnScrollListener(EndlessScrollListener(binding.mList.layoutManager as LinearLayoutManager))
        binding.mList.adapter = mPoolAdapter
        mPoolAdapter.resetSelection(addedPools)
        if (reset) {
            presenter.loadAsinPool(page)
        }
    }

    /**
     * The incoming set is copied into a fresh set, so later changes made here don't alter the
     * adapter's set.
     */
    override fun onSelectedChanged(alreadyAdded: LinkedHashSet<AsinPoolBean>) {
        addedPools = LinkedHashSet()
        addedPools.addAll(alreadyAdded)
        binding.mAddedList.scrollToPosition(addedPools.size - 1)
        mAddAdapter.setItems(addedPools)
        updateBottomButton()
    }

    override fun showError(message: String) {

    }

    /**
     * Picks one of three states each time the picks change. If isWarning(addedPools.size) is true,
     * it shows the limit tip and the menu cancels. With no picks, the menu cancels. Otherwise, for
     * example with 3 picks, the menu shows add_done formatted with 3 and submits on tap.
     */
    private fun updateBottomButton() {
        if (saleTrackedBean.isWarning(addedPools.size)) {
            binding.layoutLimitTip.warning.visibility = View.VISIBLE
            binding.layoutLimitTip.warningContent.text = String.format(getString(R.string.limit_asin), saleTrackedBean.limit)
            rightMenu.text = getString(R.string.common_cancel)
            rightMenu.setOnClickListener { onWarningCancelClick() }
        } else {
            if (addedPools.isEmpty()) {
                rightMenu.text = getString(R.string.common_cancel)
                rightMenu.setOnClickListener { onCancelClick() }
            } else {
                rightMenu.text = String.format(getString(R.string.add_done), addedPools.size)
                rightMenu.setOnClickListener { onAddClick() }
            }
            binding.layoutLimitTip.warning.visibility = View.GONE
        }
    }

    override fun onLoadError() {
        showEmpty()
    }

    override fun onPoolsLoaded(pools: ArrayList<AsinPoolBean>) {
        mPoolAdapter.setItems(pools)
    }

    override fun onMorePoolsLoaded(pools: ArrayList<AsinPoolBean>) {
        mPoolAdapter.addItems(pools)
    }

    /**
     * When notNormal is true, only the empty view is shown, the list is never built and
     * saleTrackedBean keeps its default. Otherwise the limit tip reflects isWarning() before the
     * first page loads.
     */
    override fun onTrackedInfo(bean: SaleTrackedBean) {
        if (bean.notNormal()) {
            showEmpty()
            return
        }
        saleTrackedBean = bean
        if (bean.isWarning()) {
            binding.layoutLimitTip.warning.visibility = View.VISIBLE
            binding.layoutLimitTip.warningContent.text = String.format(getString(R.string.limit_asin), bean.limit)
        } else {
            binding.layoutLimitTip.warning.visibility = View.GONE
        }
        setupList(true)
    }

    /**
     * searchKeyword is updated when search is pressed or the field is cleared, so loading more
     * follows the list currently shown.
     */
    override fun loadPage(page: Int) {
        if (TextUtils.isEmpty(searchKeyword)) {
            presenter.loadAsinPool(page)
        } else {
            presenter.loadAsinPoolBySearch(page, searchKeyword)
        }
    }

    /**
     * The layout is inflated on the first call only, and the tip text is set once. Later calls
     * just make it visible again. The pool list is hidden either way until hideEmpty.
     */
    override fun showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = binding.mEmptyLayout.inflate()
            mEmptyTip = mEmptyView!!.findViewById(R.id.empty_tip)
            mEmptyTip!!.text = getString(R.string.not_result_asin)
        }else{
            mEmptyView!!.visibility = View.VISIBLE
        }
        binding.mList.visibility = View.GONE
    }

    override fun hideEmpty() {
        mEmptyView?.visibility = View.GONE
        binding.mList.visibility = View.VISIBLE
    }

    override fun onNoMoreData() {
        mPoolAdapter.noMoreData()
    }


    override fun initPresenter() {

    }

    /**
     * The event is posted before finish so that subscribers can refresh their category-rank data.
     */
    override fun onSubmitSuccess(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        RxEventBus.postEvent(CategoryRankChangedEvent())
        finish()
    }

    override fun onLoadStart() {

    }

    /**
     * Removes the bean, then resyncs both lists. resetSelection and updateBean clear that bean's
     * pick in the pool list, and updateBottomButton recomputes the menu for the smaller count.
     */
    override fun removeAsin(bean: AsinPoolBean) {
        addedPools.remove(bean)
        binding.mAddedList.scrollToPosition(addedPools.size - 1)
        mAddAdapter.setItems(addedPools)
        mPoolAdapter.resetSelection(addedPools)
        mPoolAdapter.updateBean(bean)
        updateBottomButton()
    }

    private fun onAddClick() {
        presenter.submitCategoryRank(addedPools)
    }

    private fun onBackClick() {
        finish()
    }

    private fun onWarningCancelClick() {
        finish()
    }

    private fun onCancelClick() {
        finish()
    }

}
