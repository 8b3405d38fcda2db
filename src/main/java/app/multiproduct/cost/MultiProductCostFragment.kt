/*
 * Shows the cost breakdown of one product as a trend chart with a sales-count and cost table, a
 * pie chart of cost shares, and two lists the user switches between with a pair of tabs. initData
 * builds the chart helpers and adapters and subscribes to four LiveData streams of
 * SalesProfitViewModel. refresh reads the time range, product and search type from the host
 * MultiProductDetailActivity and asks the view model to load, after which the observers push the
 * results into the charts and adapters. Those three values, plus the last base bean, are shared
 * with the row click handler, which serializes them to open the cost detail screen.
 */
package app.multiproduct.cost

import android.graphics.drawable.GradientDrawable
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment2
import app.chart.PieChartHelper
import app.chart.TrendChartController
import app.adapter.ProductSummaryAdapter as CostAdapter
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutMultiProductCostBinding
import com.garrotec.app.module.analysis.ad.manager.IntentTimeBean
import com.garrotec.app.module.analysis.salesprofit.bean.SaleProfitBaseBean
import com.garrotec.app.module.product.multi.ProductBean
import com.garrotec.app.module.product.multi.detail.MultiProductDetailActivity
import com.garrotec.app.module.product.multi.detail.cost.fee.MultiProductCostDetailActivity
import com.garrotec.app.module.product.multi.summary.ProfitInfoBean
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.util.FilterRadioLabels
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson

class MultiProductCostFragment : BaseBindingFragment2<LayoutMultiProductCostBinding>() {

    /**
     * Made with NewInstanceFactory, so each initData call creates a fresh instance that is not
     * kept in the fragment's ViewModelStore.
     */
    private lateinit var viewModel: SalesProfitViewModel

    private lateinit var mChartControlManager: TrendChartController

    private lateinit var mAdapter: CostAdapter

    private lateinit var mProfitAdapter: MultiCostProfitAdapter
    private lateinit var mProportionAdapter: MultiCostProportionAdapter

    private lateinit var mPieChartManager: PieChartHelper

    /**
     * These defaults stay in place until refresh replaces them with the host activity's values.
     */
    private var intentTimeBean = IntentTimeBean()
    private var productBean = ProductBean()
    /**
     * Set only when the base bean stream emits; a row click reads it, so base data must have
     * arrived before a click.
     */
    private lateinit var saleProfitBaseBean: SaleProfitBaseBean
    /**
     * Search type forwarded both to the load call and to the detail screen.
     */
    private var type = ""
    override fun initData() {
        viewModel = ViewModelProvider.NewInstanceFactory().create(SalesProfitViewModel::class.java)
        mProfitAdapter = MultiCostProfitAdapter(requireContext())
        mProportionAdapter = MultiCostProportionAdapter(requireContext())

        mPieChartManager = PieChartHelper(requireContext(), binding.pieChart)
        val dataList = ArrayList<Int>()
        resources.getIntArray(R.array.chart_color).forEach {
            dataList.add(it)
        }
        mPieChartManager.setColorList(dataList)

        // Must run before the observers below, because the summary observer uses
        // mChartControlManager directly.
        initChartControl()

        binding.rvCostList.apply {
            layoutManager =LinearLayoutManager(requireContext())
            adapter = mProfitAdapter
        }

        binding.rvProportionList.apply {
            layoutManager =LinearLayoutManager(requireContext())
            adapter = mProportionAdapter
        }

        viewModel.run {
            getSummaryLiveData().observe(this@MultiProductCostFragment) {
                // Pairs the summary rows with whatever date axis the date stream currently holds;
                // if no dates have arrived yet the axis is empty.
                mChartControlManager.setData(ArrayList(it), getDateLiveData().value ?: emptyList<String>())
            }
            getProfitInfoLiveData().observe(this@MultiProductCostFragment) {
                // The pie is filled before the colors are copied, so list row i gets the same
                // color as slice i.
                updatePieChart(ArrayList(it))
                if (::mPieChartManager.isInitialized) {
                    mProfitAdapter.setColors(mPieChartManager.getColors())
                }
                // Marketplace id is set before the items so each row formats currency for the
                // current marketplace.
                mProfitAdapter.setMarketplaceId(productBean.marketplaceId)
                mProfitAdapter.replaceItems(ArrayList(it))
            }

            getBaseBeanLiveData().observe(this@MultiProductCostFragment) {
                binding.tvAllCost.text = Ama4sellerUtils.formatMarketplaceCurrency(productBean.marketplaceId, it.cost)
                binding.tvAllValue.text =
                    Ama4sellerUtils.formatPercentage(if (it.cost == 0.0) 0.0 else 100.0)
                saleProfitBaseBean = it
            }

            getPercentLiveData().observe(this@MultiProductCostFragment) {
                mProportionAdapter.setMarketplaceId(productBean.marketplaceId)
                mProportionAdapter.replaceItems(ArrayList(it))
            }
        }

        mProfitAdapter.setClickListener(object : MultiCostProfitAdapter.ProfitClickListener {
            override fun onProfitClick(bean: ProfitInfoBean) {
                // The x-axis dates go to the detail screen so it can draw the same range.
                val date = viewModel.getDateLiveData().value ?: emptyList()
                val intent = Intent(requireContext(), MultiProductCostDetailActivity::class.java)
                intent.putStringArrayListExtra("coordinate", date as ArrayList<String>)
                // Beans go across as Gson JSON strings; intentTimeBean uses a putExtra overload,
                // so it must be Serializable or Parcelable.
                intent.putExtra("chart", Gson().toJson(bean))
                intent.putExtra("type", type)
                intent.putExtra("intent_time", intentTimeBean)
                intent.putExtra("refund_rise_type", Gson().toJson(productBean))
                intent.putExtra("sale_profit", Gson().toJson(saleProfitBaseBean))
                startActivity(intent)
            }

        })
    }

    override fun initView() {
        // Hides the tip line and label inside the included chart layout.
        binding.icCost.tipLine.visibility = View.GONE
        binding.icCost.tvLabelName.visibility = View.GONE

        // Starting look: the profit tab is selected, white text on the primary color, and the
        // proportion tab unselected.
        binding.tvProfit.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tvProportion.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
        (binding.tvProportion.background as GradientDrawable).setColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        (binding.tvProfit.background as GradientDrawable).setColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )

        // Each tab click repaints both tabs so only one looks selected, then swaps the visible
        // container.
        binding.tvProportion.setOnClickListener {
            binding.tvProportion.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvProfit.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            (binding.tvProportion.background as GradientDrawable).setColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            (binding.tvProfit.background as GradientDrawable).setColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )

            switchTab(true)
        }

        binding.tvProfit.setOnClickListener {
            binding.tvProfit.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvProportion.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_3))
            (binding.tvProportion.background as GradientDrawable).setColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            (binding.tvProfit.background as GradientDrawable).setColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
            switchTab(false)
        }
    }
     /**
      * isAdded guards the activity casts; the host must be a MultiProductDetailActivity or the
      * cast throws.
      */
     override fun refresh() {
         if(isAdded){
			 intentTimeBean = (activity as MultiProductDetailActivity).getOrCreateTimeBean()
             productBean = (activity as MultiProductDetailActivity).productBean
			 type = (activity as MultiProductDetailActivity).searchType
			 // If refresh runs before initData, these steps are skipped and nothing loads until
			 // refresh is called again.
			 if(::mChartControlManager.isInitialized){
                 mChartControlManager.setMarketplaceId(productBean.marketplaceId)
			 }
			 if(::viewModel.isInitialized){
				 // Results come back only through the LiveData observers registered in initData.
				 viewModel.loadProfitData(productBean, intentTimeBean, type)
			 }
		 }
    }

    //初始化控件的事件
    private fun initChartControl() {
        // Ties the trend chart to the included chart view and the list below it.
        mChartControlManager = TrendChartController(
            requireContext(),
            binding.icCost.icChart,
            binding.icCost.rvList
        )

        mAdapter = CostAdapter(requireContext())
        // Column headers for the table under the trend chart, in order: total sales count, then
        // cost.
        val columnList = arrayListOf(
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_TOTAL_SALES_COUNT),
            FilterRadioLabels.getLocalizedString(R.string._COMMON_TH_COST)
        )
        mChartControlManager.bindAdapter(mAdapter, columnList)
    }

    /**
     * Each ProfitInfoBean becomes one unlabeled slice sized by its proportion, keeping list order
     * so slices line up with rows.
     */
    private fun updatePieChart(list: ArrayList<ProfitInfoBean>) {
        val entries = ArrayList<PieEntry>()
        list.forEach {
            entries.add(PieEntry(it.proportion.toFloat()))
        }
        if (::mPieChartManager.isInitialized) {
            mPieChartManager.setEntries(entries)
        }
    }

    /**
     * true shows the proportion container and hides the cost one; false does the reverse.
     */
    private fun switchTab(isProportion: Boolean) {
        binding.clCost.visibility = if(isProportion) View.GONE else View.VISIBLE
        binding.clProportion.visibility = if(isProportion) View.VISIBLE else View.GONE
    }
}
