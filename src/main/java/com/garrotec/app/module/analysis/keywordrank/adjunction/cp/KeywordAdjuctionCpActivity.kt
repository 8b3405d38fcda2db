/*
 * Lets the user search competitor ASINs and add one to keyword ranking. Typed text goes through
 * performSearch to the presenter, and results come back in onAsinPoolLoaded, which fills the
 * adapter. An add click in the adapter reaches onAddClick, which sends the parent ASIN to the
 * presenter. onAddSuccess then shows the message, posts ShowKeywordListEvent and updates the
 * adapter. A loading view is shown before each presenter call and hidden by hideLoading,
 * onAddSuccess or onAsinPoolLoaded.
 */
package com.garrotec.app.module.analysis.keywordrank.adjunction.cp

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import app.asin.adjunction2.AsinPoolAdapter
import app.asin.adjunction2.AsinPoolListener
import app.asin.presenter.AsinKeywordPresenter
import app.asin.presenter.AsinPresenter
import app.asin.presenter.AsinView
import com.garrotec.app.R
import com.garrotec.app.base.BaseCommonActivity
import app.base.RxEventBus
import com.garrotec.app.databinding.LayoutAdjuctionCpBinding
import app.event.ShowKeywordListEvent
import com.garrotec.app.module.asin.adjunction.AsinPoolBean
import com.garrotec.app.util.Ama4sellerUtils

/**
 * 关键词排名添加竞品
 *
 */
class KeywordAdjuctionCpActivity : BaseCommonActivity<AsinPresenter, LayoutAdjuctionCpBinding>(),
        AsinView, AsinPoolListener {

    /**
     * Set in initEvents; onAddSuccess and onAsinPoolLoaded assume it is already initialised.
     */
    private lateinit var adapter: AsinPoolAdapter
    /**
     * Stays null until the first search inflates the stub; a stub inflates only once, so later
     * searches just make this view visible again.
     */
    private var loadView: View? = null

    /**
     * Left empty because the presenter is set in initData instead.
     */
    override fun initPresenter() {}

    override fun initData() {
        // The presenter must exist before performSearch or onAddClick call it.
        setPresenter(AsinKeywordPresenter(this))
    }

    override fun initEvents() {
        Ama4sellerUtils.logItemClick("关键词排名", "18026", "关键词排名_添加竞品")
        adapter = AsinPoolAdapter(this, true)
        adapter.setOnAddListener(this)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter

        // 处理搜索
        initSearchView()

        // Before any text is typed, the right menu closes the screen; the text watcher swaps this
        // later.
        binding.title.rightMenu.setOnClickListener { finish() }
    }

    private fun initSearchView() {
        // Returning true consumes the keyboard's search action so it is not handled further.
        binding.title.searchContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                true
            } else {
                false
            }
        }
        binding.title.searchContent.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(editable: Editable) {
                // Trimming means whitespace-only input such as "   " counts as empty and shows
                // Cancel.
                if (binding.title.searchContent.text.toString().trim().isEmpty()) {
                    binding.title.rightMenu.text = getString(R.string.common_cancel)
                    // Setting a new click listener replaces the old one, so the menu only ever
                    // does one thing.
                    binding.title.rightMenu.setOnClickListener { finish() }
                } else {
                    binding.title.rightMenu.text = getString(R.string.common_search)
                    binding.title.rightMenu.setOnClickListener { performSearch() }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding.title.searchContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                true
            } else {
                false
            }
        }

    }

    private fun performSearch() {
        if (loadView == null) {
            loadView = binding.mLoading.inflate()
        } else {
            loadView!!.visibility = View.VISIBLE
        }
        // The query is trimmed, so " abc " is sent as "abc".
        presenter.searchCompetitorAsin(binding.title.searchContent.text.toString().trim())
    }

    override fun onAddClick(asin: String, parentAsin: String) {
        // Only the parent ASIN is sent; the asin argument is not used.
        presenter.addKeywordAsin(parentAsin)
        // The safe call skips the spinner if the loading view was never inflated.
        loadView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loadView?.visibility = View.GONE
    }

    override fun onAddSuccess(msg: String, parentAsin: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        // Tells event-bus subscribers that the keyword list should be shown again.
        RxEventBus.postEvent(ShowKeywordListEvent())
        adapter.addAsin(parentAsin)
        loadView?.visibility = View.GONE
    }

    override fun onAsinPoolLoaded(bean: AsinPoolBean) {
        loadView?.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
        // Replaces the adapter's contents with the new pool, passing an empty second list.
        adapter.resetPool(bean, ArrayList())
    }
}
