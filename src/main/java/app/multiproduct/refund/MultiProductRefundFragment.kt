/*
 * Shows one product's refund figures inside MultiProductDetailActivity: a chart with a summary
 * list, a refund track by day, week or month, a refund-reason breakdown and refund suggestions.
 * initData builds the adapters and subscribes to the view model's LiveData streams, and each
 * stream feeds one update method. refresh reads the time range, product and search type from the
 * host activity and asks the view model to load them. Tab clicks change view-model state
 * (filterEnabled, tabIndex) and redraw from data already held, without a new load. The
 * related-orders link passes the same product key and time range on to MultiRefundReportActivity.
 */
package app.multiproduct.refund

import com.garrotec.app.module.refund.retport.bean.RefundSuggestionsBean
import com.garrotec.app.module.refund.retport.bean.RefundReasonPercentBean
import com.garrotec.app.module.refund.retport.bean.StoreRefundDayBean
import com.garrotec.app.module.product.multi.summary.ProductSummaryItemBean
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment2
import app.chart.TrendChartController
import app.adapter.ProductSummaryAdapter
import app.refund.reason.RefundTrackAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiProductCoreBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.module.product.multi.detail.refund.MultiRefundReportActivity
import com.garrotec.app.module.usercenter.userinfo.exchange.account.bean.UserAccountManager
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels

class MultiProductRefundFragment:BaseBindingFragment2<LayoutMultiProductCoreBinding>() {

    /**
     * Created in initData; refresh checks isInitialized before using it.
     */
    private lateinit var viewModel: RefundReportViewModel
    private lateinit var mChartControlManager: TrendChartController
    private lateinit var mAdapter: ProductSummaryAdapter

    private lateinit var trackAdapter: RefundTrackAdapter
    private lateinit var mRefundAnalysisAdapter: RefundReasonAdapter
    private lateinit var mRefundSuggestAdapter: RefundSuggestionAdapter

    /**
     * Stay null until the first empty list arrives, then hold the inflated stub view for reuse.
     */
    private var mAnalysisEmpty: View? = null
    private var mSuggestEmpty: View? = null

    /**
     * Defaults until refresh copies the host activity's values in; openRelatedOrders sends
     * whatever is current.
     */
    private var intentTime: IntentTimeBean = IntentTimeBean()
    private var productBean: ProductBean =ProductBean()
    private var tabType=""

    override fun initData() {
        // NewInstanceFactory builds a plain new instance, so the view model is not kept in a
        // ViewModelStore and lasts only as long as this reference.
        viewModel = ViewModelProvider.NewInstanceFactory().create(RefundReportViewModel::class.java)
        // Must come before the observers, because updateChart writes to mChartControlManager as
        // soon as summaryData emits.
        initChart()
        trackAdapter = RefundTrackAdapter(requireContext())
        mRefundAnalysisAdapter= RefundReasonAdapter(requireContext())
        mRefundSuggestAdapter= RefundSuggestionAdapter(requireContext())

        binding.returnTrackList.layoutManager = LinearLayoutManager(requireContext())
        binding.returnTrackList.adapter = trackAdapter

        binding.rvRefund.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRefund.adapter = mRefundAnalysisAdapter

        binding.rvOpinion.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOpinion.adapter = mRefundSuggestAdapter

        // updateChart also reads dateLabelsData's current value, so the labels should be posted
        // before the summary list.
        viewModel.summaryData.observe(this) { updateChart(it) }

        viewModel.chartData.observe(this) { updateTrack(it) }

        viewModel.reasonData.observe(this) { updateRefundAnalysis(it) }

        viewModel.suggestionData.observe(this) { updateRefundSuggest(it) }

        // Null messages show no toast.
        viewModel.errorLiveData.observe(this) { msg -> msg?.let { Ama4sellerUtils.showToast(requireContext(), it) } }
    }

    override fun initView() {
        binding.clRefund.visibility=View.VISIBLE
        // Joins the return-reason and quantity labels through the slant format string, giving a
        // header such as "reason / qty".
        binding.tvRefundQuotaLabel.text = String.format(getString(R.string.slant), FilterRadioLabels.getLocalizedString(R.string._REFUND_REPORT_RETURN_REASON), FilterRadioLabels.getLocalizedString(R.string._GLOBAL_PARAMETER_QTY))

        binding.viewRelateOrder.setOnClickListener { view -> openRelatedOrders(view) }

        binding.left.setOnClickListener { view -> onLeftTabClick(view) }
        binding.right.setOnClickListener { view -> onRightTabClick(view) }

        binding.day.setOnClickListener { view -> onDayClick(view) }
        binding.week.setOnClickListener { view -> onWeekClick(view) }
        binding.month.setOnClickListener { view -> onMonthClick(view) }
    }

    override fun refresh() {
        if(isAdded){
            // Assumes the host is MultiProductDetailActivity; any other host makes this cast throw
            // ClassCastException.
            intentTime = (activity as MultiProductDetailActivity).getOrCreateTimeBean()
            productBean = (activity as MultiProductDetailActivity).productBean
            tabType = (activity as MultiProductDetailActivity).searchType

            // refresh may come before initData has set these up
            if (this::mChartControlManager.isInitialized) {
                // The marketplace id goes to the chart before the load, so the new data is drawn
                // with it.
                mChartControlManager.setMarketplaceId(productBean.marketplaceId)
            }

            if (this::viewModel.isInitialized) {
                viewModel.loadRefundData(productBean, intentTime,tabType,requireContext())
            }
        }
    }

    /**
     * Uses an empty label list if no date labels have been posted yet.
     */
    private fun updateChart(list :ArrayList<ProductSummaryItemBean>) {
        val timelist = viewModel.dateLabelsData.value ?: listOf()
        mChartControlManager.setData(list,timelist)
    }

    private fun updateTrack(list :ArrayList<StoreRefundDayBean>) {
        // The track header and its divider are hidden together when there are no days to show.
        binding.track.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        binding.line1.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        // Passes the current granularity index (0 day, 1 week, 2 month, as the tab handlers set
        // it).
        trackAdapter.updateData(list,viewModel.tabIndex)
    }

    /**
     * The list arrives as ArrayList<*> and is cast without a check, so the reason stream must
     * carry only RefundReasonPercentBean items. Trace: the first empty list inflates the stub, a
     * later empty list only shows it again, and a non-empty list hides it and shows the list.
     */
    private fun updateRefundAnalysis(list :ArrayList<*>) {
         if(list.isNotEmpty()){
            mRefundAnalysisAdapter.updateItems(list as ArrayList<RefundReasonPercentBean>)
             binding.rvRefund.visibility = View.VISIBLE
             mAnalysisEmpty?.visibility = View.GONE
         }else{
             // A ViewStub can be inflated only once, so later empty lists take the else branch and
             // reuse the stored view.
             if(mAnalysisEmpty == null) {
                     mAnalysisEmpty = binding?.refundEmpty?.inflate()
             }else{
                 mAnalysisEmpty?.visibility=View.VISIBLE
             }
             binding.rvRefund.visibility = View.GONE
         }
    }

    /**
     * Same show/hide pattern as updateRefundAnalysis, with an unchecked cast to
     * RefundSuggestionsBean.
     */
    private fun updateRefundSuggest(list :ArrayList<*>) {
        if(list.isNotEmpty()){
            mRefundSuggestAdapter?.updateItems(list as ArrayList<RefundSuggestionsBean>)
            binding.rvOpinion.visibility = View.VISIBLE
            mSuggestEmpty?.visibility = View.GONE
        }else{
            if(mSuggestEmpty == null) {
                    mSuggestEmpty = binding?.opinionEmpty?.inflate()
            }else{
                mSuggestEmpty?.visibility=View.VISIBLE
            }
            binding.rvOpinion.visibility = View.GONE
        }
    }

    /**
     * The controller draws into icChart and rvList. The adapter starts with two series labels,
     * refund quantity and refund amount.
     */
    private fun initChart() {
        // 初始化数据展示
        mChartControlManager = TrendChartController(requireContext(), binding.icChart, binding.rvList)

        mAdapter = ProductSummaryAdapter(requireContext())

        val defaultLabels = arrayListOf(
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_QUANTITY),
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_REFUND_MOUNT)
        )

        mChartControlManager.bindAdapter(mAdapter, defaultLabels)
    }

    /**
     * Throws if no current account exists. It also writes the product's shopId into the shared
     * current account before opening the report.
     */
    private fun openRelatedOrders(v:View) {
        val accountBean = UserAccountManager.getCurrentAccount()!!
        accountBean.localShopId = productBean.shopId
        // The search key is chosen by tabType, so it matches the product field the detail screen
        // is searching by.
        val keyWord=productBean.getAsinOrSku(tabType)
        val intent = Intent(requireContext(), MultiRefundReportActivity::class.java)

        intent.putExtra("search_key",keyWord)
        intent.putExtra("tab_type",tabType)
        intent.putExtra("intent_time",intentTime)

        startActivity(intent)
    }

    /**
     * Left tab: turns filterEnabled off and redraws the chart from data already held; the two
     * tabs' drawables and colours are swapped.
     */
    private fun onLeftTabClick(v: View) {
        binding.left.setBackgroundResource(R.drawable.cost_bg_1)
        binding.right.setBackgroundResource(R.drawable.cost_cmp_bg_1)
        binding.left.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_cmp))
        binding.right.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_head))
        viewModel.filterEnabled = false
        viewModel.updateChart()
    }

    /**
     * Right tab: the mirror of onLeftTabClick, with filterEnabled set to true.
     */
    private fun onRightTabClick(v: View) {
        binding.left.setBackgroundResource(R.drawable.cost_bg)
        binding.right.setBackgroundResource(R.drawable.cost_cmp_bg)
        binding.left.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_head))
        binding.right.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_cmp))
        viewModel.filterEnabled = true
        viewModel.updateChart()
    }

    /**
     * Day tab: sets tabIndex 0 and feeds the cached chartData back to the track adapter; nothing
     * is drawn if no data has arrived yet. Only the selected button gets the highlight background
     * and cost_cmp colour.
     */
    private fun onDayClick(v: View) {
        viewModel.tabIndex=0
        binding.day.setBackgroundResource(R.drawable.cost_bg_1)
        binding.week.setBackgroundResource(R.drawable.no_corners_bg)
        binding.month.setBackgroundResource(R.drawable.cost_cmp_bg_1)
        binding.day.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_cmp))
        binding.week.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_head))
        binding.month.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_head))
        val list =  viewModel.chartData.value
        list?.let { trackAdapter.updateData(it,viewModel.tabIndex) }
    }

    /**
     * Week tab: index 1, using the middle button's square-cornered backgrounds; otherwise the same
     * as onDayClick.
     */
    private fun onWeekClick(v: View) {
        viewModel.tabIndex=1
        binding.day.setBackgroundResource(R.drawable.cost_bg)
        binding.week.setBackgroundResource(R.drawable.no_corners_color_bg)
        binding.month.setBackgroundResource(R.drawable.cost_cmp_bg_1)
        binding.day.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_head))
        binding.week.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_cmp))
        binding.month.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_head))
        val list =  viewModel.chartData.value
        list?.let { trackAdapter.updateData(it,viewModel.tabIndex) }
    }

    /**
     * Month tab: index 2, with the right-end drawable highlighted.
     */
    private fun onMonthClick(v: View) {
        viewModel.tabIndex=2
        binding.day.setBackgroundResource(R.drawable.cost_bg)
        binding.week.setBackgroundResource(R.drawable.no_corners_bg)
        binding.month.setBackgroundResource(R.drawable.cost_cmp_bg)
        binding.day.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_head))
        binding.week.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_head))
        binding.month.setTextColor(ContextCompat.getColor(requireContext(), R.color.cost_cmp))
        val list =  viewModel.chartData.value
        list?.let { trackAdapter.updateData(it,viewModel.tabIndex) }
    }
}
