/*
 * Lets the user pick ASINs from a paged, searchable pool and submit them, showing the picks in a
 * horizontal strip above the pool list. init creates the presenter and asks it for the keyword
 * data. The presenter answers in onKeywordLoaded, which builds the pool adapter through
 * setupPoolList and requests page 1; later results arrive through clearPools, replacePools and
 * appendPools. Picks move from the pool adapter into addedAsins through onSelectedChanged, and
 * removals from the strip flow back through removeAsin. updateAddBar switches the right menu
 * between closing the screen and submitting the picks.
 */
package com.garrotec.app.module.notification.comment.adjunction

import categoryrank2.CategoryPoolAdapter as AddedAsinAdapter
import categoryrank2.AsinRemoveListener as AddedAsinListener
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import asinadjunction.AdjunctionPresenterImpl
import asinadjunction.AdjunctionPresenter
import asinadjunction.AdjunctionView
import app.asin.adjunction.AsinPoolAdapter
import app.asin.adjunction.AdjunctionView as AsinPoolListener
import com.garrotec.app.R
import com.garrotec.app.base.BaseAtCoreActivity
import com.garrotec.app.module.analysis.keywordrank.bean.KeywordTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.widget.HorMaxRecyclerView
import liststate.ListDataView
import liststate.LoadStateView
import app.base.EndlessScrollListener as LoadMoreScrollListener
import com.garrotec.app.util.Ama4sellerUtils as AmazonNavigator

class ReviewAdjunctionActivity : BaseAtCoreActivity(), AdjunctionView,
    LoadStateView, ListDataView, AsinPoolListener, AddedAsinListener {

    /**
     * Created in injectDependencies, which init calls before any other presenter call, so nothing
     * can reach the presenter before it exists.
     */
    private lateinit var presenter: AdjunctionPresenter

    private lateinit var addAdapter: AddedAsinAdapter

    private var emptyView: View? = null
    private lateinit var poolAdapter: AsinPoolAdapter

    /**
     * Replaced only when onKeywordLoaded receives a bean that is not normal. It supplies the
     * listing limit checked by updateAddBar and the already-added list handed to each new pool
     * adapter.
     */
    private var keywordBean = KeywordTrackedBean()

    /**
     * Insertion order is kept, so the last index is the most recent pick, which is what the strip
     * scrolls to. A bean that is already in the set is not added again.
     */
    private var addedAsins = LinkedHashSet<AsinPoolBean>()

    /**
     * Reset to 1 whenever the list is rebuilt or a new search starts.
     */
    private var page = 1

    override fun getLayoutId() = 2131493151

    private fun injectDependencies() {
        presenter = AdjunctionPresenterImpl(this)
    }

    override fun initViews() {
        super.initViews()
        getTitleView().text = getString(2131822077)
        getRightMenu().visibility = View.VISIBLE
        getRightMenu().text = getString(2131822905)
        getRightMenu().setOnClickListener {
            finish()
        }
    }

    override fun init() {
        //埋点
        AmazonNavigator.logItemClick("关键词排名", "18025", "关键词排名_添加ASIN")
        injectDependencies()
        presenter.loadInitial()
        addAdapter = AddedAsinAdapter(this)
        findViewById<HorMaxRecyclerView>(R.id.mAddedList).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<HorMaxRecyclerView>(R.id.mAddedList).adapter = addAdapter
        addAdapter.setListener(this)
        // Only the keyboard's search action runs a search. Returning false for other actions
        // leaves them to the default handling.
        findViewById<EditText>(R.id.mSearch).setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    val keywords = findViewById<EditText>(R.id.mSearch).text.toString().trim()
                    searchPools(keywords)
                    true
                }
                else -> false
            }
        }
        findViewById<EditText>(R.id.mSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Clearing the box rebuilds the unfiltered list from page 1. Typed text does not
            // trigger a search until the search action fires.
            override fun afterTextChanged(changeKeywords: Editable) {
                val keywords = findViewById<EditText>(R.id.mSearch).text.toString().trim()
                if (keywords.isEmpty()) {
                    setupPoolList()
                }
            }
        })
    }

    private fun setupListeners() {

    }

    override fun onMessage(message: String) {
    }

    /**
     * A ViewStub can inflate only once, so the first call inflates it and sets the tip text, and
     * later calls only make the cached view visible again.
     */
    override fun showEmptyView() {
        if (emptyView == null) {
            emptyView = findViewById<ViewStub>(R.id.mEmptyLayout).inflate()
            emptyView!!.findViewById<TextView>(R.id.empty_tip).text = getString(2131824628)
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        findViewById<RecyclerView>(R.id.mList).visibility = View.GONE
    }

    override fun hideEmptyView() {
        emptyView?.visibility = View.GONE
        findViewById<RecyclerView>(R.id.mList).visibility = View.VISIBLE
    }

    // 点击移除
    override fun removeAsin(bean: AsinPoolBean) {
        // After removal, the strip is redrawn, the pool's selection is reset to the remaining
        // picks, and the removed bean's row is refreshed so its mark clears.
        addedAsins.remove(bean)
        findViewById<HorMaxRecyclerView>(R.id.mAddedList).scrollToPosition(addedAsins.size - 1)
        addAdapter.setItems(addedAsins)
        poolAdapter.resetSelection(addedAsins)
        poolAdapter.updateBean(bean)
        updateAddBar()
    }

    override fun onSelectedChanged(alreadyAdded: LinkedHashSet<AsinPoolBean>) {
        // Copies into a new set rather than keeping the adapter's set, so later edits here do not
        // change the adapter's own collection.
        addedAsins = LinkedHashSet()
        addedAsins.addAll(alreadyAdded)
        findViewById<HorMaxRecyclerView>(R.id.mAddedList).scrollToPosition(addedAsins.size - 1)
        addAdapter.setItems(addedAsins)
        updateAddBar()
    }

    override fun onAddFinished(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        setResult(2007)
        finish()
    }

    /**
     * Three states apply. When keywordBean.isWarning flags the count, the limit warning shows and
     * the menu only closes the screen. With no picks, the menu also only closes the screen.
     * Otherwise the menu shows the count (for 3 picks, add_done is formatted with 3) and submits
     * the set.
     */
    private fun updateAddBar() {
        if (keywordBean.isWarning(addedAsins.size)) {
            findViewById<LinearLayout>(R.id.warning).visibility = View.VISIBLE
            findViewById<TextView>(R.id.warning_content).text = String.format(getString(R.string.limit_asin), keywordBean.listingLimit)
            getRightMenu().text = getString(2131822905)
            getRightMenu().setOnClickListener {
                finish()
            }
        } else {
            if (addedAsins.isEmpty()) {
                getRightMenu().text = getString(2131822905)
                getRightMenu().setOnClickListener {
                    finish()
                }
            } else {
                getRightMenu().text = String.format(getString(R.string.add_done), addedAsins.size)
                getRightMenu().setOnClickListener {
                    presenter.submit(addedAsins)
                }
            }
            findViewById<LinearLayout>(R.id.warning).visibility = View.GONE
        }
    }

    override fun onLoadFailed() {
        showEmptyView()
    }

    override fun onRefreshDone() {
    }

    override fun onKeywordLoaded(bean: KeywordTrackedBean) {
        // A normal bean leads only to the empty view, and no pool list is built. Any other bean is
        // kept, its warning state is shown, and the pool list is built.
        if (!bean.isNormal()) {
            keywordBean = bean
            if (bean.isWarning()) {
                findViewById<LinearLayout>(R.id.warning).visibility = View.VISIBLE
                findViewById<TextView>(R.id.warning_content).text = String.format(getString(R.string.limit_asin), bean.listingLimit)
            } else {
                findViewById<LinearLayout>(R.id.warning).visibility = View.GONE
            }
            setupPoolList()
        } else {
            showEmptyView()
        }
    }

    private fun setupPoolList() {
        page = 1
        // A new adapter is made on every call, which drops any rows already loaded. The selection
        // is then reapplied so earlier picks still appear selected.
        poolAdapter = AsinPoolAdapter(this, 3, keywordBean.getCurrentShopAlreadyAddedList())
        poolAdapter.setAdjunctionListener(this)
        poolAdapter.setLoadMoreListener(this)
        findViewById<RecyclerView>(R.id.mList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.mList).addOnScrollListener(LoadMoreScrollListener(findViewById<RecyclerView>(R.id.mList).layoutManager as LinearLayoutManager))
        findViewById<RecyclerView>(R.id.mList).adapter = poolAdapter
        poolAdapter.resetSelection(addedAsins)
        presenter.loadPage(page)
    }

    private fun searchPools(keyword: String) {
        // Until onKeywordLoaded has built the pool adapter, a search does nothing.
        if (!::poolAdapter.isInitialized) return
        page = 1
        poolAdapter.resetSelection(addedAsins)
        presenter.searchAsins(page, keyword)
    }

    override fun clearPools() {
        // Expects setupPoolList to have run already, because poolAdapter is lateinit.
        poolAdapter.clearItems()
    }

    override fun replacePools(pools: ArrayList<AsinPoolBean>) {
        poolAdapter.setItems(pools)
    }

    override fun appendPools(pools: ArrayList<AsinPoolBean>) {
        poolAdapter.addItems(pools)
    }
    /**
     * Called by the pool adapter as its load-more listener and passes the requested page straight
     * to the presenter.
     */
    override fun loadPage(page: Int) {
        presenter.loadPage(page)
    }
}
