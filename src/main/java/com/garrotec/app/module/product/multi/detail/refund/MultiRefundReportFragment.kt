/*
 * Shows one product's refund report inside MultiProductDetailActivity. refresh() copies the time
 * range, product and tab type from the host activity and asks the view model to load. initView()
 * subscribes to the view model's LiveData, which fills the trend chart, the return-tracking list,
 * the reason list and the suggestion list. initView() must run first, because refresh() loads
 * nothing while the view model or chart manager is still uninitialized. The tab and day/week/month
 * buttons set flags on the view model and redraw without a new load.
 */
package com.garrotec.app.module.product.multi.detail.refund

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import app.base.BaseBindingFragment2
import com.garrotec.app.databinding.LayoutMultiProductCoreBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import app.adapter.ProductSummaryAdapter as MultiProductAdapter
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import app.refund.reason.RefundTrackAdapter
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.ResourceHelper
import app.chart.TrendChartController as ChartControlManager

class MultiRefundReportFragment : BaseBindingFragment2<LayoutMultiProductCoreBinding>() {

    private lateinit var viewModel: MultiRefundReportViewModel
    private lateinit var mChartControlManager: ChartControlManager
    private lateinit var mAdapter: MultiProductAdapter
    private lateinit var trackAdapter: RefundTrackAdapter
    private lateinit var mRefundAnalysisAdapter: RefundAnalysisAdapter
    private lateinit var mRefundSuggestAdapter: RefundSuggestAdapter
    private lateinit var mAnalysisEmpty: View
    private lateinit var mSuggestEmpty: View

    /**
     * Defaults until refresh() copies the host's values; the view-order click before any refresh
     * uses these defaults.
     */
    private var intentTimeBean = IntentTimeBean()
    private var productBean = ProductBean()
    private var tabType = ""

    override fun initView() {
        // The factory builds the instance directly, so it is not stored in the fragment's
        // ViewModelStore and lives only as long as this field.
        viewModel = ViewModelProvider.NewInstanceFactory().create(MultiRefundReportViewModel::class.java)
        // Must come before the observers below, since the summary observer writes to
        // mChartControlManager.
        initChartControl()

        trackAdapter = RefundTrackAdapter(requireContext())
        mRefundAnalysisAdapter = RefundAnalysisAdapter(requireContext())
        mRefundSuggestAdapter = RefundSuggestAdapter(requireContext())
        binding.returnTrackList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = trackAdapter
        }
        binding.rvRefund.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mRefundAnalysisAdapter
        }
        binding.rvOpinion.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mRefundSuggestAdapter
        }


        // 汇总数据
        viewModel.summaryLiveData.observe(this, Observer {
            // Dates are read once, when the summary arrives; if none are set yet the chart gets an
            // empty date list.
            mChartControlManager.setData(it, viewModel.datesLiveData.value ?: emptyList())
        })
        // 退货返修变化趋势
        viewModel.listLiveData.observe(this, Observer {
            // The heading and divider are hidden for an empty list; the adapter still receives it.
            binding.track.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            binding.line1.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            // viewModel.index carries the day/week/month choice, so a reload keeps the granularity
            // the user picked.
            trackAdapter.setData(it, viewModel.index)
        })
        // 退货原因分析
        viewModel.reasonLiveData.observe(this, Observer {
            // The empty view is inflated on the first empty list only and kept in mAnalysisEmpty.
            // Later empty lists just show it again. If data arrives before any empty list, there
            // is nothing to hide, hence the isInitialized check.
            if (it.isNotEmpty()) {
                mRefundAnalysisAdapter.setData(it)
                binding.rvRefund.visibility = View.VISIBLE
                if (::mAnalysisEmpty.isInitialized) {
                    mAnalysisEmpty.visibility = View.GONE
                }
            } else {
                if (!::mAnalysisEmpty.isInitialized) {
                    mAnalysisEmpty = binding.refundEmpty.inflate()
                } else {
                    mAnalysisEmpty.visibility = View.VISIBLE
                }
                // On an empty list the adapter keeps its previous rows; only the RecyclerView is
                // hidden.
                binding.rvRefund.visibility = View.GONE
            }
        })
        // 建议
        viewModel.suggestionsLiveData.observe(this, Observer {
            // Same lazy empty-view handling as the reason list, using opinionEmpty and
            // mSuggestEmpty.
            if (it.isNotEmpty()) {
                mRefundSuggestAdapter.setData(it)
                binding.rvOpinion.visibility = View.VISIBLE
                if (::mSuggestEmpty.isInitialized) {
                    mSuggestEmpty.visibility = View.GONE
                }
            } else {
                if (!::mSuggestEmpty.isInitialized) {
                    mSuggestEmpty = binding.opinionEmpty.inflate()
                } else {
                    mSuggestEmpty.visibility = View.VISIBLE
                }
                binding.rvOpinion.visibility = View.GONE
            }
        })

    }

    override fun initData() {
        binding.clRefund.visibility = View.VISIBLE
        // Formats R.string.slant with the return-reason string and the quantity string as its
        // arguments.
        binding.tvRefundQuotaLabel.text = String.format(
            getString(R.string.slant),
            ResourceHelper.getString(R.string._REFUND_REPORT_RETURN_REASON),
            ResourceHelper.getString(R.string._GLOBAL_PARAMETER_QTY),
        )
        // 查看订单
        binding.viewRelateOrder.setOnClickListener {
            // Requires a current account: !! throws if getCurrentAccount() returns null. The
            // account's localShopId is overwritten with the product's shop before the report
            // screen opens.
            val bean = UserAccountManager.getCurrentAccount()
            bean!!.localShopId = productBean.shopId
            // The search key depends on tabType, so the same product can yield different keys per
            // tab.
            val searchKey = productBean.getAsinOrSku(tabType)
            val intent = Intent(requireContext(), MultiRefundReportActivity::class.java)
            intent.putExtra("search_key", searchKey)
            intent.putExtra("tab_type", tabType)
            intent.putExtra("intent_time", intentTimeBean)
            startActivity(intent)
        }
        /**
         * Linked Tracking Tab Monitor
         */
        binding.left.setOnClickListener {
            // Left tab styled as selected, right as unselected; the right click handler mirrors
            // this.
            binding.left.setBackgroundResource(R.drawable.cost_bg_1)
            binding.right.setBackgroundResource(R.drawable.cost_cmp_bg_1)
            binding.left.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_cmp))
            binding.right.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_head))

            // Setting the flag alone does not change the list; updateList() must follow for the
            // view model to rebuild it.
            viewModel.useFilteredList = false
            viewModel.updateList()
        }

        binding.right.setOnClickListener {
            binding.left.setBackgroundResource(R.drawable.cost_bg)
            binding.right.setBackgroundResource(R.drawable.cost_cmp_bg)
            binding.left.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_head))
            binding.right.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_cmp))

            viewModel.useFilteredList = true
            viewModel.updateList()
        }
        /**
         * Time monitoring at the top of the linked tracking graph
         */
        binding.day.setOnClickListener {
            // Indexes map 0 = day, 1 = week, 2 = month. Example: tapping week with a list loaded
            // sets index 1 and redraws at once. With no list yet, only the index changes, and the
            // listLiveData observer applies it on the next emission.
            viewModel.index = 0
            binding.day.setBackgroundResource(R.drawable.cost_bg_1)
            binding.week.setBackgroundResource(R.drawable.no_corners_bg)
            binding.month.setBackgroundResource(R.drawable.cost_cmp_bg_1)
            binding.day.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_cmp))
            binding.week.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_head))
            binding.month.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_head))
            viewModel.listLiveData.value?.let { list ->
                trackAdapter.setData(list, viewModel.index)
            }
        }

        binding.week.setOnClickListener {
            viewModel.index = 1
            binding.day.setBackgroundResource(R.drawable.cost_bg)
            binding.week.setBackgroundResource(R.drawable.no_corners_color_bg)
            binding.month.setBackgroundResource(R.drawable.cost_cmp_bg_1)
            binding.day.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_head))
            binding.week.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_cmp))
            binding.month.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_head))
            viewModel.listLiveData.value?.let { list ->
                trackAdapter.setData(list, viewModel.index)
            }
        }

        binding.month.setOnClickListener {
            viewModel.index = 2
            binding.day.setBackgroundResource(R.drawable.cost_bg)
            binding.week.setBackgroundResource(R.drawable.no_corners_bg)
            binding.month.setBackgroundResource(R.drawable.cost_cmp_bg)
            binding.day.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_head))
            binding.week.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_head))
            binding.month.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_cmp))
            viewModel.listLiveData.value?.let { list ->
                trackAdapter.setData(list, viewModel.index)
            }
        }
    }

    override fun refresh() {
        if (isAdded) {
            // The host must be MultiProductDetailActivity, otherwise this cast throws
            // ClassCastException.
            intentTimeBean = (activity as MultiProductDetailActivity).getIntentTimeBean()

            productBean = (activity as MultiProductDetailActivity).getProductBean()
            tabType = (activity as MultiProductDetailActivity).getTabType()

            // refresh() may run before initView(); these guards skip work on uninitialized fields,
            // and no load happens until refresh() is called again.
            if (::mChartControlManager.isInitialized) {
                // The marketplace is set before the load, so the chart has it when the summary
                // arrives.
                mChartControlManager.setMarketplaceId(productBean.marketplaceId)
            }
            if (::viewModel.isInitialized) {
                viewModel.loadRefundDetailWithShop(productBean, intentTimeBean, tabType, requireContext())
            }
        }
    }

    private fun initChartControl() {
        // The chart draws into icChart and lists its rows in rvList through mAdapter.
        mChartControlManager = ChartControlManager(requireContext(), binding.icChart, binding.rvList)
        mAdapter = MultiProductAdapter(requireContext())
        // The two headings, refund quantity then refund amount, are the column titles given to the
        // chart's adapter.
        mChartControlManager.bindAdapter(
            mAdapter,
            arrayListOf(
                ResourceHelper.getString(R.string._COMMON_TH_REFUND_QUANTITY),
                ResourceHelper.getString(R.string._COMMON_TH_REFUND_MOUNT)
            )
        )
    }

}
