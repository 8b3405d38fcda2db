/*
 * Loads product collections and shows one tab per collection, each holding a list fragment for
 * that collection's id. initData creates the view model, starts the load through refresh, then
 * observes results: collections build the pager, errors show a dialog, and both hide the loading
 * view.
 */
package com.garrotec.app.module.source.recommend

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingFragment2
import com.garrotec.app.base.TabPagerAdapter
import com.garrotec.app.databinding.LayoutFindSourceRecommendFrgmentBinding
import com.garrotec.app.module.source.recommend.list.FindSourceRecommendListFragment
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.ResourceHelper
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import app.chart.TabStyler as TabLayoutHelper

/**
 * 寻源推荐
 */
class FindSourceRecommendFragment : BaseBindingFragment2<LayoutFindSourceRecommendFrgmentBinding>() {

    private var loadingView: View? = null
    private lateinit var viewModel : FindSourceRecommendViewModel

    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(FindSourceRecommendViewModel::class.java)
        // refresh runs before the observers are added; LiveData delivers its latest value to an
        // observer once it becomes active, so a result set in between still arrives.
        refresh()
        viewModel.collections.observe(
            this,
            Observer {
                hideLoading()
                // it!! throws if a null list is posted.
                setupPages(it!!)
            }
        )

        viewModel.errorMessage.observe(
            this,
            Observer {
                Ama4sellerUtils.showOkDialog(requireContext(), it!!)
                hideLoading()
            }
        )
    }

    override fun refresh() {
        showLoading()
        viewModel.loadCollections()
    }

    override fun initView() {
    }

    private fun setupPages(it: ArrayList<ProductCollectionBean>) {
        val viewPagerAdapter = TabPagerAdapter(childFragmentManager)
        val list = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        for (i in it) {
            // Fragments and titles are added in the same loop, so title i labels page i.
            list.add(FindSourceRecommendListFragment.newInstance(i.collectionId))
            titles.add(ResourceHelper.getStringByKey(i.lokaliseKey))
        }
        viewPagerAdapter.setTitles(titles)
        viewPagerAdapter.setFragments(list)
        binding.mViewPager.adapter = viewPagerAdapter
        // Keeps every page alive; with 4 collections the limit is 4, so switching tabs does not
        // recreate list fragments.
        binding.mViewPager.offscreenPageLimit = list.size
        TabLayoutHelper.configureTabs(requireContext(), binding.mTab, true, true,
            object : TabLayoutHelper.TabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                }
            }
        )
        // Linking after the adapter is set gives one tab per adapter title.
        binding.mTab.setupWithViewPager(binding.mViewPager)
    }

    private fun showLoading() {
        val view = loadingView
        if (view == null) {
            // The stub is inflated once and cached; later calls only change visibility.
            val viewStub = binding.loading
            loadingView = viewStub.inflate()
        } else {
            view.visibility = View.VISIBLE
        }
    }

    private fun hideLoading() {
        val view = loadingView
        if (view == null) {
            val viewStub = binding.loading
            loadingView = viewStub.inflate()
        } else {
            view.visibility = View.GONE
        }
    }

}
