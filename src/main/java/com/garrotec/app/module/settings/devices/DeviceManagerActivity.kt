/*
 * Screen that lists the user's devices in a swipe-to-refresh RecyclerView backed by a view model.
 * initData creates the view model, attaches the adapter and starts the first load, then observes
 * three outcomes: a device list, a delete result and a load error. A non-empty list shows the
 * rows, while an empty or null list or an error shows a lazily inflated empty layout instead, and
 * each of these paths stops the refresh spinner. A successful delete triggers a full reload, so
 * rows are removed only when the server's list no longer has them.
 */
package com.garrotec.app.module.settings.devices

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.base.BaseCoreActivity
import com.garrotec.app.databinding.LayoutDevicesListBinding

class DeviceManagerActivity : BaseCoreActivity<LayoutDevicesListBinding>() {
    private lateinit var viewModel: DeviceManagerViewModel

    private lateinit var adapter: DeviceAdapter

    /**
     * Stays null until showEmptyView first inflates the empty layout, and after that only its
     * visibility is toggled.
     */
    private var emptyView: View? = null

    override fun initToolbar() {
        super.initToolbar()
        titleView.text = getString(R.string.item_device_info)
    }

    private fun showEmptyView() {
        if (emptyView == null) {
            emptyView = binding.mEmptyLayout.inflate()
        } else {
            emptyView?.visibility = View.VISIBLE
        }
        binding.mList.visibility=View.GONE
    }

    private fun showListView() {
        emptyView?.visibility=View.GONE
        binding.mList.visibility=View.VISIBLE
    }

    override fun initData() {

        viewModel= ViewModelProvider.NewInstanceFactory().create(DeviceManagerViewModel::class.java).apply {
            adapter= DeviceAdapter(this@DeviceManagerActivity, this)
            binding.mList.layoutManager= LinearLayoutManager(this@DeviceManagerActivity)
            binding.mList.adapter=adapter

            // Loading starts before the observers are attached, but LiveData hands each new
            // observer the latest posted value, so an early result is not lost.
            loadDevices()
            binding.mRefresh.isRefreshing=true
            devices.observe(this@DeviceManagerActivity){
                onDevicesLoaded(it)
            }
            deleteResult.observe(this@DeviceManagerActivity){
                onDeleteResult(it)
            }
            binding.mRefresh.setOnRefreshListener {
                onSwipeRefresh()
            }
            loadStateHolder.observe(this@DeviceManagerActivity){
                onLoadError(it)
            }
        }

    }

    private fun onDevicesLoaded(list: ArrayList<Device>?) {
            if (list == null || list.size == 0){
                showEmptyView()
            }else{
                showListView()
                adapter.setDevices(list)
            }
        binding.mRefresh.isRefreshing=false
    }

    private fun onLoadError(error: String) {
        showEmptyView()
        binding.mRefresh.isRefreshing=false
    }

    /**
     * Every successful delete reloads the whole list with the spinner showing, whatever content
     * the result carries.
     */
    private fun onDeleteResult(result: String) {
        binding.mRefresh.isRefreshing=true
        viewModel.loadDevices()
    }

    private fun onSwipeRefresh() {
        viewModel.loadDevices()
    }

}
