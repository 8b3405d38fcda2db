/*
 * Shows the rating statistics of monitored products for the last 30 days, with pull-to-refresh.
 * onViewCreated builds the view model and adapter, observes the statistics LiveData, then calls
 * refreshData. refreshData requests the data using the current account's timezone. Each emission
 * either shows the empty stub or fills the list and the new-review count. The refresh gesture and
 * the first load both go through refreshData.
 */
package com.garrotec.app.module.notification.comment.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.databinding.LayoutReviewStatisticsBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.notification.comment.multi.statistics.CommentStatisticAdapter
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import review.ReviewViewModel

/**
 * The statistics tab of ReviewsActivity: rating statistics of the monitored products over the last
 * 30 days, with the new-review counts of the period.
 */
class CommentStatisticsFragment : Fragment() {
    private lateinit var binding: LayoutReviewStatisticsBinding
    private lateinit var viewModel: ReviewViewModel
    private lateinit var adapter: CommentStatisticAdapter
    private var emptyView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutReviewStatisticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh instance is created outside any ViewModelStore, so it is not kept when the view
        // is recreated.
        viewModel = ViewModelProvider.NewInstanceFactory().create(ReviewViewModel::class.java)
        adapter = CommentStatisticAdapter(requireContext())
        binding.mList.layoutManager = LinearLayoutManager(requireContext())
        binding.mList.adapter = adapter
        binding.refresh.setOnRefreshListener { refreshData() }
        viewModel.getStatisticData().observe(viewLifecycleOwner) {
            // The spinner is cleared on every result, whether empty or not.
            binding.refresh.isRefreshing = false
            // For an empty result, the adapter rows and tvNewNum keep their previous values; they
            // are only hidden.
            if (it.list.isEmpty()) {
                // The stub is inflated once and kept, so later empty results only make it visible
                // again.
                if (emptyView == null) emptyView = binding.mEmpty.inflate()
                emptyView?.visibility = View.VISIBLE
                binding.mList.visibility = View.GONE
            } else {
                emptyView?.visibility = View.GONE
                binding.mList.visibility = View.VISIBLE
                adapter.setItems(it.list)
                binding.tvNewNum.text = it.getNewReviewNum().toString()
            }
        }
        refreshData()
    }

    /** Loads the statistics again (after ASINs were added). */
    fun refreshData() {
        // refreshData can be called before onViewCreated has set viewModel and adapter; in that
        // case it does nothing.
        if (!::viewModel.isInitialized) return
        // With no current account nothing is requested and the spinner stays off.
        val account = UserAccountManager.findCurrentAccount() ?: return
        binding.refresh.isRefreshing = true
        viewModel.pullDefaultReviewStatistics(IntentTimeBean().apply { dateScope = 30 }, account.userInfo.timezone)
    }
}
