/*
 * Shows the seller ignore history as a pull-to-refresh list and passes a tapped row to the view
 * model through onAdd. initData sets up the adapter and observers, then triggers the first load;
 * each refresh triggers the load again. Every history map that arrives is turned into
 * CompetitorWhiteBean rows, or into the empty view when it has no entries. An add result of 2
 * posts an IgnoreChangedEvent and closes the screen.
 */
package com.garrotec.app.module.competitoralert.ignorehistory

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import app.base.RxEventBus
import app.competitor.ignorehistory.CompetitorWhiteListener
import app.competitor.ignorehistory.IgnoreHistoryAdapter
import com.garrotec.app.databinding.LayoutCommonListBinding
import app.event.IgnoreChangedEvent
import app.listingcompare.CompetitorViewModel
import com.garrotec.app.util.FilterRadioLabels

class CompetitorIgnoreActivity : BaseCoreActivity<LayoutCommonListBinding>(), CompetitorWhiteListener {

    private lateinit var mAdapter: IgnoreHistoryAdapter
    private lateinit var viewModel: CompetitorViewModel
    /**
     * Holds the inflated empty layout; inflate runs only while this is null, so later calls just
     * make the same view visible again.
     */
    private var mEmpty: View? = null
    // 空列表
    private fun showEmptyView() {
        if (mEmpty != null) {
            mEmpty!!.visibility = View.VISIBLE
        } else {
            mEmpty = binding.mEmptyLayout.inflate()
        }
        binding.mList.visibility = View.GONE
    }

    // 隐藏空列表
    private fun hideEmptyView() {
        mEmpty?.visibility = View.GONE
        binding.mList.visibility = View.VISIBLE
    }

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = FilterRadioLabels.getLocalizedString(R.string._ROUTER_NAME_FOLLOW)
    }

    override fun onAdd(bean: CompetitorWhiteBean) {
        viewModel.addIgnore(bean.sellerId, bean.getSellerUrl(), bean.sellerName)
    }

    override fun initData() {
        binding.mList.layoutManager = LinearLayoutManager(this)
        viewModel = ViewModelProvider.NewInstanceFactory().create(CompetitorViewModel::class.java)
        mAdapter = IgnoreHistoryAdapter(this,this)
        binding.mList.adapter = mAdapter

        // Only the value 2 causes a reaction; any other add result leaves the screen open and
        // posts nothing.
        viewModel.getAddResult().observe(this) {
            if(it==2){
                RxEventBus.instance.postEvent(IgnoreChangedEvent())
                finish()
            }
        }
        viewModel.loadIgnoreHistory()
        // 加载列表
        binding.mRefresh.setOnRefreshListener {
            viewModel.loadIgnoreHistory()
        }
        viewModel.getHistoryResult().observe(this) {
            val dataList = ArrayList<CompetitorWhiteBean>()
            // Each map entry becomes one row, with the key as sellerId and the value's toString as
            // sellerName, so two entries give two rows.
            for ((key, value) in it) {
                val bean = CompetitorWhiteBean()
                bean.sellerId = key
                bean.sellerName = value.toString()
                dataList.add(bean)
            }
            if (dataList.isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
                mAdapter.setList(dataList)
            }
            binding.mRefresh.isRefreshing = false
        }
        // The emitted value is ignored, so any load-state change stops the refresh spinner,
        // including loads that deliver no history.
        viewModel.loadStateHolder.observe(this) {
            binding.mRefresh.isRefreshing = false
        }
    }



}
