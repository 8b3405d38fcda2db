/*
 * Lets the user search for a competitor ASIN and add it to category-rank tracking, driving an
 * AsinPoolPresenter and showing results through an AsinPoolAdapter. Setup first asks the presenter
 * for the ASINs already tracked, and the search input is wired up only once onAddedAsinsLoaded
 * delivers them. A search hides the list behind a loading view, and showAsinPool brings the list
 * back, passing the results and addedAsins to the adapter. Tapping add in the adapter calls
 * onAddClick, and onAddSuccess records the new ASIN locally and broadcasts a
 * CategoryRankChangedEvent.
 */
package com.garrotec.app.module.analysis.categoryrank.adjunction.cp

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import app.asin.adjunction2.AsinPoolActions
import app.asin.adjunction2.AsinPoolAdapter
import app.asin.adjunction2.AsinPoolListener
import app.asin.adjunction2.AsinPoolPresenter
import app.asin.adjunction2.AsinPoolView
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import com.garrotec.app.databinding.LayoutAdjuctionCpBinding
import com.garrotec.app.module.analysis.categoryrank.bean.SaleTrackedBean
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.util.Ama4sellerUtils
import app.event.CategoryRankChangedEvent
import app.base.RxEventBus

class AdjuctionCpActivity : BaseCommonActivity<AsinPoolActions, LayoutAdjuctionCpBinding>(), AsinPoolView,
    AsinPoolListener {

    private lateinit var adapter: AsinPoolAdapter
    private var loadView: View? = null
    /**
     * ASINs already tracked for the current shop. onAddedAsinsLoaded replaces the whole list, each
     * successful add appends to it, and every resetPool call receives it.
     */
    private var addedAsins: ArrayList<String> = arrayListOf()

    override fun initPresenter() {
    }

    private fun setupSearchListeners() {
        binding.title.searchContent.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else false
        }
        binding.title.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Empty query turns the right menu into "cancel", otherwise into "search"
                if (binding.title.searchContent.text.toString().trim().isEmpty()) {
                    binding.title.rightMenu.text = getString(R.string.common_cancel)
                    binding.title.rightMenu.setOnClickListener { finish() }
                } else {
                    binding.title.rightMenu.text = getString(R.string.common_search)
                    binding.title.rightMenu.setOnClickListener { search() }
                }
            }
        })
        binding.title.searchContent.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
    }

    private fun search() {
        binding.list.visibility = View.GONE
        // The loading layout is inflated only on the first search. Later searches make the saved
        // view visible again.
        if (loadView == null) {
            loadView = binding.mLoading.inflate()
        } else {
            loadView!!.visibility = View.VISIBLE
        }
        // The query is trimmed, which matches the emptiness check that switches the right menu
        // between cancel and search.
        presenter.searchCompetitorAsin(binding.title.searchContent.text.toString().trim())
    }

    override fun initData() {
        // initEvents calls the presenter, so this assignment must already have happened by the
        // time initEvents runs.
        presenter = AsinPoolPresenter(this)
    }

    override fun initEvents() {
        Ama4sellerUtils.logItemClick("类目排名","19014","类目排名_添加竞品")
        adapter = AsinPoolAdapter(this, false)
        adapter.setOnAddListener(this)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        presenter.loadTrackedCategories()
        // Until the first text change, the right menu closes the screen. After that the text
        // watcher switches it between cancel and search.
        binding.title.rightMenu.setOnClickListener { finish() }
    }

    override fun onAddedAsinsLoaded(bean: SaleTrackedBean) {
        val currentShopAlreadyAddedList = bean.currentShopAlreadyAddedList
        addedAsins.clear()
        addedAsins.addAll(currentShopAlreadyAddedList)
        // Search is enabled only here, after the tracked list has been filled, so results are
        // always compared against a loaded addedAsins.
        setupSearchListeners()
    }

    override fun onAddSuccess(msg: String, asin: String) {
        // Posted before the local updates so that other subscribers to the event learn of the
        // change.
        RxEventBus.postEvent(CategoryRankChangedEvent())
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        // Both the local list and the adapter get the ASIN, so the shown results and any later
        // resetPool treat it as added.
        addedAsins.add(asin)
        adapter.addAsin(asin)
        loadView?.visibility = View.GONE
    }

    override fun hideLoading() {
        loadView?.visibility = View.GONE
    }

    override fun showAsinPool(bean: AsinPoolBean) {
        loadView?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
        adapter.resetPool(bean, addedAsins)
    }

    override fun onAddClick(asin: String, parentAsin: String) {
        presenter.addAsinToCategory(asin, parentAsin)
        // The loading view stays visible until onAddSuccess or hideLoading hides it. If no search
        // has inflated it yet, this line does nothing.
        loadView?.visibility = View.VISIBLE
    }
}
