/*
 * Product search screen that takes its sort column, starting key and show type from the launching
 * intent, then searches as the user types. Each non-empty edit hides the history list and calls
 * searchProducts, which asks ProductListViewModel for the current page using the field's text; an
 * empty field swaps back to the history list. Results come back through the view model's pageData
 * observer, whose pageStatus picks the error view, the empty view, or replacing or appending
 * items. The intent time bean read in onPreInit is handed both to the adapter and to every fetch.
 */
package com.garrotec.app.module.product.search.part

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrotec.app.base.BasePageActivity
import com.garrotec.app.databinding.LayoutPartSearchBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.ProductBean

import app.analysis.search.SearchHistoryAdapter
import app.analysis.search.SearchHistoryListener
import app.analysis.search.SearchHistoryStore
import app.productlist.ProductAdapter
import app.productlist.ProductListViewModel

class PartSearchActivity : BasePageActivity<ProductBean, LayoutPartSearchBinding>(), SearchHistoryListener {

    private lateinit var historyAdapter: SearchHistoryAdapter
    private var emptyView: View? = null
    private val searchParams = HashMap<String, Any>()

    private var sortColumn = ""
    private var searchKey = ""
    private var intentTime = IntentTimeBean()
    private var showType = 0

    /**
     * Called when a history entry is picked, and once from initData to seed the field; the cursor
     * is moved to the end of the key.
     */
    override fun fillSearchKey(key: String) {
        binding.toolbar.searchContent.setText(key)
        binding.toolbar.searchContent.setSelection(key.length)
        binding.history.visibility = View.GONE
        binding.keyClean.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    override fun onPreInit() {
        super.onPreInit()
        // Falls back to a default bean when the launching intent carries no time extra.
        intentTime = intent.getParcelableExtra("intent_time") ?: IntentTimeBean()
    }

    fun onListError() {
        onError()
    }

    /**
     * The empty view is created on the first error and kept in emptyView, so later errors only
     * make it visible again; showList hides it.
     */
    override fun onError() {
        binding.list.visibility = View.GONE
        if (emptyView == null) {
            emptyView = binding.empty.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        binding.toolbar.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        try {
            // If either extra is missing, the field keeps its empty default and setup goes on.
            sortColumn = intent.getStringExtra("sort") ?: sortColumn
            searchKey = intent.getStringExtra("key") ?: searchKey
            showType = intent.getIntExtra("showType", 0)
            // Paging starts at page 1 with 10 items per page, sorted descending by the intent's
            // sort column.
            searchParams["currentPage"] = 1
            searchParams["pageSize"] = 10
            searchParams["sortColumn"] = sortColumn
            searchParams["searchKey"] = searchKey
            searchParams["sortType"] = "desc"
        } catch (e: Exception) {
            //skip
        }
        mAdapter = ProductAdapter(this)
        // Runs before the TextWatcher below is attached, so seeding the field with the intent's
        // key does not itself fire a search.
        fillSearchKey(searchKey)
        binding.toolbar.cancelAction.setOnClickListener { onCancelBtnClick(it) }
        // NewInstanceFactory builds a fresh view model on each call, not one held in the
        // activity's ViewModelStore.
        viewModel = ViewModelProvider.NewInstanceFactory()
                .create(ProductListViewModel::class.java)
        historyAdapter = SearchHistoryAdapter()
        historyAdapter.setListener(this)
        binding.history.layoutManager = LinearLayoutManager(this)
        binding.history.adapter = historyAdapter

        (mAdapter as ProductAdapter).setTimeBean(intentTime)
        (mAdapter as ProductAdapter).setTimeType(showType)
        bindListWithLoad(binding.list)
        binding.toolbar.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Reads the field itself rather than s; for example, clearing it to "" hides the list
            // and shows history and the clear button, while typing "a" hides them and fetches
            // results for "a".
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(binding.toolbar.searchContent.text.toString())) {
                    binding.list.visibility = View.GONE
                    binding.history.visibility = View.VISIBLE
                    binding.keyClean.visibility = View.VISIBLE
                } else {
                    binding.history.visibility = View.GONE
                    binding.keyClean.visibility = View.GONE
                    searchProducts()
                }
            }
        })
        binding.keyClean.setOnClickListener { onClearKeyClick(it) }
        // pageStatus 0 shows the error view, 1 an empty result, 2 replaces the list with a first
        // page, and 3 appends a following page.
        viewModel.pageData.observe(this, Observer {
            // the list is only shown while there is a search text
            when (it.pageStatus) {
                0 -> {
                    onListError()
                }
                1 -> {
                    if (TextUtils.isEmpty(binding.toolbar.searchContent.text.toString())) {
                        binding.list.visibility = View.GONE
                    } else {
                        binding.list.visibility = View.VISIBLE
                        showEmptyView()
                    }
                }
                2 -> {
                    if (TextUtils.isEmpty(binding.toolbar.searchContent.text.toString())) {
                        binding.list.visibility = View.GONE
                    } else {
                        binding.list.visibility = View.VISIBLE
                        replaceItems(it.mBeans as ArrayList<ProductBean>)
                    }
                }
                3 -> {
                    if (TextUtils.isEmpty(binding.toolbar.searchContent.text.toString())) {
                        binding.list.visibility = View.GONE
                    } else {
                        binding.list.visibility = View.VISIBLE
                        appendItems(it.mBeans as ArrayList<ProductBean>)
                    }
                }
            }
        })
    }

    override fun showList() {
        emptyView?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    override fun loadData() {
        searchProducts()
    }

    /** The screen shows no loading indicator. */
    override fun hideLoading() {
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    private fun onCancelBtnClick(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.toolbar.searchContent.windowToken, 0)
        finish()
    }

    /**
     * Clears both the stored keywords and the adapter's copy so the visible history matches the
     * store.
     */
    private fun onClearKeyClick(view: View) {
        SearchHistoryStore.clearKeywords()
        historyAdapter.clearKeywords()
    }

    /**
     * Searches with the field's current text rather than searchKey, and with pageIndex, which the
     * base page class owns; an empty field skips the fetch and only hides the list.
     */
    private fun searchProducts() {
        val searchText = binding.toolbar.searchContent.text.toString()
        if (!TextUtils.isEmpty(searchText)) {
            (viewModel as ProductListViewModel).fetchProductList(intentTime, pageIndex, sortColumn, searchText, showType)
        } else {
            binding.list.visibility = View.GONE
        }
    }
}
